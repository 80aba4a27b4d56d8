/*
 * A constant holder with no instances; its one value is an R.color id.
 */
package common;

import prisavan.birthdaywishes.R;

/** Color resources used by the common package's screens, as fields of the generated R. */
public final class ColorRes {
    public static final int colorAccent = R.color.colorAccent;

    private ColorRes() {
    }
}
