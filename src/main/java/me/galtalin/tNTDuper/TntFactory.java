package me.galtalin.tNTDuper;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Creates and identifies the "Operational Shortcut" item.
 * <p>
 * The item is a TNT stack of size 4 with a gold display name, a single lore line, and a PersistentDataContainer flag
 * by which it is identified instead of by its display name.
 */
public final class TntFactory {

    /**
     * This is a static utility class and is never instantiated.
     */
    private TntFactory() {
    }

    /**
     * Creates a freshly built Operational Shortcut stack.
     */
    public static ItemStack createOperationalShortcut(TNTDuper plugin) {
        // Each freshly built stack holds 4 TNT; the give command overrides this count.
        ItemStack item = new ItemStack(Material.TNT, 4);
        ItemMeta meta = item.getItemMeta();

        // Display name
        meta.displayName(Component.text("Operational Shortcut", NamedTextColor.GOLD));

        // Lore
        meta.lore(List.of(
                Component.text("A triumph of laziness over logistics.")
        ));

        // Hide Attributes flag
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        // PersistentDataContainer flag
        meta.getPersistentDataContainer().set(
                new NamespacedKey(plugin, "operational_shortcut"),
                PersistentDataType.BYTE,
                (byte) 1
        );

        // The meta must be written back here, or the edits above never reach the item.
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Returns {@code true} if the given ItemStack is an Operational Shortcut identified by the PDC flag.
     */
    public static boolean isOperationalShortcut(ItemStack item, TNTDuper plugin) {
        // Null, non-TNT or meta-less stacks are rejected before the meta is read. A meta-less
        // stack cannot carry the flag.
        if (item == null || item.getType() != Material.TNT || !item.hasItemMeta()) {
            return false;
        }
        ItemMeta meta = item.getItemMeta();
        // Only the presence of a BYTE under this key is tested, and its value is ignored. The key
        // string must match the one in createOperationalShortcut, or existing items stop being
        // recognised.
        return meta.getPersistentDataContainer().has(
                new NamespacedKey(plugin, "operational_shortcut"),
                PersistentDataType.BYTE
        );
    }
}
