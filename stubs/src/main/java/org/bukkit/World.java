// Paper API stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.block.Block;
/**
 * Concrete class here; Bukkit's World is an interface.
 */
public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z)); }
}
