/*
 * Plugin entry point that writes the default config and builds the three managers. It registers
 * the trade and redstone listeners and uses one object as both executor and tab completer of the
 * tntduper command. The other classes reach the settings and lists through its getters.
 */
package me.galtalin.tNTDuper;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plug-in.
 */
public final class TNTDuper extends JavaPlugin {

    private ConfigManager configManager;
    private AccessManager accessManager;
    private AdvancementManager advancementManager;

    @Override
    public void onEnable() {
        // config.yml has to exist before the managers and listeners read settings from it.
        saveDefaultConfig();
        configManager = new ConfigManager(this);
        accessManager = new AccessManager(this);
        // AdvancementManager loads the advancement in its constructor, so it exists before any
        // listener can grant it.
        advancementManager = new AdvancementManager(this);

        Bukkit.getPluginManager().registerEvents(new VillagerTradeListener(this), this);
        Bukkit.getPluginManager().registerEvents(new RedstoneTriggerListener(this), this);

        TNTDuperCommand command = new TNTDuperCommand(this);
        getCommand("tntduper").setExecutor(command);
        getCommand("tntduper").setTabCompleter(command);
    }

    public void reloadPluginConfig() {
        reloadConfig();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public AccessManager getAccessManager() {
        return accessManager;
    }

    public AdvancementManager getAdvancementManager() {
        return advancementManager;
    }
}
