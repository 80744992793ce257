/*
 * Lets the player drop and delete waypoints with keys, keeping them in waypoints.json in the game
 * directory. init registers the B and V bindings, loads saved waypoints into the shared
 * WaypointManager, and polls both keys at the end of each client tick. It passes that same manager
 * to WaypointRenderer.init and to the HUD callback. Every add or remove is followed straight away
 * by a save, so the file tracks each change.
 */
package de.zenbevan.client;

import de.zenbevan.client.helper.TextHelper;
import de.zenbevan.client.waypoint.Waypoint;
import de.zenbevan.client.waypoint.WaypointManager;
import de.zenbevan.client.waypoint.WaypointRenderer;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class Waypoints {

    private static final WaypointManager manager = new WaypointManager();
    private static class_304 addKey;
    private static class_304 removeKey;

    /**
     * Evaluated when the class loads, so the client instance must exist when Waypoints is first
     * touched.
     */
    private static final Path SAVE_PATH =
            class_310.method_1551().field_1697.toPath().resolve("waypoints.json");

    public static void init() {
        addKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zenbevan.add_waypoint",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "category.zenbevan"
        ));

        removeKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zenbevan.remove_waypoint",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                "category.zenbevan"
        ));

        // Loading happens before the tick handler is registered, so the first new waypoint is
        // numbered after the loaded ones.
        manager.load(SAVE_PATH);

        // The while loops drain every queued press, so two B presses in one tick add two
        // waypoints.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (addKey.method_1436()) addWaypoint(client);
            while (removeKey.method_1436()) removeNearest(client);
        });

        WaypointRenderer.init(manager);
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> WaypointRenderer.renderHud(drawContext, manager));
    }

    private static void addWaypoint(class_310 client) {
        if (client.field_1724 == null) return;

        // The name comes from the count plus one. With 3 stored it is "Waypoint 4"; remove one and
        // add again, and it is "Waypoint 3". Colour is fixed, and the last argument is the string
        // of method_29177 from field_1687's method_27983.
        Waypoint wp = new Waypoint(
                "Waypoint " + (manager.getAll().size() + 1),
                client.field_1724.method_23317(),
                client.field_1724.method_23318(),
                client.field_1724.method_23321(),
                0xFF5555,
                client.field_1687.method_27983().method_29177().toString()
        );

        manager.add(wp);
        manager.save(SAVE_PATH);

        TextHelper.sendMessage(client, TextHelper.statusMessage("Waypoint added", true));
    }

    private static void removeNearest(class_310 client) {
        // A null result means nothing is removed and no message is sent.
        Waypoint wp = manager.getNearest(client);
        if (wp == null) return;

        manager.remove(wp);
        manager.save(SAVE_PATH);

        TextHelper.sendMessage(client, TextHelper.statusMessage("Waypoint removed", true));
    }
}
