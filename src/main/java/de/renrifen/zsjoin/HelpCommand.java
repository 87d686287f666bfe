/*
 * Handles the help subcommand. Senders without "zsjoin.help" are refused, and only those who also
 * hold "zsjoin.set" see the usage lines for setting join and quit messages.
 */
package de.renrifen.zsjoin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class HelpCommand extends SubCommand {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String args[]) {
        if(!sender.hasPermission("zsjoin.help")) {
            sender.sendMessage("No permissions.");
            return true;
        }
        
        // A sender who has the help permission but not the set permission gets no output at all.
        if(sender.hasPermission("zsjoin.set")) {
            sender.sendMessage(ChatColor.GREEN+"*~~--__ ZSJoin help __--~~*");
            sender.sendMessage(" ");
            sender.sendMessage("/zsj set join [msg]");
            sender.sendMessage("/zsj set quit [msg]");
            return true;
        }
        return true;
    }

    @Override
    public String getPermission() {
        return "zsjoin.help";
    }
}
