// Paper API stand-in.
package org.bukkit.inventory;
import java.util.*;
public class Inventory {
    private final ItemStack[] contents;
    public Inventory(int size) { contents = new ItemStack[size]; }
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        var left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            // Unlike Bukkit, never merges into existing stacks and needs empty slots.
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) left.put(i, items[i]); else contents[slot] = items[i];
        }
        return left;
    }
    public ItemStack[] getContents() { return contents.clone(); }
    public void setItem(int slot, ItemStack item) { contents[slot] = item; }
}
