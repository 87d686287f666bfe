/*
 * Lets a player store a personal join or quit message. After the player and permission checks, it
 * joins the words after "set <join|quit>" into one message, stores it under the sender's name
 * through PlayerSettings and calls save. Returning false signals wrong usage.
 */
package de.renrifen.zsjoin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCommand extends SubCommand {
    PlayerSettings settings;
    public SetCommand(PlayerSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String args[]) {
        if(!(sender instanceof Player)) {
            sender.sendMessage("Command for players only.");
            return true;
        }
        
        if(!sender.hasPermission("zsjoin.set")) {
            sender.sendMessage("No permissions.");
            return true;
        }
        
        // args[1] is read as the message type, so at least one message word must follow it; "set
        // join" alone has length 2 and is rejected.
        if(args.length <= 2) {
            return false;
        }
        
        String message = "";
        
        // Join all arguments after "set <join|quit>" with single spaces
        int i = 0;
        // For ["set","join","Hello","there"], indexes 0 and 1 are skipped, "Hello" is added with
        // no leading space and "there" gets one, giving "Hello there".
        for(String elem : args) {
            if(i <= 1) {
                i++;
            } else if(i == 2) {
                i++;
                message += elem;
            } else {
                message += " ";
                message += elem;
            }
        }
        
        if(args[1].equalsIgnoreCase("join")) {
            settings.setJoin(sender.getName(), message);
            settings.save();
            return true;
        } else if(args[1].equalsIgnoreCase("quit")) {
            settings.setQuit(sender.getName(), message);
            settings.save();
            return true;
        }
        // Any type other than join or quit stores nothing and returns false.
        return false;
    }

    @Override
    public String getPermission() {
        return "zsjoin.set";
    }
}
