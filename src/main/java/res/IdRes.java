/*
 * View ids grouped by prefix: numbered categories, home views and theme views. The private
 * constructor keeps the class a holder of constants.
 */
package res;

import prisavan.birthdaywishes.R;

/** Id resources used by the res package's screens, as fields of the generated R. */
public final class IdRes {
    /**
     * The category constants are listed in string order, so category_10 to category_19 come before
     * category_2. The numbers cover 1 to 27, with no constant for 3.
     */
    public static final int category_1 = R.id.category_1;
    public static final int category_10 = R.id.category_10;
    public static final int category_11 = R.id.category_11;
    public static final int category_12 = R.id.category_12;
    public static final int category_13 = R.id.category_13;
    public static final int category_14 = R.id.category_14;
    public static final int category_15 = R.id.category_15;
    public static final int category_16 = R.id.category_16;
    public static final int category_17 = R.id.category_17;
    public static final int category_18 = R.id.category_18;
    public static final int category_19 = R.id.category_19;
    public static final int category_2 = R.id.category_2;
    public static final int category_20 = R.id.category_20;
    public static final int category_21 = R.id.category_21;
    public static final int category_22 = R.id.category_22;
    public static final int category_23 = R.id.category_23;
    public static final int category_24 = R.id.category_24;
    public static final int category_25 = R.id.category_25;
    public static final int category_26 = R.id.category_26;
    public static final int category_27 = R.id.category_27;
    public static final int category_4 = R.id.category_4;
    public static final int category_5 = R.id.category_5;
    public static final int category_6 = R.id.category_6;
    public static final int category_7 = R.id.category_7;
    public static final int category_8 = R.id.category_8;
    public static final int category_9 = R.id.category_9;
    public static final int home_drag_effect = R.id.home_drag_effect;
    public static final int home_photo = R.id.home_photo;
    public static final int home_first_tab = R.id.home_first_tab;
    public static final int home_second_tab = R.id.home_second_tab;
    public static final int home_third_tab = R.id.home_third_tab;
    public static final int theme_button = R.id.theme_button;
    public static final int theme_container = R.id.theme_container;
    /**
     * theme_dark, theme_gold and theme_light line up with the three palettes in ColorRes and
     * DrawableRes.
     */
    public static final int theme_dark = R.id.theme_dark;
    public static final int theme_gold = R.id.theme_gold;
    public static final int theme_light = R.id.theme_light;
    public static final int theme_title = R.id.theme_title;

    private IdRes() {
    }
}
