/*
 * Tests the plugin end to end against the stub server. Each test loads a fresh plugin into a
 * temporary plugins folder and joins a player named Steve. It then drives the tntduper command,
 * tab completion, player interact events and villager trade events directly. It checks the
 * replies, inventories, saved config and advancement progress. Calling start() again inside a test
 * loads the plugin once more from the same folder, which is how the tests check that settings
 * survive a restart.
 */
package me.galtalin.tNTDuper;

import static org.bukkit.Material.*;
import static org.bukkit.block.BlockFace.*;
import static org.bukkit.entity.Villager.Profession.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class TNTDuperTest {

    /**
     * JUnit supplies a new empty directory for each test, and it serves as the plugins folder.
     */
    @TempDir
    File plugins;
    TNTDuper plugin;
    Player steve;
    /**
     * Collects each reply the command sends; out::add can act as the sender because CommandSender
     * has a single method.
     */
    final List<String> out = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        plugin = (TNTDuper) JavaPluginLoader.load(plugins);
        steve = Bukkit.join("Steve");
    }

    private String run(String... args) {
        // Cleared first so the returned text holds only this call's replies, joined by newlines.
        out.clear();
        plugin.getCommand("tntduper").execute(out::add, "tntduper", args);
        return String.join("\n", out);
    }

    private List<String> tab(String... args) {
        return plugin.getCommand("tntduper").tabComplete(out::add, "tntduper", args);
    }

    private boolean granted() {
        // True only when Steve has been awarded every criterion of use_special_tnt.
        return steve.getAdvancementProgress(Bukkit.getAdvancement(new NamespacedKey(plugin, "use_special_tnt"))).isDone();
    }

    @Test
    void startWritesConfigAndRegistersTheAdvancement() {
        assertTrue(new File(plugins, "TNTDuper/config.yml").exists());
        assertFalse(granted());
    }

    @Test
    void usageLine() {
        assertTrue(run().startsWith("Usage"));
        assertTrue(run("nope").startsWith("Unknown"));
    }

    @Test
    void give() {
        // The name matches Steve regardless of case, and the three items land in the first empty
        // slot, index 0.
        assertEquals("Gave 3 Operational Shortcut TNT to Steve.", run("give", "steve", "3"));
        ItemStack item = steve.getInventory().getContents()[0];
        assertEquals(3, item.getAmount());
        assertEquals(Component.text("Operational Shortcut", NamedTextColor.GOLD), item.getItemMeta().displayName());
        assertTrue(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES) && TntFactory.isOperationalShortcut(item, plugin));
        assertTrue(run("give", "Steve").startsWith("Usage"));
        assertEquals("Player not found: Alex", run("give", "Alex", "3"));
        // Amounts 0 and 65 must give identical replies, so both ends of the allowed amount range
        // are handled the same way.
        assertEquals(run("give", "Steve", "0"), run("give", "Steve", "65"));
        assertEquals("Invalid amount: x", run("give", "Steve", "x"));
        // With all 36 slots full of stone nothing fits, so the reply reports the count actually
        // given: 0.
        for (int slot = 0; slot < 36; slot++) steve.getInventory().setItem(slot, new ItemStack(STONE, 64));
        assertEquals("Gave 0 Operational Shortcut TNT to Steve.", run("give", "Steve", "3"));
    }

    @Test
    void allowAndDenySurviveRestart() throws Exception {
        // deny and then allow moves Steve from one list to the other; a second allow must report
        // that he is already listed.
        assertEquals("Steve has been added to the denylist.", run("deny", "Steve"));
        assertEquals("Steve has been added to the allowlist.", run("allow", "Steve"));
        assertTrue(run("allow", "Steve").contains("already"));
        // Ghost never joined, so getOfflinePlayerIfCached gives null and the name cannot be
        // resolved.
        assertTrue(run("deny", "Ghost").contains("could not be resolved"));
        // Loading the plugin again from the same folder shows that the lists were saved to disk.
        start();
        assertEquals("Allowlist (1 players):\n  - Steve", run("allowlist"));
        assertEquals("Denylist is empty.", run("denylist"));
    }

    @Test
    void enabledAndDisabledAreSaved() throws Exception {
        // A new config starts with enabled set to true.
        assertEquals("TNTDuper is already enabled.", run("enabled"));
        assertEquals("TNTDuper has been disabled.", run("disabled"));
        start();
        assertEquals("TNTDuper has been enabled.", run("enabled"));
    }

    @Test
    void confiscationTakesTheTntFromDeniedPlayersOnly() throws Exception {
        Player alex = Bukkit.join("Alex");
        // Steve ends up with 5 shortcut TNT in slot 0 and 2 plain TNT in slot 1, and Alex holds 5
        // shortcut TNT but is not denied.
        run("give", "Steve", "5");
        run("give", "Alex", "5");
        steve.getInventory().addItem(new ItemStack(TNT, 2));
        run("deny", "Steve");
        assertTrue(run("confiscate", "maybe").startsWith("Usage"));
        // Turning confiscation on must clear only Steve's slot 0; his plain TNT and Alex's
        // shortcut TNT stay.
        run("confiscate", "enabled");
        assertNull(steve.getInventory().getContents()[0]);
        assertNotNull(steve.getInventory().getContents()[1]);
        assertNotNull(alex.getInventory().getContents()[0]);
        start();
        assertEquals("Confiscation is already enabled.", run("confiscate", "enabled"));
    }

    @Test
    void reloadReadsEditsFromDisk() throws Exception {
        UUID stranger = UUID.randomUUID();
        Path config = plugins.toPath().resolve("TNTDuper/config.yml");
        // Edits config.yml as text, which depends on the saved file containing the literal lines
        // enabled: true and denylist: []; the random UUID belongs to no online player, and the
        // listing must print it as it is.
        Files.writeString(config, Files.readString(config)
                .replace("enabled: true", "enabled: false").replace("denylist: []", "denylist: [" + stranger + "]"));
        assertEquals("TNTDuper configuration reloaded.", run("reload"));
        assertEquals("TNTDuper is already disabled.", run("disabled"));
        assertEquals("Denylist (1 players):\n  - " + stranger, run("denylist"));
    }

    @Test
    void tabCompletion() {
        Bukkit.join("Alex");
        // Suggestions are filtered by prefix and keep the command's own order: d gives deny,
        // denylist and disabled.
        assertEquals(List.of("deny", "denylist", "disabled"), tab("d"));
        // Player names match regardless of case; Alex is online but does not start with s.
        assertEquals(List.of("Steve"), tab("give", "s"));
        assertEquals(List.of("enabled"), tab("confiscate", "e"));
        // reload takes no argument, so it offers no suggestions.
        assertEquals(List.of(), tab("reload", ""));
    }

    /**
     * Puts the trigger at 0,64,0 in a new world and the container on the given face; a loaded
     * container holds one Operational Shortcut TNT.
     */
    private Block trigger(Material type, BlockFace face, Material container, boolean loaded) {
        Block trigger = new World().getBlockAt(0, 64, 0);
        trigger.setType(type);
        trigger.getRelative(face).setType(container);
        if (loaded) {
            ((Container) trigger.getRelative(face).getState()).getInventory().addItem(TntFactory.createOperationalShortcut(plugin));
        }
        return trigger;
    }

    private boolean press(Block block, Action action, EquipmentSlot hand) {
        PlayerInteractEvent event = new PlayerInteractEvent(steve, action, block, hand);
        Bukkit.getPluginManager().callEvent(event);
        // Reports whether any listener cancelled the press.
        return event.isCancelled();
    }

    @Test
    void pressNextToLoadedDispenserGrantsTheAdvancement() {
        // Each press before the assertion must not grant the advancement: a container placed only
        // diagonally, an empty dropper, a plain stone block, the off hand and a left click.
        press(trigger(STONE_BUTTON, NORTH_EAST, DISPENSER, true), RIGHT_CLICK_BLOCK, HAND);
        press(trigger(STONE_BUTTON, DOWN, DROPPER, false), RIGHT_CLICK_BLOCK, HAND);
        press(trigger(STONE, DOWN, DROPPER, true), RIGHT_CLICK_BLOCK, HAND);
        Block button = trigger(STONE_BUTTON, DOWN, DROPPER, true);
        button.getRelative(NORTH).setType(DISPENSER);
        press(button, RIGHT_CLICK_BLOCK, OFF_HAND);
        press(button, LEFT_CLICK_BLOCK, HAND);
        assertFalse(granted());
        // Only a main-hand right click on a button with a loaded dropper directly below it grants
        // the advancement.
        press(button, RIGHT_CLICK_BLOCK, HAND);
        assertTrue(granted());
    }

    @Test
    void deniedPlayerPressIsCancelled() {
        run("deny", "Steve");
        // A denied player's press is cancelled and he receives exactly one message.
        assertTrue(press(trigger(LEVER, WEST, DISPENSER, true), RIGHT_CLICK_BLOCK, HAND));
        assertEquals(List.of("You are not allowed to use custom TNT."), steve.getMessages());
    }

    private MerchantRecipe trade(AbstractVillager villager, MerchantRecipe recipe) {
        VillagerAcquireTradeEvent event = new VillagerAcquireTradeEvent(villager, recipe);
        Bukkit.getPluginManager().callEvent(event);
        return event.getRecipe();
    }

    @Test
    void librarianGetsTheHandbookTrade() {
        MerchantRecipe original = new MerchantRecipe(new ItemStack(BOOK, 1), 1);
        Villager librarian = new Villager(LIBRARIAN);
        plugin.getConfig().set("trade-chance", 0.0);
        // With a trade chance of 0 the offered recipe passes through untouched, as the very same
        // object.
        assertSame(original, trade(librarian, original));

        plugin.getConfig().set("trade-chance", 1.0);
        MerchantRecipe recipe = trade(librarian, original);
        assertTrue(BookFactory.isDemolitionHandbook(recipe.getResult(), plugin));
        // With the default settings the handbook trade costs a book plus 20 emeralds, allows 12
        // uses, gives 10 villager xp with an xp reward, and has a 0.05 price multiplier.
        assertEquals(List.of(BOOK, EMERALD, 20, 12, 10, true, 0.05f), List.of(recipe.getIngredients().get(0).getType(),
                recipe.getIngredients().get(1).getType(), recipe.getIngredients().get(1).getAmount(), recipe.getMaxUses(),
                recipe.getVillagerExperience(), recipe.hasExperienceReward(), recipe.getPriceMultiplier()));

        librarian.getRecipes().add(recipe);
        // Once the librarian already has the handbook trade, a new offer is not replaced again.
        assertSame(original, trade(librarian, original));
        // Farmers and plain AbstractVillagers are left alone, and disabling the plugin stops the
        // trade for librarians too.
        assertSame(original, trade(new Villager(FARMER), original));
        assertSame(original, trade(new AbstractVillager(), original));
        run("disabled");
        assertSame(original, trade(new Villager(LIBRARIAN), original));
    }
}
