/*
 * A constant holder with no instances; its one value is an R.menu id.
 */
package common;

import prisavan.birthdaywishes.R;

/** Menu resources used by the common package's screens, as fields of the generated R. */
public final class MenuRes {
    public static final int menu_reminder = R.menu.menu_reminder;

    private MenuRes() {
    }
}
