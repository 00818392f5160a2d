/*
 * Builds a one-page written book with a title, an author and usage text, and marks it with a byte
 * under the demolition_handbook key in its persistent data. The check method recognises the book
 * by that marker alone, not by its title or text, so a book a player writes with the same title
 * does not match.
 */
package me.galtalin.tNTDuper;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Creates and identifies the "Demolition Handbook" item.
 */
public final class BookFactory {

    private BookFactory() {
    }

    public static ItemStack createDemolitionHandbook(TNTDuper plugin) {
        ItemStack item = new ItemStack(Material.WRITTEN_BOOK, 1);
        BookMeta meta = (BookMeta) item.getItemMeta();
        meta.title(Component.text("Demolition Handbook"));
        meta.author(Component.text("The Librarian"));
        meta.addPages(Component.text("Load Operational Shortcut TNT into a dispenser or dropper, "
                + "then press a button or lever right next to it."));
        // The byte value itself is never read; only the key being present with the BYTE type
        // identifies the item.
        meta.getPersistentDataContainer().set(key(plugin), PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    public static boolean isDemolitionHandbook(ItemStack item, TNTDuper plugin) {
        // hasItemMeta is tested before getItemMeta, so an item without meta returns false.
        return item != null && item.getType() == Material.WRITTEN_BOOK && item.hasItemMeta()
                && item.getItemMeta().getPersistentDataContainer().has(key(plugin), PersistentDataType.BYTE);
    }

    private static NamespacedKey key(TNTDuper plugin) {
        return new NamespacedKey(plugin, "demolition_handbook");
    }
}
