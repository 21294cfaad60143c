// Stand-in for the MoEngage inbox add-on's InboxFragment (not served by the registry): a list of the
// stored inbox messages, rows made by the adapter set on InboxManager.
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class InboxFragment extends Fragment {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ListView listView = new ListView(context);
        listView.setId(context.getResources().getIdentifier("MOEInboxList", "id", context.getPackageName()));
        final InboxManager.InboxAdapter adapter = InboxManager.getInstance().getInboxAdapter();
        listView.setAdapter(new CursorAdapter(context, InboxUtils.query(), 0) {
            @Override
            public View newView(Context ctx, Cursor cursor, ViewGroup parent) {
                return adapter.newView(ctx, cursor, parent, LayoutInflater.from(ctx));
            }

            @Override
            public void bindView(View view, Context ctx, Cursor cursor) {
                InboxManager.ViewHolder holder = adapter.getViewHolder(view);
                holder.inboxMessage = InboxUtils.message(cursor.getLong(0));
                adapter.bindData(holder, ctx, cursor);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> adapter.onItemClick(view, context));
        return listView;
    }
}
