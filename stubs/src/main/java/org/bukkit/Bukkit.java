// Paper API stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
public final class Bukkit {
    private static final List<Player> players = new ArrayList<>();
    static final Map<NamespacedKey, Advancement> advancements = new HashMap<>();
    private static PluginManager pluginManager;
    public static void reset() { players.clear(); advancements.clear(); pluginManager = new PluginManager(); }
    public static Player join(String name) { Player player = new Player(name); players.add(player); return player; }
    public static Player getPlayerExact(String name) { return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }
    public static Collection<Player> getOnlinePlayers() { return players; }
    /**
     * Only online players resolve in this stub; Paper also finds cached offline players.
     */
    public static OfflinePlayer getOfflinePlayerIfCached(String name) { return getPlayerExact(name); }
    public static OfflinePlayer getOfflinePlayer(UUID id) {
        for (Player player : players) if (player.getUniqueId().equals(id)) return player;
        return new OfflinePlayer(id, null);
    }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static UnsafeValues getUnsafe() { return new UnsafeValues(); }
    public static Advancement getAdvancement(NamespacedKey key) { return advancements.get(key); }
}
