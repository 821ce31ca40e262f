/*
 * Holds one shared static array of twelve integer ids in a fixed order.
 */
package app.attrs;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {16842948, 16842987, 16842993, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969285, 2130969670, 2130969761, 2130969776};
}
