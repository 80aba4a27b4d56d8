/*
 * Re-exposes R.layout ids under the same names for this package, covering both whole screens and
 * list rows. It has no instances. A removed layout fails the build here. The simple name LayoutRes
 * is shared with the app and core packages, so qualify by package where both are used.
 */
package common;

import prisavan.birthdaywishes.R;

/** Layout resources used by the common package's screens, as fields of the generated R. */
public final class LayoutRes {
    public static final int activity_photo_editor = R.layout.activity_photo_editor;
    public static final int activity_settings = R.layout.activity_settings;
    public static final int activity_share = R.layout.activity_share;
    public static final int activity_share_image = R.layout.activity_share_image;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int edittextdialog = R.layout.edittextdialog;
    public static final int item_ad = R.layout.item_ad;
    public static final int item_ad_alternate = R.layout.item_ad_alternate;
    public static final int item_banner = R.layout.item_banner;
    public static final int item_empty = R.layout.item_empty;
    public static final int item_message = R.layout.item_message;
    public static final int item_photo = R.layout.item_photo;
    public static final int item_reminder = R.layout.item_reminder;
    public static final int popup_color_layout = R.layout.popup_color_layout;

    private LayoutRes() {
    }
}
