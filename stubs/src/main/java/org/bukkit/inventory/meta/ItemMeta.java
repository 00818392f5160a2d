// Paper API stand-in.
package org.bukkit.inventory.meta;
import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;
/**
 * A plain class here; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Component displayName;
    private List<Component> lore;
    public Component displayName() { return displayName; }
    public void displayName(Component displayName) { this.displayName = displayName; }
    public void lore(List<Component> lore) { this.lore = lore; }
    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(List.of(itemFlags)); }
    public boolean hasItemFlag(ItemFlag flag) { return flags.contains(flag); }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
