/*
 * Contract for subcommands: each one handles its own arguments and names the permission it
 * requires.
 */
package de.renrifen.zsjoin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class SubCommand {
    abstract boolean onCommand(CommandSender sender, Command cmd, String args[]);
    abstract String getPermission();
}
