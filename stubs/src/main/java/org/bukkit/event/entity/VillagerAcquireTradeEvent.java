// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.AbstractVillager;
import org.bukkit.inventory.MerchantRecipe;
/**
 * Lacks Bukkit's cancellation flag; only the recipe can change.
 */
public class VillagerAcquireTradeEvent {
    private final AbstractVillager entity;
    private MerchantRecipe recipe;
    public VillagerAcquireTradeEvent(AbstractVillager entity, MerchantRecipe recipe) { this.entity = entity; this.recipe = recipe; }
    public AbstractVillager getEntity() { return entity; }
    public MerchantRecipe getRecipe() { return recipe; }
    public void setRecipe(MerchantRecipe recipe) { this.recipe = recipe; }
}
