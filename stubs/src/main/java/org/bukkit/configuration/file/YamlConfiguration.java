// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            config.root = new Yaml().load(reader);
        } catch (IOException e) {
            // A missing file loads empty.
        }
        return config;
    }
}
