package me.galtalin.tNTDuper;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Detects when a player right-clicks a button or lever whose adjacent dispenser or dropper contains Operational
 * Shortcut TNT, and grants the special TNT advancement.
 * <p>
 * This listener does <b>not</b> check the TNT enabled flag.
 */
public final class RedstoneTriggerListener implements Listener {

    private final TNTDuper plugin;

    public RedstoneTriggerListener(TNTDuper plugin) {
        this.plugin = plugin;
    }

    // --- PlayerInteractEvent ---

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The event fires once for each hand, so only the main-hand pass is handled. This keeps
        // the denial message and the advancement grant to one per click.
        if (event.getHand() != EquipmentSlot.HAND) {
            return; // ignore offhand
        }
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return; // only block interactions
        }

        Block clicked = event.getClickedBlock();
        if (clicked == null) {
            return;
        }

        Material type = clicked.getType();
        // This matches every material whose name ends in _BUTTON, plus the lever. Pressure plates,
        // tripwires and other triggers are ignored.
        if (!isManualRedstoneTrigger(type)) {
            return;
        }

        // Found a manual redstone trigger. Check if directly attached to a dispenser
        // or dropper.
        Block attachedTarget = findDirectlyAttachedDispenserOrDropper(clicked);
        if (attachedTarget == null) {
            return;
        }

        if (!containsOperationalShortcut(attachedTarget)) {
            return;
        }

        // Grant advancement if the player is allowed to use the feature.
        Player player = event.getPlayer();
        // Access is checked only once Operational Shortcut TNT has been found. Denied players can
        // still press unrelated buttons and levers, and only these presses are cancelled.
        if (plugin.getAccessManager().isDenied(player)) {
            // Denied players cannot trigger — cancel interaction if the dispenser holds
            // Operational Shortcut.
            event.setCancelled(true);
            player.sendMessage("You are not allowed to use custom TNT.");
            return;
        }

        plugin.getAdvancementManager().grantUseSpecialTnt(player);
    }

    // --- Helpers ---

    private boolean isManualRedstoneTrigger(Material material) {
        String name = material.name();
        return name.endsWith("_BUTTON") || material == Material.LEVER;
    }

    /**
     * Returns the first dispenser or dropper next to the trigger block holding Operational Shortcut TNT, or null.
     */
    private Block findDirectlyAttachedDispenserOrDropper(Block trigger) {
        // Only the six direct neighbours are checked, in this order.
        for (BlockFace face : new BlockFace[] {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH,
                BlockFace.WEST, BlockFace.UP, BlockFace.DOWN}) {
            Block relative = trigger.getRelative(face);
            Material type = relative.getType();
            if ((type == Material.DISPENSER || type == Material.DROPPER) && containsOperationalShortcut(relative)) {
                return relative;
            }
        }
        return null;
    }

    private boolean containsOperationalShortcut(Block block) {
        // Any block that is not a Container (for example, a non-dispensing block) counts as
        // holding no Operational Shortcut.
        if (!(block.getState() instanceof Container container)) {
            return false;
        }
        Inventory inventory = container.getInventory();
        // Empty slots can come back as null entries. isOperationalShortcut returns false for
        // those.
        for (ItemStack item : inventory.getContents()) {
            if (TntFactory.isOperationalShortcut(item, plugin)) {
                return true;
            }
        }
        return false;
    }
}
