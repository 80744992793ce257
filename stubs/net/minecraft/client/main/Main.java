// Stand-in launcher: does the host's part (the Minecraft client and Fabric Loader) and runs typed commands.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_642;
import net.minecraft.class_9779;

public class Main {
    private static JsonObject entrypoints;

    /**
     * Unlike Minecraft's Main, no window opens and there are no named options. The game directory
     * is the first argument other than --datagen, or "run" when none is given. After the
     * entrypoints start, each line of standard input is run as a command until input ends.
     */
    public static void main(String[] args) throws Exception {
        List<String> arguments = List.of(args);
        boolean datagen = arguments.contains("--datagen");
        String dir = arguments.stream().filter(a -> !a.equals("--datagen")).findFirst().orElse("run");
        class_310 client = new class_310(new File(dir));
        client.field_1697.mkdirs();
        // Reads only this one fabric.mod.json from the classpath, whereas Fabric Loader gathers
        // entrypoints from every loaded mod.
        try (var in = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (Object entrypoint : create("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : create("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        if (datagen) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (Object entrypoint : create("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            System.out.println("datagen: " + generator.packs + " pack(s) created");
            return;
        }
        BufferedReader commands = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = commands.readLine()) != null; ) {
            if (!line.isBlank()) run(client, line.trim().split("\\s+"));
        }
    }

    private static List<Object> create(String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        if (!entrypoints.has(kind)) return created;
        // Each entry must be a plain class name with a public no-argument constructor; Fabric also
        // accepts object entries with an adapter and class::member references.
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            created.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            System.out.println("entrypoint " + kind + ": " + name.getAsString());
        }
        return created;
    }

    private static void run(class_310 client, String[] c) {
        int n = c.length > 1 && c[0].matches("tick|frame") ? Integer.parseInt(c[1]) : 1;
        switch (c[0]) {
            case "join" -> client.server = new class_642(c[1]);
            case "leave" -> client.server = null;
            case "at" -> {
                client.field_1724.x = Double.parseDouble(c[1]);
                client.field_1724.y = Double.parseDouble(c[2]);
                client.field_1724.z = Double.parseDouble(c[3]);
            }
            case "yaw" -> client.field_1724.yaw = Float.parseFloat(c[1]);
            case "biome" -> client.field_1687.biome = new class_5321<>(id(c[1]));
            case "dimension" -> client.field_1687.dimension = new class_5321<>(id(c[1]));
            case "press" -> press(client, c[1]);
            case "tick" -> {
                for (int i = 0; i < n; i++) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    client.field_1687.time++;
                }
            }
            case "frame" -> {
                class_9779 counter = ignoreFreeze -> 1.0f;
                WorldRenderContext context = new WorldRenderContext() {
                    public class_4184 camera() { return new class_4184(); }
                    public class_4587 matrixStack() { return new class_4587(); }
                    public class_4597 consumers() { return new class_4597() { }; }
                    public class_9779 tickCounter() { return counter; }
                };
                for (int i = 0; i < n; i++) {
                    WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(context);
                    HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), counter);
                }
            }
            default -> System.out.println("unknown command: " + String.join(" ", c));
        }
    }

    private static class_2960 id(String id) {
        String[] parts = id.split(":", 2);
        return parts.length == 2 ? class_2960.method_60655(parts[0], parts[1]) : class_2960.method_60655("minecraft", id);
    }

    // a letter, digit or sign is its upper-case ASCII code; F1 to F12 are 290 to 301
    private static void press(class_310 client, String key) {
        int code = key.matches("F\\d+") ? 289 + Integer.parseInt(key.substring(1)) : Character.toUpperCase(key.charAt(0));
        List<String> reached = new ArrayList<>();
        for (class_304 binding : client.field_1690.bindings) {
            if (binding.key.code() == code) {
                binding.press();
                reached.add(binding.translationKey);
            }
        }
        System.out.println(reached.isEmpty() ? "press " + key + ": no key binding" : "press " + key + ": " + String.join(", ", reached));
    }
}
