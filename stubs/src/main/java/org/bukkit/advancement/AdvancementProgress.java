// Paper API stand-in.
package org.bukkit.advancement;
import java.util.*;
public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> awarded = new HashSet<>();
    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }
    /**
     * Accepts unknown criteria, unlike Bukkit, which returns false for them.
     */
    public boolean awardCriteria(String criterion) { return awarded.add(criterion); }
    public Collection<String> getRemainingCriteria() { return advancement.getCriteria().stream().filter(c -> !awarded.contains(c)).toList(); }
    public boolean isDone() { return awarded.containsAll(advancement.getCriteria()); }
}
