/*
 * A single string constant in a class that cannot be instantiated.
 */
package res;

import prisavan.birthdaywishes.R;

/** String resources used by the res package's screens, as fields of the generated R. */
public final class StringRes {
    public static final int theme_button_text = R.string.theme_button_text;

    private StringRes() {
    }
}
