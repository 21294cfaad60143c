package future.push;

import android.content.Context;

import java.util.HashMap;

import kotlin.i_2;
import kotlin.k.d0;

public final class ChannelNames {
  /**
   * When this map is passed to showNotification, a payload channelId outside these three keys
   * shows no notification.
   */
  public static final HashMap<String, String> getChannelNames(Context context) {
    return d0.a(i_2.a("transaction", context.getString(NotificationResources.ch_transaction)), i_2.a("recommendation", context.getString(NotificationResources.ch_recommendation)), i_2.a("promotion", context.getString(NotificationResources.ch_promotion)));
  }
}
