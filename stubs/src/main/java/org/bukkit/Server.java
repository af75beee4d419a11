// Stand-in for a Bukkit server: loads the plug-in from plugin.yml; main() is the start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Player> players = new ArrayList<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final Map<String, Command> commands = new HashMap<>();
    private boolean stopped;

    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Object name : declared.keySet()) {
            commands.put((String) name, new Command(String.valueOf(((Map<?, ?>) declared.get(name)).get("usage"))));
        }
        Class<?> main = Class.forName((String) description.get("main"));
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Sends only to online players and returns nothing. Bukkit's broadcastMessage also reaches the
     * console and returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        for (Player player : players) {
            player.sendMessage(message);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Only sets the stopped flag and prints a line; Bukkit's shutdown stops the server.
     */
    public void shutdown() {
        stopped = true;
        System.out.println("Stopping the server");
    }

    public boolean isStopped() {
        return stopped;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        String name = args.length > 0 ? args[0] : "admin";
        Player player = new Player(name, true);
        server.players.add(player);
        System.out.println(name + " joined the game");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        while (!server.stopped) {
            while (input.ready()) {
                String line = input.readLine();
                server.dispatchCommand(player, line.startsWith("/") ? line.substring(1) : line);
            }
            server.scheduler.tick();
            Thread.sleep(50);
        }
    }
}
