/*
 * Plug-in entry point: onEnable stores the instance for static access, binds the belnomex command
 * to RunGuard and runs MemoryAlertTask every 600 ticks after a first 600-tick wait. The static
 * fields hold the cooldown keys and the per-name warning counts that the other classes share.
 */
package BELNOMEX;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    static Runtime runtime = Runtime.getRuntime();
    static boolean checking;
    static final Set<String> cooldowns = new HashSet<>();
    private static final HashMap<String, Short> warningCounts = new HashMap<>();
    private static Main instance;

    static Main getInstance() {
        return instance;
    }

    static HashMap<String, Short> getWarningCounts() {
        return warningCounts;
    }

    public void onEnable() {
        // Set first, because getInstance() returns null until onEnable has run.
        instance = this;
        getCommand("belnomex").setExecutor(new RunGuard());
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new MemoryAlertTask(this), 600L, 600L);
    }
}
