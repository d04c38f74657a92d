/*
 * Captures the plug-in's start-up log and checks its command and greeting. A handler on the logger
 * named after Utils collects the first parameter of each record, so each assertion matches a
 * message text.
 */
package com.brabefen.yottabyte_anticraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brabefen.yottabyte_anticraft.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.UnversionedServer;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablesWithItsCommandAndTheSmithingTableListener() throws Exception {
        List<Object> log = new ArrayList<>();
        // The handler is added before start so that it sees every record from loading and
        // enabling.
        Logger.getLogger(Utils.class.getName()).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getParameters()[0]);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        start();
        assertEquals("Loading Yottabyte-AntiCraft...", log.get(0));
        assertTrue(log.contains("Version Detected: 1.16"));
        assertTrue(log.contains("Loading compatibility for Smithing Tables..."));
        // The timing line is the second-to-last record.
        assertTrue(log.get(log.size() - 2).toString().startsWith("Plugin started in "));
        // The console has every permission, so the usage list includes reload.
        assertTrue(run("anticraft").contains("/anticraft reload"));
        log.clear();
        // The server class sits in a package with no version segment, yet 1.16 is still detected.
        new UnversionedServer(folder.toFile(), System.out);
        assertTrue(log.contains("Version Detected: 1.16"));
    }

    @Test
    void greetsOnlyItsAuthors() throws Exception {
        start();
        assertEquals("[ExampleAuthor] §aRunning Yottabyte-AntiCraft by Rowan Vale.\n", run("join ExampleAuthor world"));
        // Players other than the authors get no greeting.
        assertEquals("", run("join Steve world"));
    }
}
