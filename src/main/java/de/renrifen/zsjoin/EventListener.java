/*
 * Sets the server's join and quit broadcast for each player. A player's saved custom message is
 * used if present; otherwise the configured default is used, with "<player>" replaced by the
 * player's name. Each joining player is also sent the configured MOTD.
 */
package de.renrifen.zsjoin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener {
    private final ZSJoin plugin;
    private final PlayerSettings playerSettings;
    
    public EventListener(ZSJoin zsJoin, PlayerSettings playerSettings) {
        this.plugin = zsJoin;
        this.playerSettings = playerSettings;
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The default is built on every join, even when a custom message replaces it. replaceAll
        // reads "<player>" as a regex that matches only that literal text, so "<player> joined"
        // for Steve becomes "Steve joined".
        String basic = plugin.getConfig().getString("zsjoin.msg-join").replaceAll("<player>", event.getPlayer().getName());
        String join = playerSettings.getJoin(event.getPlayer().getName());
        
        // A custom message is used as stored, without the <player> substitution; an empty string
        // counts as unset, so the default applies.
        if(join != null && !join.isEmpty()) {
            event.setJoinMessage(join);
        } else {
            event.setJoinMessage(basic);
        }
        
        event.getPlayer().sendMessage(plugin.getConfig().getString("zsjoin.motd")); // MoTD sent to the joining player.
    }
    
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        String basic = plugin.getConfig().getString("zsjoin.msg-quit").replaceAll("<player>", event.getPlayer().getName());
        String quit = playerSettings.getQuit(event.getPlayer().getName());
        
        // Quit follows the same rule as join.
        if(quit != null && !quit.isEmpty()) {
            event.setQuitMessage(quit);
        } else {
            event.setQuitMessage(basic);
        }
    }
}
