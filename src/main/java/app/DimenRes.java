/*
 * A constant holder that cannot be instantiated; its one value comes from R.dimen.
 */
package app;

import prisavan.birthdaywishes.R;

/** Dimen resources used by the app package's screens, as fields of the generated R. */
public final class DimenRes {
    public static final int spacing_default = R.dimen.spacing_default;

    private DimenRes() {
    }
}
