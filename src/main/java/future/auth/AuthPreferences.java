/*
 * Persists the access token, refresh token, expiry length, save time and user id in one private
 * preferences file, each write going through apply so the disk write happens in the background.
 * saveTokens stamps the save time itself, so a caller can compute expiry as save time plus
 * expires_in and compare it with getCurrentTime. clear erases every key, the user id included.
 */
package future.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Token store of the auth module (SharedPreferences "auth_preferences"). Save time, current time
 * and expires_in all count seconds, so RefreshTokenManager can add them up.
 */
public class AuthPreferences {

  private static final String PREFS = "auth_preferences";
  private static final String ACCESS_TOKEN = "access_token";
  private static final String REFRESH_TOKEN = "refresh_token";
  private static final String EXPIRES_IN = "expires_in";
  private static final String SAVE_TIME = "token_save_time";
  private static final String USER_ID = "user_id";

  private final SharedPreferences preferences;

  public AuthPreferences(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public boolean isLoggedIn() {
    // Logged-in state is only the presence of the access token key; the refresh token and expiry
    // are not consulted.
    return preferences.contains(ACCESS_TOKEN);
  }

  public String getAccessToken() {
    return preferences.getString(ACCESS_TOKEN, null);
  }

  public String getRefreshToken() {
    return preferences.getString(REFRESH_TOKEN, null);
  }

  public String getUserId() {
    return preferences.getString(USER_ID, null);
  }

  public void saveUserId(String userId) {
    preferences.edit().putString(USER_ID, userId).apply();
  }

  public void saveTokens(String accessToken, String refreshToken, int expiresIn) {
    // All four token values go in one edit, so they are applied together; for example, saving at
    // 1,000,000 s with expiresIn 3600 makes the token due at 1,003,600 s.
    preferences.edit()
        .putString(ACCESS_TOKEN, accessToken)
        .putString(REFRESH_TOKEN, refreshToken)
        .putLong(EXPIRES_IN, expiresIn)
        .putLong(SAVE_TIME, getCurrentTime())
        .apply();
  }

  public long getTokenSaveTime() {
    // A missing key reads back as 0, so before any save the save time plus expiry sum is 0.
    return preferences.getLong(SAVE_TIME, 0L);
  }

  public long getTokenExpiresIn() {
    return preferences.getLong(EXPIRES_IN, 0L);
  }

  /** Seconds, the unit of expires_in. */
  public long getCurrentTime() {
    return System.currentTimeMillis() / 1000L;
  }

  public void clear() {
    preferences.edit().clear().apply();
  }
}
