/*
 * Wraps the plugin config with one typed getter for each setting. Each getter reads the live
 * in-memory value, so a reload takes effect at once. The two setters write the value and save the
 * whole file immediately.
 */
package me.galtalin.tNTDuper;

/**
 * Reads and saves the settings in config.yml.
 */
public final class ConfigManager {

    private final TNTDuper plugin;

    public ConfigManager(TNTDuper plugin) {
        this.plugin = plugin;
    }

    public boolean isTntEnabled() {
        return plugin.getConfig().getBoolean("enabled");
    }

    public void setTntEnabled(boolean enabled) {
        set("enabled", enabled);
    }

    public boolean isConfiscateDeniedPlayerTnt() {
        return plugin.getConfig().getBoolean("confiscate-denied-player-tnt");
    }

    public void setConfiscateDeniedPlayerTnt(boolean confiscate) {
        set("confiscate-denied-player-tnt", confiscate);
    }

    public double getTradeChance() {
        return plugin.getConfig().getDouble("trade-chance");
    }

    public int getMaxUses() {
        return plugin.getConfig().getInt("max-uses");
    }

    public int getEmeraldCost() {
        return plugin.getConfig().getInt("emerald-cost");
    }

    public int getVillagerXp() {
        return plugin.getConfig().getInt("villager-xp");
    }

    public boolean isRewardXp() {
        return plugin.getConfig().getBoolean("reward-xp");
    }

    /**
     * Saving on each set also writes to disk any other in-memory config changes made since the
     * last save.
     */
    private void set(String path, Object value) {
        plugin.getConfig().set(path, value);
        plugin.saveConfig();
    }
}
