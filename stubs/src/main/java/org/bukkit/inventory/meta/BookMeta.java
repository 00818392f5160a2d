// Paper API stand-in.
package org.bukkit.inventory.meta;
import java.util.*;
import net.kyori.adventure.text.Component;
public class BookMeta extends ItemMeta {
    private final List<Component> pages = new ArrayList<>();
    private Component title;
    private Component author;
    /**
     * Returns void here; Paper's title and author return the meta.
     */
    public void title(Component title) { this.title = title; }
    public void author(Component author) { this.author = author; }
    public void addPages(Component... pages) { this.pages.addAll(List.of(pages)); }
}
