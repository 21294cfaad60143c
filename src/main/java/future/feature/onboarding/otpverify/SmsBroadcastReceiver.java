/*
 * Reads SMS Retriever results. On a successful retrieval it passes the first four-digit run in the
 * message to fillOtp, or hands the whole message to onDialogDismissed when there is none. A
 * timeout calls onSmsTimeout.
 */
package future.feature.onboarding.otpverify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast: a delivered message gives its 4-digit OTP to the listener,
 * a timeout is reported as such.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * There are no word boundaries, so for "code 123456" find() returns "1234".
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("(\\d{4})");

    private final Listener listener;

    public SmsBroadcastReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        // Only SUCCESS and TIMEOUT lead to a callback; any other status code is dropped without
        // one.
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // A missing message becomes "", which cannot match, so it goes to onDialogDismissed as
            // an empty string.
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
            Matcher matcher = OTP_PATTERN.matcher(message);
            if (matcher.find()) {
                listener.fillOtp(matcher.group(1));
            } else {
                listener.onDialogDismissed(message);
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            listener.onSmsTimeout();
        }
    }

    public interface Listener {
        void fillOtp(String otp);

        void onDialogDismissed(String message);

        void onSmsTimeout();
    }
}
