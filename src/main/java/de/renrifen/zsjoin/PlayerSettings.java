/*
 * Keeps each player's own join and quit messages in playerSettings.yml under the keys name.join
 * and name.quit. create must run before any getter or setter, because it sets the file and loads
 * the configuration. Setters change memory only, until save writes the whole file.
 */
package de.renrifen.zsjoin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerSettings {
    private File file;
    private FileConfiguration conf;

    // Writes playerSettings.yml when it is missing.
    public void create() {
        file = new File(ZSJoin.getPlugin().getDataFolder(), "playerSettings.yml");
        // A missing file loads as an empty configuration, so the getters return null until a
        // message is set.
        conf = YamlConfiguration.loadConfiguration(file);
        if (!file.exists()) {
            save();
        }
    }

    public String getJoin(String name) {
        return conf.getString(name + ".join");
    }

    public String getQuit(String name) {
        return conf.getString(name + ".quit");
    }

    public void setJoin(String name, String message) {
        conf.set(name + ".join", message);
    }

    public void setQuit(String name, String message) {
        conf.set(name + ".quit", message);
    }

    public void save() {
        try {
            conf.save(file);
        } catch (IOException e) {
            // A failed write is only logged, and the values stay in memory for a later save.
            ZSJoin.getPlugin().getLogger().warning("Unable to save playerSettings.yml");
        }
    }
}
