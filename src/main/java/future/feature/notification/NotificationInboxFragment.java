package future.feature.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.util.CollectionUtils;
import com.moengage.addon.inbox.InboxFragment;
import com.moengage.addon.inbox.InboxManager;
import com.moengage.addon.inbox.InboxUtils;

import future.commons.base.BaseFragment;
import future.feature.notification.ui.RealNotificationInboxView;

import futuregroup.bigbazaar.R;

public class NotificationInboxFragment extends BaseFragment implements
    NotificationAdapter.NotificationListener,
    RealNotificationInboxView.NotificationInboxListener {

  RealNotificationInboxView view;
  NotificationInboxController controller;
  private ListView listView;
  private int bottomPadding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Installed before the inbox fragment exists, so rows bind with this adapter.
    InboxManager.getInstance().setInboxAdapter(new NotificationAdapter(NotificationInboxFragment.this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    view = getComponent().createViewFactory().createNotificationInboxView(container, this);
    bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_72);
    controller = getComponent().createNotificationInboxController();

    controller.attachView(view);
    controller.observeLifecycle(getLifecycle());

    return view.getView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupInbox();
  }

  private void setupInbox() {
    // Adds the inbox only when no child fragment exists, so recreation does not stack a second
    // one.
    if (CollectionUtils.isEmpty(getChildFragmentManager().getFragments())) {
      InboxFragment fragment = new InboxFragment();
      fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
        // The list lives in the child fragment's view, so it is looked up on each resume.
        if (event == Lifecycle.Event.ON_RESUME) {
          listView =
              (ListView) getView().findViewById(R.id.MOEInboxList);
          listView.setOnScrollListener(new InboxScrollListener(this));
        }
      });

      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      ft.add(R.id.notificationFrame, fragment);
      // Commits the transaction that places the inbox in notificationFrame.
      ft.commit();
    }
  }

  @Override
  public void onClearAllClicked() {
    // Skipped when the list has no child rows. Every message of the list is marked, read by
    // adapter position, since only visible rows exist as child views. The count shown is set to 0
    // after marking.
    if (listView.getChildCount() > 0) {
      int itemCount = listView.getAdapter().getCount();
      InboxManager.InboxAdapter<?> inboxApi = InboxManager.getInstance().getInboxAdapter();
      for (int index = 0; index < itemCount; index++) {
        long id = listView.getAdapter().getItemId(index);
        inboxApi.markAsRead(getContext(), id);
      }
      // Visible rows are restyled at once; the others when they are bound.
      for (int index = 0; index < listView.getChildCount(); index++) {
        final NotificationViewHolder ViewHolder =
            (NotificationViewHolder) listView.getChildAt(index).getTag();
        if (ViewHolder != null) {
          ViewHolder.showUnselected();
        }
      }
      view.updateNotificationCount(0);
    }
  }

  /**
   * lastVisible is one past the last visible row. Example: first 0, visible 4, total 4 gives child
   * 3 the bottomPadding.
   */
  final void onScrolled(int lastVisible, int totalCount) {
    updateUnreadCount();

    if (lastVisible > 0 &&
        lastVisible == totalCount) {
      View lastView = listView.getChildAt(lastVisible - 1);
      if (lastView != null) {
        lastView.setPadding(lastView.getPaddingLeft(), lastView.getPaddingTop(),
            lastView.getPaddingRight(), bottomPadding);
      }
    }
  }

  final void updateUnreadCount() {
    // A null unread list counts as 0.
    final int unreadCount =
        InboxUtils.getUnReadMessages(getContext()) != null ?
            InboxUtils.getUnReadMessages(getContext()).size() : 0;
    view.updateNotificationCount(unreadCount);
  }

  @Override
  public void onNavigateBack() {
    onInboxHidden();
    // The back press goes to the activity after the hidden hook runs.
    requireActivity().onBackPressed();
  }

  @Override
  public void onCartClicked() {
    onInboxHidden();
    controller.refresh();
  }

  public void onInboxHidden() {
  }

  @Override
  public void onNotificationClick(String webUrl) {
    controller.openLink(webUrl);
  }
}
