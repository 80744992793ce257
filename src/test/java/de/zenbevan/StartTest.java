/*
 * Two launcher checks. Pressing / reaches no binding, although the stub's command binding starts
 * on that key, so it must be moved at start-up. Running with --datagen must end with exactly one
 * pack created.
 */
package de.zenbevan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void theCommandKeyIsUnbound(@TempDir Path dir) throws Exception {
        assertTrue(Launcher.run(dir, "press /").get(0).contains("press /: no key binding"));
    }

    @Test
    void theDataGeneratorCreatesOnePack(@TempDir Path dir) throws Exception {
        assertTrue(Launcher.run(List.of(dir.toString(), "--datagen")).get(0).contains("datagen: 1 pack(s) created"));
    }
}
