/*
 * Stores two lists of player UUIDs in the plugin config, under the paths allowlist and denylist,
 * and takes Operational Shortcut TNT away from players on the denylist. allowPlayer and denyPlayer
 * both go through addToList. addToList resolves the name to a cached player, adds the UUID to one
 * list and drops it from the other, so these calls never leave a player on both lists. It then
 * saves the config. Reads parse the stored strings into a new set on every call, so lists reloaded
 * from disk take effect at once.
 */
package me.galtalin.tNTDuper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps the allowlist and the denylist, and confiscates TNT from denied players.
 */
public final class AccessManager {

    private final TNTDuper plugin;

    public AccessManager(TNTDuper plugin) {
        this.plugin = plugin;
    }

    public boolean allowPlayer(String name) {
        return addToList(name, "allowlist", "denylist");
    }

    public boolean denyPlayer(String name) {
        return addToList(name, "denylist", "allowlist");
    }

    public Set<UUID> getAllowlist() {
        return readList("allowlist");
    }

    public Set<UUID> getDenylist() {
        return readList("denylist");
    }

    public boolean isDenied(Player player) {
        return getDenylist().contains(player.getUniqueId());
    }

    public void confiscateFromPlayer(Player player) {
        // Does nothing unless the confiscation setting is on and the player is on the denylist;
        // the denylist is re-read from the config on each call.
        if (!plugin.getConfigManager().isConfiscateDeniedPlayerTnt() || !isDenied(player)) {
            return;
        }
        ItemStack[] contents = player.getInventory().getContents();
        // Walks every slot of the getContents snapshot and clears a matching slot by its index
        // through setItem; plain TNT that fails the TntFactory check is left in place.
        for (int slot = 0; slot < contents.length; slot++) {
            if (TntFactory.isOperationalShortcut(contents[slot], plugin)) {
                player.getInventory().setItem(slot, null);
            }
        }
    }

    private boolean addToList(String name, String path, String otherPath) {
        // Only a name the server already has cached resolves; an unknown name returns false and
        // nothing is written.
        OfflinePlayer player = Bukkit.getOfflinePlayerIfCached(name);
        if (player == null) {
            return false;
        }
        Set<UUID> list = readList(path);
        // If the UUID is already on the target list, the method returns false before anything is
        // written.
        if (!list.add(player.getUniqueId())) {
            return false;
        }
        Set<UUID> other = readList(otherPath);
        other.remove(player.getUniqueId());
        writeList(path, list);
        writeList(otherPath, other);
        // Both lists are set in memory first, so one saveConfig call writes the move as a whole.
        plugin.saveConfig();
        return true;
    }

    private Set<UUID> readList(String path) {
        // Every stored string must be a valid UUID, because UUID.fromString throws
        // IllegalArgumentException on any other entry; the LinkedHashSet keeps the file order and
        // merges duplicates.
        return plugin.getConfig().getStringList(path).stream()
                .map(UUID::fromString)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private void writeList(String path, Set<UUID> list) {
        plugin.getConfig().set(path, list.stream().map(UUID::toString).toList());
    }
}
