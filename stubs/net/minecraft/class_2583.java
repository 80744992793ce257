// Stand-in for Minecraft's Style (immutable).
package net.minecraft;

/**
 * Keeps four properties only; Minecraft's Style also keeps bold and italic.
 */
public record class_2583(class_124 color, Boolean underline, class_2558 click, class_2568<?> hover) {
    public static final class_2583 EMPTY = new class_2583(null, null, null, null);

    public class_2583 method_30938(Boolean underline) {
        return new class_2583(color, underline, click, hover);
    }

    public class_2583 method_10958(class_2558 click) {
        return new class_2583(color, underline, click, hover);
    }

    public class_2583 method_10949(class_2568<?> hover) {
        return new class_2583(color, underline, click, hover);
    }
}
