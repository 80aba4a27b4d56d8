/*
 * Field names are camelCase, while the layouts use underscores; for example, activityMain reads
 * R.layout.activity_main.
 */
package core;

import prisavan.birthdaywishes.R;

/** Layout resources used by the core package's screens, as fields of the generated R. */
public final class LayoutRes {
    public static final int activityMain = R.layout.activity_main;
    public static final int activityMessages = R.layout.activity_messages;
    public static final int activityPhoto = R.layout.activity_photo;
    public static final int activitySearch = R.layout.activity_search;

    private LayoutRes() {
    }
}
