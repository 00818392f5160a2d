// Paper API stand-in.
package org.bukkit.persistence;
public interface PersistentDataType<P, C> {
    PersistentDataType<Byte, Byte> BYTE = () -> Byte.class;
    /**
     * Lacks Bukkit's primitive-type and conversion methods.
     */
    Class<C> getComplexType();
}
