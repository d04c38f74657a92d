/*
 * Base type for the command's subcommands. Each one supplies its name, description, permission,
 * usage and run logic, and the sender flags set in its constructor tell AntiCraftCommand which
 * senders to accept.
 */
package com.brabefen.yottabyte_anticraft.command;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {

    /**
     * With neither flag set, isAnySender is false but both sender checks pass, so any sender may
     * run it; setting both flags is the same as setAnySender.
     */
    private boolean console;
    private boolean player;

    public SubCommand() {

    }

    public void setAnySender() {
        this.console = true;
        this.player = true;
    }

    public boolean isAnySender() {
        return player && console;
    }

    public void setPlayer() {
        this.player = true;
    }

    public boolean isPlayer() {
        return player;
    }

    public void setConsole() {
        this.console = true;
    }

    public boolean isConsole() {
        return console;
    }

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getPermission();

    public abstract String getUsage();

    public abstract boolean run(CommandSender sender, String[] args);
}
