/*
 * Six colours in three theme pairs, dark, gold and light, each pair a background and a text
 * colour. The class cannot be instantiated.
 */
package res;

import prisavan.birthdaywishes.R;

/** Color resources used by the res package's screens, as fields of the generated R. */
public final class ColorRes {
    public static final int dark_background = R.color.dark_background;
    public static final int dark_text = R.color.dark_text;
    public static final int gold_background = R.color.gold_background;
    public static final int gold_text = R.color.gold_text;
    public static final int light_background = R.color.light_background;
    public static final int light_text = R.color.light_text;

    private ColorRes() {
    }
}
