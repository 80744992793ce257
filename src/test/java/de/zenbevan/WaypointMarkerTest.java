package de.zenbevan;

import static de.zenbevan.Launcher.hud;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaypointMarkerTest {

    @Test
    void drawsTheNearestWaypointsMarker(@TempDir Path dir) throws Exception {
        List<List<String>> steps = Launcher.run(dir,
                "at 10 64 20", "press B", "tick", "at 3000 64 20", "press B", "tick", "-",
                "at 0 64 0", "frame", "-",
                "at 10 64 1520", "frame");

        // From (0,64,0), Waypoint 1 is √(10²+20²) ≈ 22.4 blocks away, shown as 22m; Waypoint 2,
        // about 3000 away, is not drawn.
        assertEquals(List.of("hud 186,60 #FF5555: ▲", "hud 176,72 #FFFFFF: 22m", "hud 166,50 #AAAAAA: Waypoint 1"),
                hud(steps.get(1)));
        // and its beam, 22 blocks away, nearly opaque
        assertTrue(steps.get(1).contains("beam #FDFF5555"), steps.get(1).toString());
        // 1500 blocks behind: the distance in km and the arrow pinned 90 pixels left of the centre
        assertEquals(List.of("hud 123,60 #FF5555: ▲", "hud 113,72 #FFFFFF: 1.5km", "hud 103,50 #AAAAAA: Waypoint 1"),
                hud(steps.get(2)));
    }
}
