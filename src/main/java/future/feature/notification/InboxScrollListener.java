/*
 * Forwards inbox list scrolling to the fragment.
 */
package future.feature.notification;

import android.widget.AbsListView;

class InboxScrollListener implements AbsListView.OnScrollListener {

  final NotificationInboxFragment fragment;

  InboxScrollListener(NotificationInboxFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // Recomputed on every scroll callback, not only when the scroll state changes.
    fragment.updateUnreadCount();

    // Passes the position just past the last visible row, plus the total; for example, 10 rows
    // from row 5 out of 20 give 15 and 20.
    fragment.onScrolled(firstVisibleItem + visibleItemCount, totalItemCount);
  }
}
