// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final FileConfiguration config = new FileConfiguration();

    public Server getServer() {
        return server;
    }

    /**
     * Never reads config.yml, unlike Bukkit's getConfig.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public abstract void onEnable();
}
