// Stand-in for Minecraft's BeaconBlockEntityRenderer: there is no renderer, so it prints the beam's colour.
package net.minecraft;

public class class_822 {
    public static void method_3545(class_4587 matrices, class_4597 consumers, class_2960 texture, float tickDelta,
            float heightScale, long worldTime, int yOffset, int maxY, int color, float innerRadius, float outerRadius) {
        System.out.printf("beam #%08X%n", color);
    }
}
