/*
 * Six fragment layouts, one constant each, listed by name. The private constructor keeps the class
 * from being created.
 */
package res;

import prisavan.birthdaywishes.R;

/** Layout resources used by the res package's screens, as fields of the generated R. */
public final class LayoutRes {
    public static final int fragment_blank = R.layout.fragment_blank;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_messages = R.layout.fragment_messages;
    public static final int fragment_secondary_messages = R.layout.fragment_secondary_messages;
    public static final int fragment_shortcuts = R.layout.fragment_shortcuts;
    public static final int fragment_theme = R.layout.fragment_theme;

    private LayoutRes() {
    }
}
