// Stand-in for Minecraft's GameOptions: the game's key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1835 = new class_304("key.command", class_3675.class_307.field_1668, '/', "key.categories.multiplayer");
    public final List<class_304> bindings = new ArrayList<>(List.of(field_1835));
}
