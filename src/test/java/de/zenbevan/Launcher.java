package de.zenbevan;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.OutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in launcher in a JVM of its own, as the game starts the mod, types the commands
 * and returns what it printed, cut into steps where a command is "-".
 */
final class Launcher {

    static List<List<String>> run(List<String> args, String... commands) throws Exception {
        // A JVM of its own keeps Main's static client and entrypoints apart from every other
        // test's run.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main"));
        cmd.addAll(args);
        // Stack traces arrive on the merged stream, so tests can find exceptions in the steps.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Closing stdin ends Main's read loop; without it the process never exits and readAllBytes
        // never returns.
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", commands) + "\n").getBytes(UTF_8));
        }
        List<List<String>> steps = new ArrayList<>(List.of(new ArrayList<>()));
        for (String line : new String(process.getInputStream().readAllBytes(), UTF_8).split("\n")) {
            // Main answers "-" as an unknown command; that line marks the cut and belongs to no
            // step.
            if (line.equals("unknown command: -")) steps.add(new ArrayList<>());
            else steps.get(steps.size() - 1).add(line);
        }
        process.waitFor();
        return steps;
    }

    static List<List<String>> run(Path gameDir, String... commands) throws Exception {
        return run(List.of(gameDir.toString()), commands);
    }

    static List<String> hud(List<String> step) {
        return step.stream().filter(line -> line.startsWith("hud ")).toList();
    }
}
