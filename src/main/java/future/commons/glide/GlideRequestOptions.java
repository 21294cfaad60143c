package future.commons.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.q.f_2;

/**
 * Each chainable option is overridden so that calls return GlideRequestOptions, which keeps the
 * subtype through a chain of calls. Every cast depends on the superclass returning an instance of
 * this class.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    public GlideRequestOptions G() {
        // The superclass result is discarded, and this same instance is returned.
        super.G();
        return (GlideRequestOptions) this;
    }

    public GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    public GlideRequestOptions I() {
        return (GlideRequestOptions) super.I();
    }

    public GlideRequestOptions J() {
        return (GlideRequestOptions) super.J();
    }

    public GlideRequestOptions c(int i) {
        return (GlideRequestOptions) super.c(i);
    }

    /**
     * The cast depends on the superclass clone keeping the runtime class.
     */
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    public GlideRequestOptions b(boolean z) {
        return (GlideRequestOptions) super.b(z);
    }

    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    public GlideRequestOptions b(int i) {
        return (GlideRequestOptions) super.b(i);
    }

    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    public GlideRequestOptions a(float f) {
        return (GlideRequestOptions) super.a(f);
    }

    public GlideRequestOptions a(j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    public GlideRequestOptions a(h_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    public GlideRequestOptions a(int i) {
        return (GlideRequestOptions) super.a(i);
    }

    public GlideRequestOptions a(boolean z) {
        return (GlideRequestOptions) super.a(z);
    }

    public GlideRequestOptions a(int i, int i2) {
        return (GlideRequestOptions) super.a(i, i2);
    }

    public GlideRequestOptions a(com.bumptech.glide.load.f_2 signature) {
        return (GlideRequestOptions) super.a(signature);
    }

    public <Y> GlideRequestOptions a(com.bumptech.glide.load.h_2<Y> option, Y y) {
        return (GlideRequestOptions) super.a(option, y);
    }

    public GlideRequestOptions a(Class<?> cls) {
        return (GlideRequestOptions) super.a(cls);
    }

    public GlideRequestOptions a(l_2 downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    public GlideRequestOptions a(m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions a(m_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.a(transformations);
    }

    public GlideRequestOptions a(com.bumptech.glide.q.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

}
