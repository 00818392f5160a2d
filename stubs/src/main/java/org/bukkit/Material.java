// Paper API stand-in.
package org.bukkit;
public enum Material { AIR, STONE, TNT, DISPENSER, DROPPER, LEVER, STONE_BUTTON, BOOK, EMERALD, WRITTEN_BOOK }
