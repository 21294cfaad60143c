/*
 * Wraps one private SharedPreferences file, response_cache, storing strings by key; get returns
 * null for a missing key.
 */
package future.commons.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent key/value store for cached response bodies.
 */
public class CacheStorage {

    private final SharedPreferences preferences;

    public CacheStorage(Context context) {
        preferences = context.getSharedPreferences("response_cache", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
