package future.feature.notification;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.moengage.addon.inbox.b;
import com.moengage.addon.inbox.d_2;

import futuregroup.bigbazaar.R;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NotificationViewHolder extends b.c {

  private final ConstraintLayout parentLayout;
  private final AppCompatTextView titleView;
  private final AppCompatTextView messageView;
  private final View notificationLayout;
  /**
   * Overwritten on every bind; the adapter passes it on click.
   */
  public String webUrl = "";

  public NotificationViewHolder(ConstraintLayout parentLayout,
      AppCompatTextView titleView,
      AppCompatTextView messageView,
      View notificationLayout) {
    this.parentLayout = parentLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.notificationLayout = notificationLayout;
  }

  public void bindNotification(String detail, Cursor cur) {
    // Restyles the row when d_2.a(cur) is true for this cursor.
    if (d_2.a(cur)) {
      showUnselected();
    }

    titleView.setText(d_2.d(detail));
    messageView.setText(d_2.c(detail));

    String url = d_2.a(detail);
    if (TextUtils.isEmpty(url)) {
      // When no URL was extracted, fall back to the gcm_webUrl field of the detail JSON. On bad
      // JSON or a missing key, the error is logged and url keeps its value.
      try {
        JSONObject object = new JSONObject(detail);
        url = object.getString("gcm_webUrl");
      } catch (JSONException exception) {
        Timber.i(exception, "Notification");
      }
    }

    webUrl = url;
  }

  public void showUnselected() {
    // Sets the unselected background; the adapter calls this again after the first click on a row.
    notificationLayout.setBackground(parentLayout.getContext()
        .getResources().getDrawable(R.drawable.notification_unselected));
  }
}
