// Stand-in for Glide's Transition: the animation handed with a resource (none here, so null).
package com.bumptech.glide.request.transition;

/**
 * Glide's declares transition(current, adapter); this one declares nothing.
 */
public interface Transition<R> {
}
