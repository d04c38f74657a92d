// Stand-in for the Bukkit server API, not a Minecraft server: it loads the plug-in from plugin.yml,
// passes it commands and events, and reads them from a console, one action a line.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The package names the server version, v1_16_R3, which the plug-in reads.
 */
public class CraftServer implements Server {

    private final PluginManager pluginManager = new PluginManager();
    private final List<Recipe> recipes = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final JavaPlugin plugin;

    /**
     * Loads and enables the plug-in, with its data folder in folder/plugins.
     */
    @SuppressWarnings("unchecked")
    public CraftServer(File folder, PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        this.console = new ConsoleCommandSender(out);
        Bukkit.setServer(this);
        resetRecipes();
        File plugins = new File(folder, "plugins");
        plugins.mkdirs();
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            List<String> aliases = (List<String>) entry.getValue().get("aliases");
            PluginCommand command = new PluginCommand(entry.getKey());
            commands.put(command.getName(), command);
            aliases.forEach(alias -> commands.put(alias, command));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(plugins, (String) description.get("name")), commands);
        plugin.onLoad();
        plugin.onEnable();
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        CraftServer server = new CraftServer(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }

    /**
     * Runs one console line; see the README for the actions.
     */
    public void run(String line) {
        String[] words = line.trim().split(" ");
        Player player = players.get(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "join":
                player = new Player(words[1], new World(words[2]), new HashSet<>(Arrays.asList(words).subList(3, words.length)), out);
                players.put(player.getName(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "hold":
                player.getInventory().setItemInMainHand(item(words[2]));
                break;
            case "as":
                dispatchCommand(player, String.join(" ", Arrays.asList(words).subList(2, words.length)));
                break;
            case "craft":
                CraftItemEvent craft = new CraftItemEvent(player, new Inventory(InventoryType.WORKBENCH), item(words[2]));
                pluginManager.callEvent(craft);
                out.println(craft.isCancelled() ? "cancelled" : "not cancelled");
                break;
            case "open":
                InventoryOpenEvent open = new InventoryOpenEvent(table(words[2]));
                pluginManager.callEvent(open);
                out.println(open.isCancelled() ? "cancelled" : "not cancelled");
                break;
            case "click":
                // Raw slots 0 to 2 are the table's, the others the player's inventory below it.
                Inventory table = table(words[2]);
                int slot = Integer.parseInt(words[3]);
                InventoryClickEvent click = new InventoryClickEvent(player, table, slot < 3 ? table : player.getInventory(), slot, item(words[4]));
                pluginManager.callEvent(click);
                out.println(click.isCancelled() ? "cancelled" : "not cancelled");
                break;
            case "recipes":
                recipes.forEach(recipe -> out.println(recipe.getResult()));
                break;
            default:
                dispatchCommand(console, line.trim());
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * MATERIAL or MATERIAL:DAMAGE.
     */
    private static ItemStack item(String text) {
        String[] parts = text.split(":");
        ItemStack item = new ItemStack(Material.valueOf(parts[0].toUpperCase()));
        if (parts.length > 1) {
            item.setDurability(Short.parseShort(parts[1]));
        }
        return item;
    }

    private static Inventory table(String name) {
        return new Inventory(InventoryType.valueOf(name.toUpperCase()));
    }

    /**
     * The first word names a command or an alias; the rest are its arguments.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public String getVersion() {
        return "git-CraftServer stand-in (MC: 1.16.5)";
    }

    @Override
    public String getBukkitVersion() {
        return "1.16.5-R0.1-SNAPSHOT";
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public void clearRecipes() {
        recipes.clear();
    }

    /**
     * The default book: one recipe for each material but air.
     */
    @Override
    public void resetRecipes() {
        // The real reset restores the vanilla recipes, but here the book is one recipe for each
        // material except air, whose result is a single item of that material.
        recipes.clear();
        for (Material material : Material.values()) {
            if (material != Material.AIR) {
                recipes.add(() -> new ItemStack(material));
            }
        }
    }

    @Override
    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }
}
