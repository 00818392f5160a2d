// Paper API stand-in.
package org.bukkit;
import com.google.gson.JsonParser;
import java.util.Collection;
import org.bukkit.advancement.Advancement;
public class UnsafeValues {
    public Advancement loadAdvancement(NamespacedKey key, String json) {
        Collection<String> criteria = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("criteria").keySet();
        // Only criterion names are kept here.
        Advancement advancement = () -> criteria;
        Bukkit.advancements.put(key, advancement);
        return advancement;
    }
}
