/*
 * Reads deep-link details from a Navigation arguments bundle: either the Intent the Navigation
 * component stores under its key or, for data only, a params string parsed as a query-only Uri.
 */
package future.commons.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class NavigationBundles {

    private static String deepLinkIntentKey = "android-support-nav:controller:deepLinkIntent";

    private static String paramsKey = "params";

    public static Bundle getDeepLinkExtras(Bundle bundle) {
        if (bundle == null)
            return null;

        Object object = bundle.get(deepLinkIntentKey);
        Intent i = object != null ? (Intent) object : null;
        return i != null ? i.getExtras() : null;
    }

    public static Uri getDeepLinkData(Bundle bundle) {
        if (bundle == null)
            return null;

        Object object = bundle.get(deepLinkIntentKey);
        Intent i = object != null ? (Intent) object : null;
        // An Intent under the key wins even when its data is null, so params is read only when no
        // Intent is present.
        if (i != null)
            return i.getData();

        object = bundle.get(paramsKey);
        String strData = object instanceof String ? ((String) object) : null;
        if (strData != null && !TextUtils.isEmpty(strData)) {
            // For params "a=1&b=2" this yields the Uri "?a=1&b=2", whose getQueryParameter("a")
            // returns "1".
            return Uri.parse("?" + strData);
        }

        return null;
    }
}
