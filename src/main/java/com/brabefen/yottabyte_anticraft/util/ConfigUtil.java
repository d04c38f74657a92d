/*
 * Loads and saves the YAML files listed in ConfigType. Each type is kept in two static enum maps,
 * one for the loaded configuration and one for its File. init must run before any other method,
 * and it can only run once the plugin instance is available. For each type it clears both maps,
 * copies the bundled default into the data folder when the file is missing, then loads the file
 * and saves it back. getConfig, saveConfig and reloadConfig throw ConfigNotFoundException for any
 * type that init has not stored. reloadAll reloads only the types already loaded. Errors while
 * copying or saving are printed and not rethrown, so init keeps going.
 */
package com.brabefen.yottabyte_anticraft.util;

import com.brabefen.yottabyte_anticraft.YottabyteAntiCraft;
import com.brabefen.yottabyte_anticraft.util.exception.ConfigNotFoundException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Objects;
import java.util.Optional;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtil {

    /**
     * Both maps are filled together by init and must stay in step. reloadConfig replaces entries
     * only in this map and never adds new keys to it.
     */
    private static final EnumMap<ConfigType, YamlConfiguration> CONFIGURATION_MAP = new EnumMap<>(ConfigType.class);
    private static final EnumMap<ConfigType, File> FILE_MAP = new EnumMap<>(ConfigType.class);

    public static void init() throws IOException {
        CONFIGURATION_MAP.clear();
        FILE_MAP.clear();
        for (ConfigType configType : ConfigType.values()) {
            String configName = configType.getConfig();

            File file = new File(YottabyteAntiCraft.getInstance().getDataFolder(), configName);
            FILE_MAP.put(configType, file);

            // copy the bundled default file on first run
            if (!file.exists()) {
                // mkdir creates a single level, which is enough because each file sits directly
                // inside the data folder.
                file.getParentFile().mkdir();
                file.createNewFile();

                BufferedReader br = new BufferedReader(new InputStreamReader(Objects
                        .requireNonNull(YottabyteAntiCraft.getInstance().getResource(configName)), StandardCharsets.UTF_8));
                BufferedWriter bw = new BufferedWriter(new FileWriter(file));

                // The copy goes line by line and writes "\n" after each line, so the copied file
                // always ends with a newline and uses LF line endings.
                br.lines()
                        .forEach(line -> {
                            try {
                                bw.write(line);
                                bw.write("\n");
                                bw.flush();
                            } catch (IOException e) {
                                // A failed write is printed and copying moves on to the next line,
                                // so the file can end up partly copied.
                                e.printStackTrace();
                            }
                        });

                try {
                    br.close();
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            CONFIGURATION_MAP.put(configType, config);

            try {
                // Saving right after loading rewrites the file from the parsed configuration
                // rather than from the original text.
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static YamlConfiguration getConfig(ConfigType configType) {
        YamlConfiguration config = CONFIGURATION_MAP.getOrDefault(configType, null);

        if (config == null) throw new ConfigNotFoundException(configType.getConfig());
        return config;
    }

    public static void reloadConfig(ConfigType configType) {
        File file = FILE_MAP.getOrDefault(configType, null);
        if (file == null) throw new ConfigNotFoundException(configType.getConfig());
        // The map entry is replaced with a new object, so a YamlConfiguration fetched earlier
        // through getConfig keeps the old values.
        CONFIGURATION_MAP.put(configType, YamlConfiguration.loadConfiguration(file));
    }

    public static void reloadAll() {
        // Replacing the values of existing keys is not a structural change to the EnumMap, so
        // changing it while iterating keySet does not throw.
        CONFIGURATION_MAP.keySet().forEach(ConfigUtil::reloadConfig);
    }

    public static void saveConfig(ConfigType configType) {
        YamlConfiguration config = CONFIGURATION_MAP.getOrDefault(configType, null);
        if (config == null) throw new ConfigNotFoundException(configType.getConfig());

        File file = FILE_MAP.getOrDefault(configType, null);
        if (file == null) throw new ConfigNotFoundException(configType.getConfig());

        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getStringFromConfig(String path, String defaultValue) {
        // Falls back to defaultValue when getString returns null for the path in CONFIG.
        return Optional.ofNullable(getConfig(ConfigUtil.ConfigType.CONFIG).getString(path)).orElse(defaultValue);
    }

    /**
     * Each constant names a file in the data folder and a bundled resource of the same name.
     * Adding a constant makes init copy and load that file as well.
     */
    public enum ConfigType {
        CONFIG("config.yml");

        private final String config;
        ConfigType(String config) {
            this.config = config;
        }

        public String getConfig() {
            return config;
        }
    }
}
