// Stand-in for Minecraft's Framebuffer: the frame's pixels, one plain colour (nothing is rendered).
package net.minecraft;

import java.util.Arrays;

public class class_276 {
    public final int width, height;
    public final int[] pixels;

    public class_276(int width, int height, int argb) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        Arrays.fill(pixels, argb);
    }
}
