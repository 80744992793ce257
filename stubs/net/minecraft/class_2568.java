// Stand-in for Minecraft's HoverEvent.
package net.minecraft;

public record class_2568<T>(class_5247<T> action, T value) {
    public static class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
    }
}
