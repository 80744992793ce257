// Stand-in for Minecraft's KeyBinding: a key and its queued presses.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public class_3675.class_306 key;
    private int presses;

    /**
     * Type and category are dropped here; Minecraft's keeps both.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        key = new class_3675.class_306(code);
    }

    // the launcher queues a press
    public void press() {
        presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public void method_1422(class_3675.class_306 key) {
        this.key = key;
    }
}
