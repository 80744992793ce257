/*
 * Checks the area line on the HUD through the launcher, where each "-" command starts a new step
 * of output. The plains biome shows as Mainstreet only while connected to play.gameserver.example,
 * and key H switches the line off and on again.
 */
package de.zenbevan;

import static de.zenbevan.Launcher.hud;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AreaHudTest {

    private static final List<String> MAINSTREET = List.of("hud 10,10 #FFFFFF: {light_purple}Mainstreet");

    @Test
    void drawsTheAreaOnTheServerUntilToggledOff(@TempDir Path dir) throws Exception {
        List<List<String>> steps = Launcher.run(dir,
                "join play.gameserver.example", "biome minecraft:plains", "frame 9", "-",
                "frame", "-",
                "press H", "tick", "frame 10", "-",
                "press H", "tick", "frame", "-",
                "join other.example", "frame 10", "-",
                "join play.gameserver.example", "biome minecraft:ocean", "frame 10", "-",
                "frame 10");

        // Nine frames after joining draw nothing. The tenth frame, in step 1, is the first to draw
        // Mainstreet.
        assertEquals(List.of(), hud(steps.get(0)));
        assertEquals(MAINSTREET, hud(steps.get(1)));
        assertEquals(List.of(), hud(steps.get(2)));
        // Once H turns it back on, a single frame already draws it.
        assertEquals(MAINSTREET, hud(steps.get(3)));
        assertEquals(List.of(), hud(steps.get(4)));
        // Step 5 is not asserted; by step 6 the ocean biome draws no area line.
        assertEquals(List.of(), hud(steps.get(6)));
    }
}
