/*
 * Bukkit plugin entry point that, on enable, publishes itself for static access, writes the
 * default config and builds one shared PlayerSettings that the event listener and the set
 * subcommand both receive.
 */
package de.renrifen.zsjoin;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ZSJoin extends JavaPlugin {

    /**
     * Assigned only in onEnable, so getPlugin returns null before the plugin is enabled.
     */
    private static ZSJoin instance;

    public PlayerSettings ps;
    PluginDescriptionFile pdf;

    public void onEnable() {
        instance = this;
        pdf = getDescription();
        saveDefaultConfig();

        // Must run before registration below, which passes ps along; as written it always returns
        // true.
        if (loadPlayerSettings()) {
            toConsole("Successfully loaded playerSettings.yml");
        }

        getServer().getPluginManager().registerEvents(new EventListener(this, ps), this);
        getServer().getPluginManager().registerEvents(new Statistic(this), this);
        toConsole("Registered all event listeners");

        MainCommand cmd = new MainCommand();
        getCommand("zsj").setExecutor(cmd);
        // Subcommands are routed through the zsj executor by name.
        cmd.registerCommand("set", new SetCommand(ps));
        cmd.registerCommand("help", new HelpCommand());
    }

    public void onDisable() {}

    public void toConsole(String input) {
        getServer().getConsoleSender().sendMessage("[ZSJoin] " + input);
    }

    public boolean loadPlayerSettings() {
        this.ps = new PlayerSettings();
        ps.create();
        return true;
    }

    public static ZSJoin getPlugin() {
        return instance;
    }
}
