/*
 * A button and a container drawable for each of the dark, gold and light themes, matching the
 * pairs in ColorRes. The class cannot be instantiated.
 */
package res;

import prisavan.birthdaywishes.R;

/** Drawable resources used by the res package's screens, as fields of the generated R. */
public final class DrawableRes {
    public static final int dark_button = R.drawable.dark_button;
    public static final int dark_container = R.drawable.dark_container;
    public static final int gold_button = R.drawable.gold_button;
    public static final int gold_container = R.drawable.gold_container;
    public static final int light_button = R.drawable.light_button;
    public static final int light_container = R.drawable.light_container;

    private DrawableRes() {
    }
}
