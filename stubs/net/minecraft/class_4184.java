// Stand-in for Minecraft's Camera: at the player's position.
package net.minecraft;

public class class_4184 {
    public class_243 method_19326() {
        class_746 player = class_310.method_1551().field_1724;
        // This uses feet height, not the eye height of Minecraft's camera.
        return new class_243(player.x, player.y, player.z);
    }
}
