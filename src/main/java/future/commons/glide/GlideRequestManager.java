/*
 * RequestManager subclass whose factory methods return GlideRequestBuilder, and which stores every
 * options object as GlideRequestOptions so later option chains keep the subclass type. Builders
 * are created in as(); asBitmap, asDrawable, asGif and load go through the superclass, which calls
 * back into as(), and that is what lets their casts hold.
 */
package future.commons.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    protected synchronized void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already GlideRequestOptions are stored as given. Any others are copied
        // into a new GlideRequestOptions through apply; for example, a plain RequestOptions with
        // centerCrop becomes a GlideRequestOptions with centerCrop.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Every builder this manager hands out is created here, including the ones reached through
        // the superclass, so the casts elsewhere in this class depend on this override.
        return new GlideRequestBuilder<>(glide, this, cls, context);
    }

    public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        super.applyDefaultRequestOptions(requestOptions);
        return (GlideRequestManager) this;
    }

    /**
     * The superclass builds this as asDrawable().load(str), so the result is a Drawable builder.
     */
    public GlideRequestBuilder<Drawable> load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    public GlideRequestBuilder<Drawable> load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }
}
