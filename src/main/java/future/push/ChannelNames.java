/*
 * Maps the three fixed channel keys transaction, recommendation and promotion to display names.
 * The names are read from string resources through the given Context on every call, and each call
 * returns a new mutable HashMap.
 */
package future.push;

import android.content.Context;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChannelNames {
  public static final HashMap<String, String> getChannelNames(Context context) {
    return MapsKt.hashMapOf(TuplesKt.to("transaction", context.getString(NotificationResources.ch_transaction)), TuplesKt.to("recommendation", context.getString(NotificationResources.ch_recommendation)), TuplesKt.to("promotion", context.getString(NotificationResources.ch_promotion)));
  }
}
