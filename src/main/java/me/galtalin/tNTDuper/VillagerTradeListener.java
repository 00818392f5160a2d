package me.galtalin.tNTDuper;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Material;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

/**
 * Listens for villager trade acquisition and replaces the newly acquired trade with the Demolition Handbook trade
 * for eligible librarian villagers based on the configured chance.
 */
public final class VillagerTradeListener implements Listener {

    private final TNTDuper plugin;

    public VillagerTradeListener(TNTDuper plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onVillagerAcquireTrade(VillagerAcquireTradeEvent event) {
        // If the TNTDuper feature is disabled, listener is a no-op.
        if (!plugin.getConfigManager().isTntEnabled()) {
            return;
        }

        // Wandering traders are AbstractVillagers but not Villagers, so they never get this trade.
        if (!(event.getEntity() instanceof Villager villager)) {
            return;
        }
        if (villager.getProfession() != Villager.Profession.LIBRARIAN) {
            return;
        }
        // A librarian gets at most one Demolition Handbook trade. Its recipes are checked before
        // this event's recipe is added.
        if (villagerAlreadyHasHandbookTrade(villager)) {
            return;
        }

        ConfigManager config = plugin.getConfigManager();
        // nextDouble() is in [0, 1), so a chance of 0.25 lets about a quarter of events through.
        // Any chance of 1 or more always passes.
        if (ThreadLocalRandom.current().nextDouble() > config.getTradeChance()) {
            return;
        }

        // Build the trade.
        MerchantRecipe recipe = new MerchantRecipe(BookFactory.createDemolitionHandbook(plugin), config.getMaxUses());
        recipe.addIngredient(new ItemStack(Material.BOOK, 1));
        recipe.addIngredient(new ItemStack(Material.EMERALD, config.getEmeraldCost()));
        recipe.setVillagerExperience(config.getVillagerXp());
        recipe.setExperienceReward(config.isRewardXp());
        // This multiplier scales how far demand and reputation move the emerald cost.
        recipe.setPriceMultiplier(0.05f);

        // This replaces the trade the librarian would have gained rather than adding a second one.
        event.setRecipe(recipe);
    }

    /**
     * Returns true if the villager already possesses a Demolition Handbook trade in its current (pre-event) recipes.
     */
    private boolean villagerAlreadyHasHandbookTrade(Villager villager) {
        return villager.getRecipes().stream()
                .anyMatch(recipe -> BookFactory.isDemolitionHandbook(recipe.getResult(), plugin));
    }
}
