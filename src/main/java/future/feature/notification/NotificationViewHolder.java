/*
 * Holds one inbox row's views and fills them from a message's detail string, keeping the row's
 * link in webUrl for the click handler.
 */
package future.feature.notification;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.moengage.addon.inbox.InboxManager;
import com.moengage.addon.inbox.InboxUtils;

import futuregroup.bigbazaar.R;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NotificationViewHolder extends InboxManager.ViewHolder {

  private final ConstraintLayout parentLayout;
  private final AppCompatTextView titleView;
  private final AppCompatTextView messageView;
  private final View notificationLayout;
  /**
   * Captured from the layout at construction so recycled rows for unclicked messages can get their
   * first background back.
   */
  private final Drawable defaultBackground;
  public String webUrl = "";

  public NotificationViewHolder(ConstraintLayout parentLayout,
      AppCompatTextView titleView,
      AppCompatTextView messageView,
      View notificationLayout) {
    this.parentLayout = parentLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.notificationLayout = notificationLayout;
    this.defaultBackground = notificationLayout.getBackground();
  }

  public void bindNotification(String detail, Cursor cur) {
    // Restyles the row when the message was clicked before.
    if (InboxUtils.isClicked(cur)) {
      showUnselected();
    } else {
      // A recycled row may still carry the unselected background from a clicked message, so it is
      // reset here.
      notificationLayout.setBackground(defaultBackground);
    }

    titleView.setText(InboxUtils.getTitle(detail));
    messageView.setText(InboxUtils.getMessage(detail));

    // When the library finds no URL, the detail is read as JSON and gcm_webUrl is tried; a parse
    // error or missing key is logged and leaves url as getUrl returned it.
    String url = InboxUtils.getUrl(detail);
    if (TextUtils.isEmpty(url)) {
      try {
        JSONObject object = new JSONObject(detail);
        url = object.getString("gcm_webUrl");
      } catch (JSONException exception) {
        Timber.i(exception, "Notification");
      }
    }

    // Overwritten on every bind, so a recycled row never keeps the previous message's link.
    webUrl = url;
  }

  /**
   * Used both when binding a message that was already clicked and on its first click.
   */
  public void showUnselected() {
    notificationLayout.setBackground(parentLayout.getContext()
        .getResources().getDrawable(R.drawable.notification_unselected));
  }
}
