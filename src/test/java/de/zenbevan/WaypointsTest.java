/*
 * Drives keys B and V through the launcher. B adds a waypoint at the player's position. V removes
 * the nearest waypoint, but only within the current dimension. Changes are written to
 * waypoints.json in the game directory and read back on the next start, and a file that does not
 * parse leaves the list empty.
 */
package de.zenbevan;

import static de.zenbevan.Launcher.hud;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaypointsTest {

    private static final String ADDED = "chat: {dark_gray}[{green}i{dark_gray}] {gray}Waypoint added";
    private static final String REMOVED = "chat: {dark_gray}[{green}i{dark_gray}] {gray}Waypoint removed";

    @Test
    void addsRemovesAndKeepsWaypoints(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("waypoints.json");
        List<List<String>> steps = Launcher.run(dir,
                "at 10 64 20", "press B", "tick", "at 500 70 -300", "press B", "tick", "-",
                "dimension minecraft:the_nether", "at 0 64 0", "press V", "tick", "-",
                "dimension minecraft:overworld", "press V", "tick");

        assertEquals(2, steps.get(0).stream().filter(ADDED::equals).count());
        // In the nether every waypoint belongs to another dimension, so V finds none and no chat
        // line appears.
        assertTrue(steps.get(1).stream().noneMatch(line -> line.startsWith("chat:")));
        assertTrue(steps.get(2).contains(REMOVED));

        // From 0 64 0, Waypoint 1 is 500 squared blocks away and Waypoint 2 is 340036, so V
        // removed Waypoint 1 and only Waypoint 2 was saved.
        JsonArray saved = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
        assertEquals(1, saved.size());
        assertEquals(JsonParser.parseString("{\"name\":\"Waypoint 2\",\"x\":500.0,\"y\":70.0,\"z\":-300.0,"
                + "\"color\":16733525,\"dimension\":\"minecraft:overworld\"}"), saved.get(0));

        List<String> restarted = hud(Launcher.run(dir, "frame").get(0));
        assertEquals("hud 103,50 #AAAAAA: Waypoint 2", restarted.get(2));
    }

    @Test
    void anUnreadableFileStartsEmpty(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("waypoints.json"), "{ not a list");
        List<String> out = Launcher.run(dir, "frame", "press V", "tick").get(0);

        // The parse error's stack trace reaches the merged output, and afterwards neither the HUD
        // nor V produces anything.
        assertTrue(out.stream().anyMatch(line -> line.contains("JsonSyntaxException")));
        assertTrue(out.stream().noneMatch(line -> line.startsWith("hud ") || line.startsWith("chat:")));
    }
}
