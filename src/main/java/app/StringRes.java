/*
 * Re-exposes R.string ids under the same names for this package. The simple name StringRes is
 * shared with common.StringRes and core.StringRes, so a class that uses more than one must qualify
 * them.
 */
package app;

import prisavan.birthdaywishes.R;

/** String resources used by the app package's screens, as fields of the generated R. */
public final class StringRes {
    public static final int day_label = R.string.day_label;
    public static final int label_message_required = R.string.label_message_required;
    public static final int month_short = R.string.month_short;
    public static final int permission_notification_rationale = R.string.permission_notification_rationale;
    public static final int permission_storage_rationale = R.string.permission_storage_rationale;
    public static final int year_short = R.string.year_short;

    private StringRes() {
    }
}
