/*
 * Builds one chat line part by part and sends it to a player as BungeeCord components. tooltip()
 * and command() attach to the newest part, so call them after the then() that adds the text they
 * belong to.
 */
package BELNOMEX;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.ComponentBuilder.FormatRetention;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.hover.content.Text;
import org.bukkit.entity.Player;

final class ChatMessageBuilder {
    private final ComponentBuilder builder;

    ChatMessageBuilder(String text) {
        builder = new ComponentBuilder(text);
    }

    ChatMessageBuilder then(String text) {
        // NONE keeps the new part from inheriting the previous part's hover and click events,
        // which the default retention would copy onto it.
        builder.append(text, FormatRetention.NONE);
        return this;
    }

    ChatMessageBuilder tooltip(String text) {
        builder.event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(text)));
        return this;
    }

    ChatMessageBuilder command(String command) {
        builder.event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        return this;
    }

    void send(Player player) {
        player.spigot().sendMessage(builder.create());
    }
}
