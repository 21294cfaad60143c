/*
 * Wraps the private shared-preferences file "cart_pref" to keep renewal days, a date string and
 * caller-named boolean flags. Writes use apply, so they return before reaching disk; unset renewal
 * days read as 0 and an unset date as null.
 */
package future.cart;

import android.content.Context;
import android.content.SharedPreferences;

public class CartPreferences {
    private final SharedPreferences preferences;

    public CartPreferences(Context context) {
        this.preferences = context.getSharedPreferences("cart_pref", Context.MODE_PRIVATE);
    }

    public void setRenewalDays(int renewalDays) {
        preferences.edit().putInt("renewal_days", renewalDays).apply();
    }

    public int getRenewalDays() {
        return preferences.getInt("renewal_days", 0);
    }

    public void setDate(String date) {
        preferences.edit().putString("date", date).apply();
    }

    public void setFlag(String key, boolean enabled) {
        preferences.edit().putBoolean(key, enabled).apply();
    }

    public String getDate() {
        return preferences.getString("date", null);
    }
}
