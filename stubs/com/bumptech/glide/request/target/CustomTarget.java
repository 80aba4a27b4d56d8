// Stand-in for Glide's CustomTarget: receives a loaded resource instead of a view.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Unlike Glide's, it implements no Target and takes no size.
 */
public abstract class CustomTarget<T> {
    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public abstract void onLoadCleared(Drawable placeholder);

    /** Gets the error image (or null) when the load fails. */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
