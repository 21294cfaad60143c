/*
 * Typed Glide RequestBuilder whose option methods all return GlideRequestBuilder, so a chain such
 * as placeholder(...).centerCrop().load(url) keeps this type. Each override calls the
 * RequestBuilder method of the same name and casts the result back. The cast relies on the
 * superclass returning this builder or a clone of it, which keeps the runtime class. Instances are
 * created through GlideRequestManager, which hands them out from its as and load methods.
 */
package future.commons.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager.as, can create
     * builders.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * After locking, Glide throws on any further option change to this builder; call clone() first
     * to get a copy that can still be changed.
     */
    public GlideRequestBuilder<TranscodeType> lock() {
        super.lock();
        return (GlideRequestBuilder<TranscodeType>) this;
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    /**
     * The int is a drawable resource id that is shown when the load fails.
     */
    public GlideRequestBuilder<TranscodeType> error(int i) {
        return (GlideRequestBuilder) super.error(i);
    }

    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * With true, a request whose image is not already cached fails instead of fetching from its
     * source.
     */
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean z) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    /**
     * Loads a scaled-down copy alongside the full request; for example, 0.25f loads the image at a
     * quarter of the target size. Glide rejects values outside 0 to 1.
     */
    public GlideRequestBuilder<TranscodeType> thumbnail(float f) {
        return (GlideRequestBuilder) super.thumbnail(f);
    }

    /**
     * Scales the target size; for example, 0.5f with a 200x200 target decodes at 100x100. Glide
     * accepts only values from 0 to 1.
     */
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float f) {
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    /**
     * Uses the one value for both width and height, so override(300) is the same as override(300,
     * 300).
     */
    public GlideRequestBuilder<TranscodeType> override(int i) {
        return (GlideRequestBuilder) super.override(i);
    }

    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    public GlideRequestBuilder<TranscodeType> override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    /**
     * The type parameter Y ties the value to the option's type, so a mismatched value does not
     * compile.
     */
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y y) {
        return (GlideRequestBuilder) super.set(option, y);
    }

    /**
     * Sets the resource class the data is decoded into before it is transcoded to TranscodeType.
     */
    public GlideRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    /**
     * Replaces any listener set earlier instead of adding to it.
     */
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    public GlideRequestBuilder<TranscodeType> load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    public GlideRequestBuilder<TranscodeType> load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    /**
     * The Integer is treated as an Android resource id.
     */
    public GlideRequestBuilder<TranscodeType> load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }
}
