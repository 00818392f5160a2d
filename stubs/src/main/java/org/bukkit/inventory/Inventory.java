// Paper API stand-in.
package org.bukkit.inventory;
public class Inventory {
    private final ItemStack[] contents;
    public Inventory(int size) { contents = new ItemStack[size]; }
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < contents.length; slot++) {
                if (contents[slot] == null) { contents[slot] = item; break; }
            }
        }
    }
    public ItemStack[] getContents() { return contents.clone(); }
    public void setItem(int slot, ItemStack item) { contents[slot] = item; }
}
