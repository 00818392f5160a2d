// Paper API stand-in.
package org.bukkit.block;
import org.bukkit.*;
import org.bukkit.inventory.Inventory;
public class Block {
    private final World world;
    private final int x, y, z;
    private final Inventory inventory = new Inventory(9);
    private Material type = Material.AIR;
    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ); }
    /**
     * Only dispensers and droppers yield Containers; Paper also has chests.
     */
    public BlockState getState() { return type == Material.DISPENSER || type == Material.DROPPER ? (Container) () -> inventory : new BlockState() { }; }
}
