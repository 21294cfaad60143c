// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): answers from the app's in-app defaults; only the members the app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;

  /** In-app defaults: the keys the app reads. */
  private final Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();

  private FirebaseRemoteConfig() {
    put("serve_maintenance_prod", false);
    put("non_member_enabled_prod", true);
    put("email_verify_flow", true);
    put("notification_inbox_prod", true);
    put("bank_offers_available_prod", true);
    put("enable_hdfc_cashback", false);
    put("freshdesk_support_prod", true);
  }

  private void put(String key, boolean value) {
    values.put(key, new FirebaseRemoteConfigValue(String.valueOf(value)));
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /** Nothing to fetch: the defaults are already active. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(true);
  }

  public boolean getBoolean(String key) {
    FirebaseRemoteConfigValue value = values.get(key);
    return value != null && value.asBoolean();
  }

  public Map<String, FirebaseRemoteConfigValue> getAll() {
    return new HashMap<>(values);
  }
}
