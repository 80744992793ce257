// Stand-in for Minecraft's ScreenshotRecorder: copies the framebuffer into an image.
package net.minecraft;

public class class_318 {
    public static class_1011 method_1663(class_276 framebuffer) {
        return new class_1011(framebuffer.width, framebuffer.height, framebuffer.pixels.clone());
    }
}
