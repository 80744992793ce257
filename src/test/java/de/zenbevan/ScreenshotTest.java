/*
 * Presses F2 off the server and then on it. Off the server it only posts a red notice and saves
 * nothing. On the server it writes one zenbevan_<digits>.png the size of the framebuffer, with a
 * darker box drawn in, and posts a chat line whose open_file click points at that file.
 */
package de.zenbevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenshotTest {

    private static final int PLAIN = 0xFF6A8FC8; // the stand-in framebuffer's colour

    @Test
    void savesABrandedScreenshotOnlyOnTheServer(@TempDir Path dir) throws Exception {
        File screenshots = dir.resolve("screenshots").toFile();
        List<List<String>> steps = Launcher.run(dir, "press F2", "tick", "-", "join play.gameserver.example", "press F2", "tick");

        assertTrue(steps.get(0).contains("chat: {dark_gray}[{red}i{dark_gray}] {red}feature only available on zenbevan"));
        File[] files = screenshots.listFiles();
        assertEquals(1, files.length);
        File file = files[0];
        assertTrue(file.getName().matches("zenbevan_\\d+\\.png"));

        BufferedImage image = ImageIO.read(file);
        assertEquals(854, image.getWidth());
        assertEquals(480, image.getHeight());
        // Only the blue channel is compared: the point (360,420) is inside the box and darker,
        // while (600,100) is outside and keeps the plain colour exactly.
        assertTrue((image.getRGB(360, 420) & 0xFF) < (PLAIN & 0xFF), "darker inside the box");
        assertEquals(PLAIN, image.getRGB(600, 100));
        // Index 1 skips the "press F2" echo that the press itself prints, so this is the first
        // line the tick writes.
        assertEquals("chat: {dark_gray}[{green}i{dark_gray}] {gray}Screenshot saved {dark_gray}<open_file "
                + file.getAbsolutePath() + ">[{green}OPEN{dark_gray}]", steps.get(1).get(1));
    }
}
