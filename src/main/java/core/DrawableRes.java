/*
 * Field names are camelCase, while the resource names use underscores; for example, backIcon reads
 * R.drawable.back_icon.
 */
package core;

import prisavan.birthdaywishes.R;

/** Drawable resources used by the core package's screens, as fields of the generated R. */
public final class DrawableRes {
    public static final int backIcon = R.drawable.back_icon;
    public static final int searchIcon = R.drawable.search_icon;

    private DrawableRes() {
    }
}
