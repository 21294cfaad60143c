/*
 * Null-safe emptiness checks in which null and "" both count as empty.
 */
package future.commons.util;

import android.text.TextUtils;

public final class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
