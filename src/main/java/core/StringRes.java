/*
 * Re-exposes R.string ids for this package's titles and messages. It has no instances, and the
 * simple name StringRes is shared with the app and common packages.
 */
package core;

import prisavan.birthdaywishes.R;

/** String resources used by the core package's screens, as fields of the generated R. */
public final class StringRes {
    public static final int homeTitle = R.string.homeTitle;
    public static final int messagesTitle = R.string.messagesTitle;
    public static final int newMessagesTitle = R.string.newMessagesTitle;
    public static final int noFavorites = R.string.noFavorites;
    public static final int secondaryMessagesTitle = R.string.secondaryMessagesTitle;
    public static final int shortcutsTitle = R.string.shortcutsTitle;

    private StringRes() {
    }
}
