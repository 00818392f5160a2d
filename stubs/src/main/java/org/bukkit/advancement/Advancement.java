// Paper API stand-in.
package org.bukkit.advancement;
import java.util.Collection;
public interface Advancement { Collection<String> getCriteria(); }
