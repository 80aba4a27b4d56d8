/*
 * Re-exposes R.string ids under the same names. The simple name is shared with app.StringRes and
 * core.StringRes.
 */
package common;

import prisavan.birthdaywishes.R;

/** String resources used by the common package's screens, as fields of the generated R. */
public final class StringRes {
    public static final int image_load_failed = R.string.image_load_failed;
    public static final int image_saved = R.string.image_saved;
    public static final int seekbar_value = R.string.seekbar_value;
    public static final int storage_unavailable = R.string.storage_unavailable;

    private StringRes() {
    }
}
