/*
 * A constant holder with no instances; both values are R.layout ids with the same names.
 */
package app;

import prisavan.birthdaywishes.R;

/** Layout resources used by the app package's screens, as fields of the generated R. */
public final class LayoutRes {
    public static final int activity_add_remind = R.layout.activity_add_remind;
    public static final int activity_remind = R.layout.activity_remind;

    private LayoutRes() {
    }
}
