/*
 * Re-exposes view ids from R.id under the same names, so this package's screens read them through
 * one class. It holds no state, and the private constructor leaves it with no instances.
 */
package app;

import prisavan.birthdaywishes.R;

/** Id resources used by the app package's screens, as fields of the generated R. */
public final class IdRes {
    /**
     * Each field is read from R, so renaming or removing a view id in a layout fails the build
     * here first. The simple name IdRes is shared with common.IdRes and core.IdRes, so a class
     * that uses more than one must qualify them by package.
     */
    public static final int add_remind = R.id.add_remind;
    public static final int add_reminders_container = R.id.add_reminders_container;
    public static final int age_remind = R.id.age_remind;
    public static final int date = R.id.date;
    public static final int dateLabel = R.id.dateLabel;
    public static final int days = R.id.days;
    public static final int details = R.id.details;
    public static final int empty_reminders = R.id.empty_reminders;
    public static final int hours = R.id.hours;
    public static final int image = R.id.image;
    public static final int messages_remind = R.id.messages_remind;
    public static final int meta_data_remind = R.id.meta_data_remind;
    public static final int minutes = R.id.minutes;
    public static final int nextYear = R.id.nextYear;
    public static final int remind_close = R.id.remind_close;
    public static final int remind_list = R.id.remind_list;
    public static final int remind_photo = R.id.remind_photo;
    public static final int save_remind = R.id.save_remind;
    public static final int seconds = R.id.seconds;
    public static final int separator = R.id.separator;
    public static final int start_date_picker = R.id.start_date_picker;
    public static final int start_date_placeholder = R.id.start_date_placeholder;
    public static final int target_date_picker = R.id.target_date_picker;
    public static final int target_date_placeholder = R.id.target_date_placeholder;
    public static final int time_picker = R.id.time_picker;
    public static final int title = R.id.title;
    public static final int yearsAgo = R.id.yearsAgo;

    private IdRes() {
    }
}
