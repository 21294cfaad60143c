// Stand-in for the MoEngage inbox add-on (not served by the registry): called members only. The
// inbox is the local message store that MoEngage pushes fill; no MoEngage service runs here, so it
// holds what was stored on this device (nothing, unless a test stores messages).
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class InboxManager {

    private static final InboxManager INSTANCE = new InboxManager();

    private InboxAdapter<?> adapter;

    private InboxManager() {
    }

    public static InboxManager getInstance() {
        return INSTANCE;
    }

    public void setInboxAdapter(InboxAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public InboxAdapter<?> getInboxAdapter() {
        return adapter;
    }

    /** Builds, binds and handles clicks of the inbox rows. */
    public abstract static class InboxAdapter<T extends ViewHolder> {

        public abstract View newView(Context context, Cursor cursor, ViewGroup parent, LayoutInflater inflater);

        public abstract void bindData(T holder, Context context, Cursor cursor);

        public abstract boolean onItemClick(View view, Context context);

        public abstract T getViewHolder(View view);

        public void markAsRead(Context context, long id) {
            InboxUtils.markAsRead(context, id);
        }
    }

    /** Holds the message a row shows. */
    public abstract static class ViewHolder {
        public InboxMessage inboxMessage;
    }
}
