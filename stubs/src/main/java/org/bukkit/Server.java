// Stand-in for a Bukkit server: runs the plug-in jar in plugins/ from its console (README.md).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();
    private final Sender console = new Sender(null);
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
    }

    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, keys) -> commands.put(name, new Command(keys.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
        plugin.onEnable();
    }

    /**
     * Returns the server itself; Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * The plugin argument is ignored here, while Bukkit records each listener under its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> out.println(fire(new PlayerJoinEvent(new User(words[1]))).getJoinMessage());
            case "quit" -> out.println(fire(new PlayerQuitEvent(new User(words[1]))).getQuitMessage());
            case "op" -> ops.add(words[1]);
            case "as" -> dispatch(new User(words[1]), words[2]);
            default -> dispatch(console, line);
        }
    }

    private <T> T fire(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every matching handler runs in registration and reflection order, with no
                // EventPriority ordering as in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    private void dispatch(CommandSender sender, String line) {
        String[] args = line.split(" +");
        commands.get(args[0]).execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    // Undeclared permissions: the console (no name) and ops hold them.
    private class Sender implements CommandSender {
        private final String name;

        Sender(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            out.println(name == null ? message : name + ": " + message);
        }

        public boolean hasPermission(String permission) {
            return name == null || ops.contains(name);
        }

        public String getName() {
            return name;
        }
    }

    private class User extends Sender implements Player {
        User(String name) {
            super(name);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        File folder = new File("plugins");
        File jar = folder.listFiles((dir, name) -> name.endsWith(".jar"))[0];
        server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }
}
