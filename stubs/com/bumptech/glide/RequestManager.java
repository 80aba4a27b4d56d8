// Stand-in for Glide's RequestManager: starts request builders for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Glide's RequestManager tracks requests and follows a lifecycle; this one only starts builders.
 */
public class RequestManager {
    private final Glide glide;
    private final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** A Bitmap, a file path or File, a Uri (content:, android.resource:, file:, http(s):), an address or a resource id. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(glide, context, false).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide, context, true);
    }
}
