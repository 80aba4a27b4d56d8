/*
 * Re-exposes view ids from R.id under the same names for this package's screens. It holds no
 * state, and the private constructor leaves it with no instances. Removing or renaming a view id
 * in a layout fails the build in this class. The simple name IdRes is also used in the app and
 * core packages, so a class that imports more than one of them must qualify them by package.
 */
package common;

import prisavan.birthdaywishes.R;

/** Id resources used by the common package's screens, as fields of the generated R. */
public final class IdRes {
    public static final int activity_root_layout = R.id.activity_root_layout;
    public static final int boldText = R.id.boldText;
    public static final int canvasLayout = R.id.canvasLayout;
    public static final int dark_theme_check = R.id.dark_theme_check;
    public static final int dialog_et = R.id.dialog_et;
    public static final int edited_image = R.id.edited_image;
    public static final int filter_list = R.id.filter_list;
    public static final int filter_toggle_button = R.id.filter_toggle_button;
    public static final int gold_theme_check = R.id.gold_theme_check;
    public static final int imageView5 = R.id.imageView5;
    public static final int italicText = R.id.italicText;
    public static final int light_theme_check = R.id.light_theme_check;
    public static final int menu_copy = R.id.menu_copy;
    public static final int menu_delete = R.id.menu_delete;
    public static final int open_dialog_button = R.id.open_dialog_button;
    public static final int photoView = R.id.photoView;
    public static final int photo_chooser_button = R.id.photo_chooser_button;
    public static final int save_button = R.id.save_button;
    public static final int scale_flip_layout = R.id.scale_flip_layout;
    public static final int seekBar4 = R.id.seekBar4;
    public static final int seekbar_textview = R.id.seekbar_textview;
    public static final int settings_back = R.id.settings_back;
    public static final int share_image_back = R.id.share_image_back;
    public static final int share_image_button = R.id.share_image_button;
    public static final int share_image_view = R.id.share_image_view;
    public static final int share_text = R.id.share_text;
    public static final int splash_container = R.id.splash_container;
    public static final int textEditDemo = R.id.textEditDemo;
    public static final int underLineText = R.id.underLineText;
    public static final int zoomIn = R.id.zoomIn;
    public static final int zoomOut = R.id.zoomOut;

    private IdRes() {
    }
}
