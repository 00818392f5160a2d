// Paper API stand-in.
package org.bukkit.inventory;
import java.util.*;
public class MerchantRecipe {
    private final ItemStack result;
    private final int maxUses;
    private final List<ItemStack> ingredients = new ArrayList<>();
    private int villagerExperience;
    private boolean experienceReward;
    private float priceMultiplier;
    public MerchantRecipe(ItemStack result, int maxUses) { this.result = result; this.maxUses = maxUses; }
    public ItemStack getResult() { return result; }
    public int getMaxUses() { return maxUses; }
    /**
     * No two-ingredient limit here, while Bukkit rejects a third ingredient.
     */
    public void addIngredient(ItemStack item) { ingredients.add(item); }
    public List<ItemStack> getIngredients() { return ingredients; }
    public int getVillagerExperience() { return villagerExperience; }
    public void setVillagerExperience(int villagerExperience) { this.villagerExperience = villagerExperience; }
    public boolean hasExperienceReward() { return experienceReward; }
    public void setExperienceReward(boolean experienceReward) { this.experienceReward = experienceReward; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public void setPriceMultiplier(float priceMultiplier) { this.priceMultiplier = priceMultiplier; }
}
