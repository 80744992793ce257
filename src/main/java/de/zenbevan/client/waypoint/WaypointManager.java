package de.zenbevan.client.waypoint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Holds the waypoints in the order they were added, and reads and writes them as one JSON list.
 */
@Environment(EnvType.CLIENT)
public class WaypointManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final List<Waypoint> waypoints = new ArrayList<>();

    public void add(Waypoint wp) {
        waypoints.add(wp);
    }

    /**
     * Waypoint does not override equals, so only this very instance is removed; a copy with the
     * same values stays.
     */
    public void remove(Waypoint wp) {
        waypoints.remove(wp);
    }

    public List<Waypoint> getAll() {
        // This is the live list, not a copy, so changes made through it are searched and saved
        // too.
        return waypoints;
    }

    /**
     * Only waypoints in the player's current dimension count; null when there is none.
     */
    public Waypoint getNearest(class_310 client) {
        // There is no player or world before one is joined; this gives null then instead of
        // failing.
        if (client.field_1724 == null || client.field_1687 == null) return null;

        String dimension = client.field_1687.method_27983().method_29177().toString();
        Waypoint nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (Waypoint wp : waypoints) {
            if (!wp.getDimension().equals(dimension)) continue;

            // This is the squared distance; comparing squares picks the same nearest waypoint
            // without a square root.
            double dist = client.field_1724.method_5649(wp.getX(), wp.getY(), wp.getZ());
            // Strictly less, so on a tie the waypoint added first wins.
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = wp;
            }
        }
        return nearest;
    }

    /**
     * A missing file leaves the list empty; so does one that can't be read or parsed.
     */
    public void load(Path path) {
        // Clearing first means a failed read leaves the list empty rather than keeping the old
        // waypoints.
        waypoints.clear();
        if (!Files.exists(path)) return;

        try (Reader reader = Files.newBufferedReader(path)) {
            List<Waypoint> loaded = GSON.fromJson(reader, new TypeToken<List<Waypoint>>() {}.getType());
            // Gson gives null for an empty file.
            if (loaded != null) waypoints.addAll(loaded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save(Path path) {
        // The existing file is replaced; if writing fails, the error is only printed and the list
        // in memory is unchanged.
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(waypoints, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
