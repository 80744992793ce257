// Stand-in for Minecraft's NativeImage: pixels as ARGB.
package net.minecraft;

public class class_1011 implements AutoCloseable {
    private final int width, height;
    private final int[] pixels;

    public class_1011(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    public int method_61940(int x, int y) {
        return pixels[y * width + x];
    }

    /**
     * Frees nothing here; Minecraft's NativeImage releases its native memory on close.
     */
    @Override
    public void close() {
    }
}
