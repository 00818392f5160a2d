// Paper API stand-in.
package org.bukkit.entity;
public class Villager extends AbstractVillager {
    public enum Profession { FARMER, LIBRARIAN }
    private final Profession profession;
    public Villager(Profession profession) { this.profession = profession; }
    public Profession getProfession() { return profession; }
}
