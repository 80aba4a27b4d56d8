/*
 * Re-exposes R.id values for this package's screens. Field names are camelCase and match the ids
 * here. The class has no instances. The simple name IdRes is shared with the app and common
 * packages, so a class using several must qualify them by package.
 */
package core;

import prisavan.birthdaywishes.R;

/** Id resources used by the core package's screens, as fields of the generated R. */
public final class IdRes {
    public static final int backButton = R.id.backButton;
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headerIcon = R.id.headerIcon;
    public static final int headerTitle = R.id.headerTitle;
    public static final int mainAdContainer = R.id.mainAdContainer;
    public static final int messagesAdContainer = R.id.messagesAdContainer;
    public static final int messagesList = R.id.messagesList;
    public static final int messagesRefresh = R.id.messagesRefresh;
    public static final int newButton = R.id.newButton;
    public static final int photoList = R.id.photoList;
    public static final int photoRefresh = R.id.photoRefresh;
    public static final int remindButton = R.id.remindButton;
    public static final int searchResults = R.id.searchResults;
    public static final int searchToolbar = R.id.searchToolbar;
    public static final int searchView = R.id.searchView;
    public static final int settingsButton = R.id.settingsButton;
    public static final int toolbarTitle = R.id.toolbarTitle;

    private IdRes() {
    }
}
