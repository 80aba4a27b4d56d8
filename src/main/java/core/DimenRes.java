/*
 * A constant holder with no instances; its one value is an R.dimen id.
 */
package core;

import prisavan.birthdaywishes.R;

/** Dimen resources used by the core package's screens, as fields of the generated R. */
public final class DimenRes {
    public static final int listSpacing = R.dimen.listSpacing;

    private DimenRes() {
    }
}
