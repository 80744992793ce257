/*
 * Immutable waypoint for the client, fixed at construction. WaypointManager saves and loads these
 * objects with Gson by reflection, so the six field names are the keys written to waypoints.json.
 */
package de.zenbevan.client.waypoint;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A named point in one dimension, stored as the dimension's id (e.g. minecraft:overworld).
 */
@Environment(EnvType.CLIENT)
public class Waypoint {

    private final String name;
    private final double x;
    private final double y;
    private final double z;
    private final int color;
    /**
     * getNearest compares this with String.equals against the world's full namespace:path id, so a
     * value without its namespace never matches.
     */
    private final String dimension;

    public Waypoint(String name, double x, double y, double z, int color, String dimension) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
        this.dimension = dimension;
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getColor() {
        return color;
    }

    public String getDimension() {
        return dimension;
    }
}
