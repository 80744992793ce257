// Stand-in for Minecraft's BiomeKeys: the keys the mod maps.
package net.minecraft;

/**
 * Holds only seven biome keys, while Minecraft's BiomeKeys defines every vanilla biome.
 */
public class class_1972 {
    public static final class_5321<class_1959> field_34472 = key("snowy_slopes");
    public static final class_5321<class_1959> field_9451 = key("plains");
    public static final class_5321<class_1959> field_9475 = key("dark_forest");
    public static final class_5321<class_1959> field_9409 = key("forest");
    public static final class_5321<class_1959> field_9417 = key("jungle");
    public static final class_5321<class_1959> field_9415 = key("badlands");
    public static final class_5321<class_1959> field_9424 = key("desert");

    private static class_5321<class_1959> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }
}
