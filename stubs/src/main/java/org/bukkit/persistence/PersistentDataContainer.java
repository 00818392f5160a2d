// Paper API stand-in.
package org.bukkit.persistence;
import java.util.*;
import org.bukkit.NamespacedKey;
public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();
    /**
     * Ignores the type argument, unlike Paper, which converts values to primitives.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { values.put(key, value); }
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) { return type.getComplexType().isInstance(values.get(key)); }
}
