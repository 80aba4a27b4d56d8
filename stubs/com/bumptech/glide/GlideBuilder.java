// Stand-in for Glide's GlideBuilder: the disk cache and default options a Glide is built with.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;

public class GlideBuilder {
    private InternalCacheDiskCacheFactory diskCache;
    private RequestOptions options = RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888);

    public GlideBuilder setDiskCache(InternalCacheDiskCacheFactory diskCache) {
        this.diskCache = diskCache;
        return this;
    }

    public GlideBuilder setDefaultRequestOptions(RequestOptions options) {
        this.options = options;
        return this;
    }

    public Glide build(Context context) {
        return new Glide(context.getApplicationContext(), diskCache != null ? diskCache : new InternalCacheDiskCacheFactory(context, 250L * 1024 * 1024), options);
    }
}
