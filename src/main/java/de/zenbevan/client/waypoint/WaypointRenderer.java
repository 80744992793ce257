/*
 * Draws the waypoint picked by WaypointManager.getNearest in two ways: as a beam in the world
 * after the translucent pass, and as a HUD marker with its distance and name. init registers the
 * beam callback; renderHud is registered by whoever calls it. Each path queries the nearest
 * waypoint on its own, and the static disabled flag is checked only by the beam side.
 */
package de.zenbevan.client.waypoint;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_822;

@Environment(EnvType.CLIENT)
public class WaypointRenderer {

    private static boolean disabled = false;
    private static final class_2960 BEAM_TEXTURE = class_2960.method_60655("minecraft", "textures/entity/beacon_beam.png");

    public static void init(WaypointManager manager) {
        if(disabled) return;

        // Each call adds another callback, so calling init twice draws the beam twice.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> renderBeam(context, manager));
    }

    /**
     * Replaces the top byte of rgb: alpha 0.5 gives 127, so 0xFF0000 becomes 0x7FFF0000.
     */
    private static int applyAlpha(int rgb, float alpha) {
        int a = (int)(alpha * 255.0f) << 24;
        return (rgb & 0x00FFFFFF) | a;
    }

    private static void renderBeam(WorldRenderContext context, WaypointManager manager) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        if(disabled) return;

        Waypoint wp = manager.getNearest(client);
        if(wp == null) return;

        class_243 cameraPos = context.camera().method_19326();
        class_4587 matrices = context.matrixStack();
        // Adding 0.5 on x and z centres the beam on the block, and subtracting the camera position
        // places it relative to the camera.
        double x = wp.getX() + 0.5 - cameraPos.field_1352;
        double y = wp.getY() - cameraPos.field_1351;
        double z = wp.getZ() + 0.5 - cameraPos.field_1350;

        // The push here and the pop at the end keep this translation from reaching later
        // rendering.
        matrices.method_22903();
        matrices.method_22904(x, y, z);

        // squared distance; beam fades out towards 300 blocks
        double dist = client.field_1724.method_5649(wp.getX(), wp.getY(), wp.getZ());
        // For example, a squared distance of 45000 (about 212 blocks) gives 0.5. At 90000 or more
        // the raw value is 0 or below, and the 0.2 bound keeps the beam faintly visible.
        float alpha = (float) class_3532.method_15350(1.0 - (dist / 90000), 0.2, 1.0);

        int color = applyAlpha(wp.getColor(), alpha);

        // Blending must be on before drawing, or the alpha packed into color is ignored.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        if(dist > 5 || dist < 150) class_822.method_3545(matrices, context.consumers(), BEAM_TEXTURE, context.tickCounter().method_60637(false), 1.0f, client.field_1687.method_8510(), 0, 256, color, 0.2f, 0.25f);
        matrices.method_22909();
    }

    public static void renderHud(class_332 context, WaypointManager manager) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        Waypoint wp = manager.getNearest(client);
        if (wp == null) return;

        double yawDiff = getYawToWaypoint(wp, client);
        int screenWidth = client.method_22683().method_4486();
        int centerX = screenWidth / 2;
        // Moves one pixel per degree, bounded at ±90. With a width of 640 and a yawDiff of 30 the
        // arrow sits at 350, and a yawDiff of 120 puts it at 410.
        int arrowX = centerX + (int)class_3532.method_15350(yawDiff, -90, 90);
        int arrowY = client.method_22683().method_4502() / 4;

        // draw marker
        context.method_27535(client.field_1772, class_2561.method_43470("▲"), arrowX, arrowY, wp.getColor());
        context.method_27535(client.field_1772, class_2561.method_43470(formatDistance(getDistance(wp, client))), arrowX - 10, arrowY + 12, 0xFFFFFF);
        context.method_27535(client.field_1772, class_2561.method_43470(wp.getName()), arrowX - 20, arrowY - 10, 0xAAAAAA);
    }

    /**
     * atan2(dz, dx) minus 90 gives a yaw where straight +z is 0: dx 0 and dz 10 yields 90 − 90 =
     * 0.
     */
    private static double getYawToWaypoint(Waypoint wp, class_310 client) {
        double dx = (wp.getX() + 0.5) - client.field_1724.method_23317();
        double dz = (wp.getZ() + 0.5) - client.field_1724.method_23321();
        double targetYaw = Math.toDegrees(Math.atan2(dz, dx)) - 90.0;
        return class_3532.method_15338(targetYaw - client.field_1724.method_36454());
    }

    /**
     * Euclidean distance to the block corner, unlike the squared value used for the beam.
     */
    private static double getDistance(Waypoint wp, class_310 client) {
        double dx = wp.getX() - client.field_1724.method_23317();
        double dy = wp.getY() - client.field_1724.method_23318();
        double dz = wp.getZ() - client.field_1724.method_23321();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * 1500 gives "1.5km" and 999.7 gives "999m" by truncation. String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    private static String formatDistance(double dist) {
        if (dist > 1000) return String.format("%.1fkm", dist / 1000.0);
        return (int) dist + "m";
    }

    /**
     * Splits 0xRRGGBB into red, green and blue fractions from 0 to 1, followed by the given alpha.
     */
    private static float[] hexToRGB(int hex, float alpha) {
        float r = ((hex >> 16) & 0xFF) / 255f;
        float g = ((hex >> 8) & 0xFF) / 255f;
        float b = (hex & 0xFF) / 255f;
        return new float[]{r, g, b, alpha};
    }
}
