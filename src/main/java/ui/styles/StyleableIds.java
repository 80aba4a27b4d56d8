/*
 * Holds public static int arrays of attribute ids, one per named group, plus a static counter; the
 * arrays are mutable and shared by all code that reads them.
 */
package ui.styles;

public abstract class StyleableIds {
    public static int counter;
    /**
     * Each array lists its ids in ascending order, and groupAttrs and sizeAttrs both contain
     * 16843173, so a change to that id may be needed in both.
     */
    public static int[] groupAttrs = {
        16843173,
        16843551,
        16844359,
        2130903095,
        2130903683
    };
    public static int[] layoutAttrs = {
        2130903564, 2130903565, 2130903566,
        2130903567, 2130903568, 2130903569, 2130903570
    };
    public static int[] textAttrs = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903562, 2130903571, 2130903572, 2130903573, 2130904290
    };
    public static int[] viewAttrs = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static int[] sizeAttrs = {
        16843173,
        16844052
    };
    public static int[] themeAttrs = {
        2130904104
    };
}
