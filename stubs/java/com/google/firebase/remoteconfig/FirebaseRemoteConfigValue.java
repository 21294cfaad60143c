// Stand-in for Firebase Remote Config's value type (firebase-config is not served); only what the stand-in config needs.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {

  private final String value;

  FirebaseRemoteConfigValue(String value) {
    this.value = value;
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(value);
  }
}
