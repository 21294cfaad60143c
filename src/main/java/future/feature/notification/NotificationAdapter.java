/*
 * Adapts inbox cursor rows into notification items: it inflates the row layout, caches a view
 * holder in each row's tag and binds the row's detail text into it. A click moves the one
 * selected-row highlight to the tapped row and hands the row's URL to the listener. It also marks
 * the message clicked, which restyles the row the first time.
 */
package future.feature.notification;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.moengage.addon.inbox.InboxManager;
import com.moengage.addon.inbox.InboxMessage;

import futuregroup.bigbazaar.R;

public class NotificationAdapter extends InboxManager.InboxAdapter<NotificationViewHolder> {

  private final NotificationListener listener;
  /**
   * The row currently highlighted; there is at most one, and each click replaces it.
   */
  private View selectedView;

  public NotificationAdapter(NotificationListener listener) {
    this.listener = listener;
  }

  @Override
  public View newView(final Context context, Cursor cursor, ViewGroup parent,
      final LayoutInflater inflater) {
    return inflater.inflate(R.layout.notification_item, parent, false);
  }

  @Override
  public void bindData(NotificationViewHolder holder, Context ctx, Cursor cur) {
    // The column at index 2 is passed as the detail string that the holder reads for title,
    // message and URL.
    holder.bindNotification(cur.getString(2), cur);
  }

  @Override
  public boolean onItemClick(View view, Context ctx) {
    if (selectedView != null) {
      selectedView.setSelected(false);
    }

    selectedView = view;
    // A null view only clears the old selection and notifies nobody.
    if (selectedView != null) {
      selectedView.setSelected(true);
      final NotificationViewHolder ViewHolder =
          (NotificationViewHolder) view.getTag();
      listener.onNotificationClick(ViewHolder.webUrl);

      InboxMessage inboxEntry = ViewHolder.inboxMessage;
      // When inboxEntry.isClicked is false it is set true and the row restyled; later clicks skip
      // this.
      if (!inboxEntry.isClicked) {
        inboxEntry.isClicked = true;
        ViewHolder.showUnselected();
      }
    }
    // Every click is reported as handled.
    return true;
  }

  @Override
  public NotificationViewHolder getViewHolder(View view) {
    NotificationViewHolder holder =
        (NotificationViewHolder) view.getTag();
    // Built once per row view and reused on later binds.
    if (holder == null) {
      holder = new NotificationViewHolder(
          (ConstraintLayout) view.findViewById(R.id.notificationParent),
          view.findViewById(R.id.title),
          view.findViewById(R.id.message),
          view.findViewById(R.id.notificationLayout));
      view.setTag(holder);
    }
    return holder;
  }

  public interface NotificationListener {

    void onNotificationClick(String url);
  }
}
