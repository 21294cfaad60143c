/*
 * Passes each received broadcast to one static listener as an online flag from AppUtils.isOnline;
 * with no listener set, the broadcast is dropped.
 */
package future.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {

  /**
   * One shared slot, so assigning a listener replaces the previous one.
   */
  public static ConnectivityListener connectivityListener;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (connectivityListener != null) {
      connectivityListener.onConnectivityChanged(AppUtils.isOnline(context));
    }
  }

  public interface ConnectivityListener { void onConnectivityChanged(boolean online); }
}
