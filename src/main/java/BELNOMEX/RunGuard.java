/*
 * Runs /belnomex clear or /belnomex restart for senders with the alert permission. Each action has
 * its own cooldown key in Main.cooldowns. The key is added before the action runs and stays while
 * its cooldown task waits 1200 ticks, so a repeat in that time gets "Please wait." and no action.
 */
package BELNOMEX;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

final class RunGuard implements CommandExecutor {
    static int flowFlag;

    public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes the command show its usage text. This covers a missing permission,
        // a wrong argument count and, below, an unknown subcommand.
        if (!sender.hasPermission(MessageTexts.alertPermission()) || args.length != 1) {
            return false;
        }
        boolean clear = args[0].equals("clear");
        if (!clear && !args[0].equals("restart")) {
            return false;
        }
        String key = clear ? ClearCooldownTask.key : ResetCooldownTask.key;
        if (Main.cooldowns.contains(key)) {
            sender.sendMessage(MessageTexts.prefix() + MessageTexts.format("&cPlease wait."));
            return true;
        }
        Main.cooldowns.add(key);
        Runnable cooldown;
        if (clear) {
            System.gc();
            sender.sendMessage(MessageTexts.prefix() + MessageTexts.format("&aMemory cleared."));
            cooldown = new ClearCooldownTask(this);
        } else {
            new BroadcastTask().run();
            cooldown = new ResetCooldownTask(this);
        }
        Main.getInstance().getServer().getScheduler()
                .scheduleSyncDelayedTask(Main.getInstance(), cooldown, 1200L);
        return true;
    }
}
