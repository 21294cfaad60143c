package future.commons.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.o.l_2;
import com.bumptech.glide.o.q_2;
import com.bumptech.glide.q.f_2;

/**
 * Narrows the builders it returns to GlideRequestBuilder and keeps its stored options as
 * GlideRequestOptions.
 */
public class GlideRequestManager extends k_2 {

    public GlideRequestManager(Glide glide, l_2 lifecycle, q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder) super.b();
    }

    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder) super.c();
    }

    public GlideRequestBuilder<GifDrawable> d() {
        return (GlideRequestBuilder) super.d();
    }

    /**
     * Options reach the superclass only as GlideRequestOptions. Any other type is wrapped first,
     * so the stored options are always the subclass.
     */
    protected void b(f_2 requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.b(requestOptions);
        } else {
            super.b(new GlideRequestOptions().a(requestOptions));
        }
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> cls) {
        // The builder is created directly, so typed builders from this manager are always
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(a, this, cls, b);
    }

    /**
     * Returns this instead of the superclass result, to keep the subtype.
     */
    public synchronized GlideRequestManager a(f_2 requestOptions) {
        super.a(requestOptions);
        return (GlideRequestManager) this;
    }

    public GlideRequestBuilder<Drawable> a(String str) {
        return (GlideRequestBuilder) super.a(str);
    }

    public GlideRequestBuilder<Drawable> a(Integer num) {
        return (GlideRequestBuilder) super.a(num);
    }
}
