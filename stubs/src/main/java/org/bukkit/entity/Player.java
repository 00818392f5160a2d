// Paper API stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.OfflinePlayer;
import org.bukkit.advancement.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
public class Player extends OfflinePlayer implements CommandSender {
    private final Inventory inventory = new Inventory(36);
    private final List<String> messages = new ArrayList<>();
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    /**
     * The UUID comes from the name bytes alone; offline-mode servers hash "OfflinePlayer:" plus
     * the name.
     */
    public Player(String name) { super(UUID.nameUUIDFromBytes(name.getBytes()), name); }
    public Inventory getInventory() { return inventory; }
    public void sendMessage(String message) { messages.add(message); }
    public List<String> getMessages() { return messages; }
    public AdvancementProgress getAdvancementProgress(Advancement advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }
}
