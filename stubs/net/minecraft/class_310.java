// Stand-in for Minecraft's MinecraftClient: the client singleton the launcher creates.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    /**
     * Player and world start non-null here; in Minecraft both are null outside a world.
     */
    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638();
    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_642 server;
    private final class_1041 window = new class_1041(427, 240);
    private final class_276 framebuffer = new class_276(854, 480, 0xFF6A8FC8);

    public class_310(File gameDir) {
        field_1697 = gameDir;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_642 method_1558() {
        return server;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_1041 method_22683() {
        return window;
    }

    // there is no other thread: the task runs at once
    public void execute(Runnable task) {
        task.run();
    }
}
