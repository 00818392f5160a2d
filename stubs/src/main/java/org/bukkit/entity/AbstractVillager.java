// Paper API stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.inventory.MerchantRecipe;
public class AbstractVillager {
    private final List<MerchantRecipe> recipes = new ArrayList<>();
    /**
     * Returns the live mutable list; Bukkit's list is immutable.
     */
    public List<MerchantRecipe> getRecipes() { return recipes; }
}
