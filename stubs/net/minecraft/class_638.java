// Stand-in for Minecraft's ClientWorld: one biome everywhere, a dimension and the time.
package net.minecraft;

public class class_638 {
    public class_5321<class_1959> biome = class_1972.field_9451;
    public class_5321<class_638> dimension = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    public long time;

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880<>(biome);
    }

    public class_5321<class_638> method_27983() {
        return dimension;
    }

    public long method_8510() {
        return time;
    }
}
