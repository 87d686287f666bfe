/*
 * Routes the zsj command by its first argument to a registered SubCommand, which receives the full
 * argument array including that first word. A false result from here makes the server print the
 * command's usage text.
 */
package de.renrifen.zsjoin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
    private final Map<String, SubCommand> commands = new HashMap<>();

    public void registerCommand(String name, SubCommand command) {
        // A second registration under the same name replaces the first, and lookup matches the
        // name exactly, with case.
        commands.put(name, command);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // No or an unknown sub-command: false, so the server shows the usage.
        SubCommand command = args.length == 0 ? null : commands.get(args[0]);
        return command != null && command.onCommand(sender, cmd, args);
    }
}
