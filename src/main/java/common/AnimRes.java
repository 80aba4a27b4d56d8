/*
 * Re-exposes R.anim ids under the same names; a missing animation resource fails the build here.
 */
package common;

import prisavan.birthdaywishes.R;

/** Anim resources used by the common package's screens, as fields of the generated R. */
public final class AnimRes {
    public static final int copy_click = R.anim.copy_click;
    public static final int favorite_add = R.anim.favorite_add;
    public static final int panel_hide = R.anim.panel_hide;
    public static final int panel_show = R.anim.panel_show;

    private AnimRes() {
    }
}
