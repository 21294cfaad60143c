/*
 * Wraps the app-private SharedPreferences file pref_moe with typed getters and setters keyed by
 * string. The file name is fixed and config is only null-checked, so every instance reads and
 * writes the same file. Each put opens a new editor and calls apply. apply changes the in-memory
 * values at once, so a get right after a put sees the new value. The disk write happens in the
 * background, and this class neither waits for it nor reports whether it succeeded.
 */
package com.moengage.core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.SdkConfig;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义数据存储
 */
public final class SharedPrefsStore {

    private final Context context;
    private final SharedPreferences preferences;

    public SharedPrefsStore(Context context, SdkConfig config) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.context = context;
        // MODE_PRIVATE means only this app can read and write the file.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    /**
     * Returns defaultValue, which may be null, when the key is absent. SharedPreferences throws
     * ClassCastException if the key holds a value that is not a string. The same type rule applies
     * to the other typed getters.
     */
    public final String getString(String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value is rejected up front, so this cannot clear a key. Use remove to clear one.
     */
    public final void putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value).apply();
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return preferences.getInt(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value).apply();
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return preferences.getLong(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value).apply();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return preferences.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value).apply();
    }

    /**
     * defaultValue must not be null here, although the platform accepts null. SharedPreferences
     * rules say the returned set must not be modified.
     */
    public final Set<String> getStringSet(String key, Set<String> defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        return preferences.getStringSet(key, defaultValue);
    }

    /**
     * Replaces any set stored under key as a whole. No method adds or removes single elements.
     */
    public final void putStringSet(String key, Set<String> stringSet) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(stringSet, "stringSet");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, stringSet).apply();
    }

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public final void remove(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key).apply();
    }

}
