/*
 * Gets Glide's request manager for a context and casts it to GlideRequestManager, relying on Glide
 * creating managers of that subclass.
 */
package future.commons.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    public static GlideRequestManager get(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

}
