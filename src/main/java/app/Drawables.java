/*
 * A constant holder that cannot be instantiated; its one value comes from R.drawable.
 */
package app;

import prisavan.birthdaywishes.R;

/** Drawable resources used by the app package's screens, as fields of the generated R. */
public final class Drawables {
    public static final int defaultImage = R.drawable.default_image;

    private Drawables() {
    }
}
