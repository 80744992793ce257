// Stand-in for Minecraft's Formatting: the colours the mod uses, by name.
package net.minecraft;

public enum class_124 {
    field_1063("dark_gray"), field_1080("gray"), field_1060("green"), field_1061("red"),
    field_1076("light_purple"), field_1077("dark_green"), field_1075("aqua"), field_1065("gold"),
    field_1054("yellow");

    public final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }
}
