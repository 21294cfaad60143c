/*
 * Overrides MoEngage's handling of a notification tap. When the payload extras carry a non-empty
 * gcm_webUrl value, it opens that URL with an ACTION_VIEW intent and passes all the extras along;
 * otherwise MoEngage's default handling runs.
 */
package future.feature.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.moengage.pushbase.push.PushMessageListener;

public class WebUrlPushListener extends PushMessageListener {

  private final Context context;

  public WebUrlPushListener(Context context) {
    this.context = context;
  }

  @Override
  public void onHandleRedirection(Activity activity, Bundle extras) {
    String webUrl = null;

    if (extras != null && extras.get("gcm_webUrl") != null) {
      webUrl = extras.get("gcm_webUrl").toString();
    }

    if (!TextUtils.isEmpty(webUrl)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
      intent.putExtras(extras);
      // NEW_TASK is needed because the intent is started from the stored context rather than from
      // the activity; CLEAR_TASK clears the task the intent is opened in.
      intent.addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(intent);
    } else {
      // No web URL in the payload: use the default handling
      super.onHandleRedirection(activity, extras);
    }
  }
}
