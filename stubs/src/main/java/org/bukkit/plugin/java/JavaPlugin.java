// Paper API stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
public abstract class JavaPlugin implements Plugin {
    final Map<String, Command> commands = new HashMap<>();
    String name;
    File configFile;
    private FileConfiguration config;
    private static void io(Callable<?> action) {
        try {
            action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    public void onEnable() { }
    public String getName() { return name; }
    public Command getCommand(String name) { return commands.get(name); }
    public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        if (!configFile.exists()) io(() -> Files.copy(getResource("config.yml"), configFile.toPath()));
    }
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
    /**
     * Unlike Paper, this does not attach the bundled config.yml as defaults.
     */
    public void reloadConfig() { io(() -> config = FileConfiguration.load(configFile)); }
    /**
     * A failed save throws here, whereas Paper only logs it.
     */
    public void saveConfig() { io(() -> getConfig().save(configFile)); }
}
