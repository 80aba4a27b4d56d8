/*
 * One animation constant; the private constructor keeps the class a holder only.
 */
package res;

import prisavan.birthdaywishes.R;

/** Anim resources used by the res package's screens, as fields of the generated R. */
public final class AnimRes {
    public static final int home_item_animation = R.anim.home_item_animation;

    private AnimRes() {
    }
}
