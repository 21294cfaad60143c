package future.commons.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.q.e_2;

import java.io.File;

/**
 * Narrows every chainable call to return GlideRequestBuilder, so callers can keep chaining without
 * casts. The raw casts compile with unchecked warnings and depend on the superclass returning an
 * instance of this class.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {

    /**
     * Package-private: GlideRequestManager creates the instances.
     */
    GlideRequestBuilder(Glide glide, k_2 requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public GlideRequestBuilder<TranscodeType> G() {
        // The superclass result is discarded, and this same instance is returned.
        super.G();
        return (GlideRequestBuilder<TranscodeType>) this;
    }

    public GlideRequestBuilder<TranscodeType> H() {
        return (GlideRequestBuilder) super.H();
    }

    public GlideRequestBuilder<TranscodeType> I() {
        return (GlideRequestBuilder) super.I();
    }

    public GlideRequestBuilder<TranscodeType> J() {
        return (GlideRequestBuilder) super.J();
    }

    public GlideRequestBuilder<TranscodeType> c(int i) {
        return (GlideRequestBuilder) super.c(i);
    }

    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder) super.d();
    }

    /**
     * The cast depends on the superclass clone keeping the runtime class.
     */
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> b(boolean z) {
        return (GlideRequestBuilder) super.b(z);
    }

    public GlideRequestBuilder<TranscodeType> b(int i) {
        return (GlideRequestBuilder) super.b(i);
    }

    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder) super.b();
    }

    public GlideRequestBuilder<TranscodeType> b(float f) {
        return (GlideRequestBuilder) super.b(f);
    }

    public GlideRequestBuilder<TranscodeType> a(float f) {
        return (GlideRequestBuilder) super.a(f);
    }

    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.engine.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.a(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> a(h_2 priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    public GlideRequestBuilder<TranscodeType> a(int i) {
        return (GlideRequestBuilder) super.a(i);
    }

    public GlideRequestBuilder<TranscodeType> a(boolean z) {
        return (GlideRequestBuilder) super.a(z);
    }

    public GlideRequestBuilder<TranscodeType> a(int i, int i2) {
        return (GlideRequestBuilder) super.a(i, i2);
    }

    public GlideRequestBuilder<TranscodeType> a(f_2 signature) {
        return (GlideRequestBuilder) super.a(signature);
    }

    public <Y> GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.h_2<Y> option, Y y) {
        return (GlideRequestBuilder) super.a(option, y);
    }

    public GlideRequestBuilder<TranscodeType> a(Class<?> cls) {
        return (GlideRequestBuilder) super.a(cls);
    }

    public GlideRequestBuilder<TranscodeType> a(l_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.a(downsampleStrategy);
    }

    public GlideRequestBuilder<TranscodeType> a(m_2<Bitmap> transformation) {
        return (GlideRequestBuilder) super.a(transformation);
    }

    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.q.a<?> options) {
        return (GlideRequestBuilder) super.a(options);
    }

    public GlideRequestBuilder<TranscodeType> a(e_2<TranscodeType> listener) {
        return (GlideRequestBuilder) super.a(listener);
    }

    /**
     * Overloads for Object, String, File and Integer arguments. Each one only narrows the return
     * type.
     */
    public GlideRequestBuilder<TranscodeType> a(Object obj) {
        return (GlideRequestBuilder) super.a(obj);
    }

    public GlideRequestBuilder<TranscodeType> a(String str) {
        return (GlideRequestBuilder) super.a(str);
    }

    public GlideRequestBuilder<TranscodeType> a(File file) {
        return (GlideRequestBuilder) super.a(file);
    }

    public GlideRequestBuilder<TranscodeType> a(Integer num) {
        return (GlideRequestBuilder) super.a(num);
    }
}
