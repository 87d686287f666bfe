/*
 * Keeps running totals of player joins and quits in statistic.yml inside the plugin's data folder.
 * The file is loaded once; each handler increments its counter in memory, writes the whole file,
 * then logs the new total.
 */
package de.renrifen.zsjoin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Statistic implements Listener {
	
	private final ZSJoin plugin;
	private File file;
	private FileConfiguration conf;
	
	private final String fileName = "statistic.yml";
	
	public Statistic(ZSJoin zsJoin) {
		plugin = zsJoin;
		file = new File(plugin.getDataFolder(), fileName);
		conf = YamlConfiguration.loadConfiguration(file);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Statistik holen
		int countJoin = conf.getInt("countJoin");
		// A missing key reads as 0, so the first join on a fresh file yields 1.
		countJoin++;
		conf.set("countJoin", countJoin);
		save();
		
		plugin.toConsole("A total of " + countJoin + " players joined the server.");
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		int countQuit = conf.getInt("countQuit");
		countQuit++;
		conf.set("countQuit", countQuit);
		save();
		
		plugin.toConsole("A total of " + countQuit + " players left the server.");
	}
	
	private void save() {
		try {
			conf.save(file);
		} catch (IOException e) {
			// The in-memory count still advanced, so the next successful save writes it too.
			plugin.getLogger().warning("Unable to save statistic.yml");
		}
	}

}
