// Stand-in for Bukkit's FileConfiguration: no config.yml, so no values.
package org.bukkit.configuration.file;

public class FileConfiguration {

    public String getString(String path) {
        return path.isEmpty() ? toString() : null;
    }

    public int getInt(String path) {
        return 0;
    }

    public long getLong(String path) {
        return 0L;
    }
}
