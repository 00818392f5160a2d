// Paper API stand-in.
package org.bukkit;
import java.util.UUID;
/**
 * Concrete class here; Bukkit's OfflinePlayer is an interface.
 */
public class OfflinePlayer {
    private final UUID uniqueId;
    private final String name;
    public OfflinePlayer(UUID uniqueId, String name) { this.uniqueId = uniqueId; this.name = name; }
    public UUID getUniqueId() { return uniqueId; }
    public String getName() { return name; }
}
