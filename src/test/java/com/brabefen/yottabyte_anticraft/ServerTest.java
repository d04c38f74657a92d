package com.brabefen.yottabyte_anticraft;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in on the stand-in server in a temporary folder and drives it through the
 * stand-in's console, as a user would.
 */
abstract class ServerTest {

    /**
     * A new folder per test, so each test's first start() copies the bundled config.
     */
    @TempDir
    Path folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private CraftServer server;

    void start() throws Exception {
        // Calling it again restarts on the same folder and output.
        server = new CraftServer(folder.toFile(), new PrintStream(out, true, "UTF-8"));
    }

    /**
     * Runs the console lines and returns what they printed.
     */
    String run(String... lines) {
        // Only what these lines print is returned.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    File configFile() {
        return folder.resolve("plugins/Yottabyte-AntiCraft/config.yml").toFile();
    }

    String configText() throws IOException {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Edits config.yml on disk, as a user would; the plug-in sees it after a reload or restart.
     */
    void edit(String path, Object value) throws IOException {
        // Call start() first: it writes the file, and save here makes no folders.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile());
        config.set(path, value);
        config.save(configFile());
    }
}
