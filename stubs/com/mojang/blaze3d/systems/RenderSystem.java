// Stand-in for Minecraft's RenderSystem: there is no renderer, so it keeps no state.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
