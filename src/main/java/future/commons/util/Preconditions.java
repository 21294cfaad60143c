/*
 * The checkNotNull pair and checkNotEmpty return their argument unchanged, so they can wrap an
 * expression, and throw on bad input. isValidMobile only answers true or false.
 */
package future.commons.util;

import android.text.TextUtils;

/**
 * Argument checks that throw at once instead of failing later.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /**
     * A mobile number is ten digits.
     */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit, so "0123456789" passes while "+910123456789" or a
        // nine-digit string fails.
        return mobile != null && mobile.matches("\\d{10}");
    }
}
