package future.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Utilities for showing toasts and checking network connectivity.
 */
public final class ConnectivityUtils {

  /**
   * Shows a short Toast with the given message.
   */
  public static void showToast(final Context context, final String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Returns true if the active network is connected.
   */
  public static boolean isConnected(final Context context) {
    // A null context, a missing ConnectivityManager or no active network all count as offline.
    if (context == null) {
      return false;
    }

    final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }
}
