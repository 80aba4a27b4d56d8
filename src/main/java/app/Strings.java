/*
 * A constant holder with no instances; its one value is an R.string id.
 */
package app;

import prisavan.birthdaywishes.R;

/** String resources used by the app package's screens, as fields of the generated R. */
public final class Strings {
    public static final int datePrefix = R.string.datePrefix;

    private Strings() {
    }
}
