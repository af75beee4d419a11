// Stand-in for Bukkit's Player; it keeps the chat components it gets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public final List<BaseComponent[]> components = new ArrayList<>();

    public Player(String name, boolean op) {
        super(name, op);
    }

    /**
     * Returns the player itself, whereas Bukkit returns a separate Player.Spigot object.
     */
    public Player spigot() {
        return this;
    }

    public void sendMessage(BaseComponent... parts) {
        components.add(parts);
        sendMessage(BaseComponent.toLegacyText(parts));
    }
}
