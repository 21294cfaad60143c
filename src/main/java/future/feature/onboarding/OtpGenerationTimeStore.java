/*
 * Keeps one OTP generation timestamp in a private SharedPreferences file. A positive value is
 * stored, zero or a negative value clears it, and reading returns 0 when nothing is stored.
 */
package future.feature.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

public class OtpGenerationTimeStore {

    private final SharedPreferences preferences;

    public OtpGenerationTimeStore(Context context) {
        this.preferences = context.getSharedPreferences("otp_generation_time", Context.MODE_PRIVATE);
    }

    public void saveOtpGenerationTime(long systemTimeInMillisSeconds) {
        final SharedPreferences.Editor editor = preferences.edit();

        // apply() writes asynchronously, so a read straight after sees the in-memory value and not
        // necessarily the saved file.
        if (systemTimeInMillisSeconds > 0) {
            editor.putLong("time_at_which_otp_was_generated", systemTimeInMillisSeconds);
            editor.apply();
        } else {
            editor.remove("time_at_which_otp_was_generated");
            editor.apply();
        }
    }

    public long getOtpGenerationTime() {
        // A result of 0 means no timestamp is stored.
        return preferences.getLong("time_at_which_otp_was_generated", 0);
    }

}
