/*
 * Draws a colored area name in the top-left corner of the in-game overlay, chosen from the biome
 * at the player's block position. init hooks onHudRender into HudRenderCallback. Each render
 * re-checks the client state, the isActivated flag and the server match, refreshes currentArea
 * from the biome on every tenth passing call, and draws it unless it equals the no-match value.
 * toggle, driven by a key in ZenbevanModClient, flips isActivated.
 */
package de.zenbevan.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_6880;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class AreaHUD {

    private static final String SERVER = "play.gameserver.example";

    /**
     * Starts as the same method_43473() value that getAreaFromBiome returns for no match, so
     * nothing is drawn until a refresh finds a mapped biome.
     */
    private static class_2561 currentArea = class_2561.method_43473();
    /**
     * Counts only frames that pass the checks in onHudRender, so it stays put while the HUD is off
     * or on another server.
     */
    private static int updateTicker = 0;

    private static boolean isActivated = true;

    public static void init() {
        // Register HUD renderer
        HudRenderCallback.EVENT.register(AreaHUD::onHudRender);
    }

    public static void toggle() {
        isActivated = !isActivated;
    }

    // ─────────────────────────────────────────────────────────────
    //                      MAIN RENDER LOOP
    // ─────────────────────────────────────────────────────────────
    private static void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        class_310 client = class_310.method_1551();

        // Returns early with no player or world, such as on the title screen, because the biome
        // lookup dereferences both.
        if (client.field_1724 == null || client.field_1687 == null)
            return;

        // check server
        if (!isActivated || client.method_1558() == null
                || !client.method_1558().field_3761.contains(SERVER))
            return;

        // Update the area every 10 rendered frames
        updateTicker++;
        // On the tenth passing frame the ticker hits 10, resets to 0 and re-reads the biome. The
        // nine frames in between redraw the cached currentArea, so an area change shows up at most
        // nine frames late.
        if (updateTicker >= 10) {
            updateTicker = 0;

            class_2338 pos = client.field_1724.method_24515();
            class_6880<class_1959> biome = client.field_1687.method_23753(pos);

            currentArea = getAreaFromBiome(biome);
        }

        // Render only if a valid area was found
        if (!currentArea.equals(class_2561.method_43473())) {
            // These are fixed pixel offsets from the top-left corner and do not scale with screen
            // size.
            int x = 10;
            int y = 10;

            drawContext.method_27535(client.field_1772, currentArea, x, y, 0xFFFFFF);
        }
    }

    // ─────────────────────────────────────────────────────────────
    //                      HELPER: COLORED TEXT
    // ─────────────────────────────────────────────────────────────
    private static class_2561 biomeText(String text, class_124 color) {
        return class_2561.method_43470(text).method_27692(color);
    }

    // ─────────────────────────────────────────────────────────────
    //                BIOME → AREA MAPPING
    // ─────────────────────────────────────────────────────────────
    private static class_2561 getAreaFromBiome(class_6880<class_1959> biome) {

        // The biome holder is tested with method_40225 against seven class_1972 keys, and the
        // first match wins. Any biome not listed falls through to the no-match value.
        if (biome.method_40225(class_1972.field_34472)) {
            return biomeText("Nordheim", class_124.field_1080);
        }
        if (biome.method_40225(class_1972.field_9451)) {
            return biomeText("Mainstreet", class_124.field_1076);
        }
        if (biome.method_40225(class_1972.field_9475)) {
            return biomeText("Mystery", class_124.field_1077);
        }
        if (biome.method_40225(class_1972.field_9409)) {
            return biomeText("Rivendia", class_124.field_1075);
        }
        if (biome.method_40225(class_1972.field_9417)) {
            return biomeText("Lost Ruins", class_124.field_1060);
        }
        if (biome.method_40225(class_1972.field_9415)) {
            return biomeText("Comburgh", class_124.field_1065);
        }
        if (biome.method_40225(class_1972.field_9424)) {
            return biomeText("Oasis", class_124.field_1054);
        }

        // Equals currentArea's initial value, so onHudRender skips drawing for unmapped biomes.
        return class_2561.method_43473(); // No area display
    }
}
