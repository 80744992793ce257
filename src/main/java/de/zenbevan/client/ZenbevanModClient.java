/*
 * Client entry point that starts AreaHUD and Waypoints. It then registers H to toggle the area
 * display and F2 to take a branded screenshot, each polled in its own end-of-tick handler. It also
 * schedules a rebinding of one option key binding to class_3675.field_16237.
 */
package de.zenbevan.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ZenbevanModClient implements ClientModInitializer {
	private static class_304 screenshotKey;
	private static class_304 toggleHudKey;

	@Override
	public void onInitializeClient() {
		// register AreaHUD
		AreaHUD.init();

		// register waypoint keys and marker
		Waypoints.init();

		// Register toggle HUD key
		toggleHudKey = new class_304(
				"key.zenbevan.toggle_hud",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_H,
				"category.zenbevan"
		);

		// Trigger when key is pressed
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Draining every press means two H presses in one tick toggle twice and leave the HUD
			// as it was.
			while (toggleHudKey.method_1436()) {
				AreaHUD.toggle();
			}
		});

		// The handler reading this binding runs only on later ticks, so registering it after the
		// handler is harmless.
		KeyBindingHelper.registerKeyBinding(toggleHudKey);

		// Unbind the vanilla command key
		class_310.method_1551().execute(() -> {
			// Deferred with execute so the rebinding runs as a task on the client thread.
			class_310.method_1551().field_1690.field_1835.method_1422(class_3675.field_16237);
		});

		// register screenshot keybinding
		screenshotKey = new class_304(
				"key.zenbevan.screenshot",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_F2,
				"category.zenbevan"
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (screenshotKey.method_1436()) {
				ScreenshotManager.takeScreenshot();
			}
		});

		KeyBindingHelper.registerKeyBinding(screenshotKey);
	}
}
