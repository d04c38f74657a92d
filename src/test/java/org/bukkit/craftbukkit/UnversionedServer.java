package org.bukkit.craftbukkit;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

/**
 * The stand-in server in a package without a version segment, as on newer server builds.
 */
public class UnversionedServer extends CraftServer {

    /**
     * Only the package differs, so the server class name carries no version.
     */
    public UnversionedServer(File folder, PrintStream out) throws IOException, ReflectiveOperationException {
        super(folder, out);
    }
}
