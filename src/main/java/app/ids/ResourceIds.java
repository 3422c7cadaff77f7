/*
 * Holds two constant int arrays: attrIds with six values and themeIds with three.
 */
package app.ids;

public final class ResourceIds {
    // Attribute IDs
    public static final int[] attrIds = {2130969003, 2130969049, 2130969142, 2130969260, 2130969337, 2130969560};

    // Attribute IDs
    public static final int[] themeIds = {2130969128, 2130969132, 2130969136};
}
