// Stand-in for Bukkit 1.8 API org.bukkit.enchantments.Enchantment (stubs/: the host, not the plug-in).
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<Integer, Enchantment> byId = new HashMap<Integer, Enchantment>();
    private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Simple(0, "PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment OXYGEN = new Simple(5, "OXYGEN", 3);
    public static final Enchantment DAMAGE_ALL = new Simple(16, "DAMAGE_ALL", 5);
    public static final Enchantment KNOCKBACK = new Simple(19, "KNOCKBACK", 2);
    public static final Enchantment FIRE_ASPECT = new Simple(20, "FIRE_ASPECT", 2);
    public static final Enchantment DURABILITY = new Simple(34, "DURABILITY", 3);
    public static final Enchantment ARROW_KNOCKBACK = new Simple(49, "ARROW_KNOCKBACK", 2);
    public static final Enchantment ARROW_INFINITE = new Simple(51, "ARROW_INFINITE", 1);

    private final int id;

    public Enchantment(int id) { this.id = id; }

    @Deprecated public int getId() { return id; }
    public abstract String getName();
    public abstract int getMaxLevel();
    public int getStartLevel() { return 1; }

    @Override public boolean equals(Object obj) { return obj instanceof Enchantment && ((Enchantment) obj).id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "Enchantment[" + id + ", " + getName() + "]"; }

    @Deprecated public static Enchantment getById(int id) { return byId.get(id); }
    public static Enchantment getByName(String name) { return name == null ? null : byName.get(name); }
    public static Enchantment[] values() { return byId.values().toArray(new Enchantment[0]); }

    private static final class Simple extends Enchantment {
        private final String name;
        private final int maxLevel;

        Simple(int id, String name, int maxLevel) {
            super(id);
            this.name = name; this.maxLevel = maxLevel;
            byId.put(id, this); byName.put(name, this);
        }

        @Override public String getName() { return name; }
        @Override public int getMaxLevel() { return maxLevel; }
    }
}
