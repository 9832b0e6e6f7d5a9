// Stand-in for Bukkit 1.8 API org.bukkit.potion.PotionEffectType (stubs/: the host, not the plug-in).
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public abstract class PotionEffectType {
    private static final Map<Integer, PotionEffectType> byId = new HashMap<Integer, PotionEffectType>();
    private static final Map<String, PotionEffectType> byName = new HashMap<String, PotionEffectType>();

    public static final PotionEffectType SPEED = new Simple(1, "SPEED");
    public static final PotionEffectType SLOW = new Simple(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = new Simple(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = new Simple(4, "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = new Simple(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = new Simple(6, "HEAL");
    public static final PotionEffectType HARM = new Simple(7, "HARM");
    public static final PotionEffectType JUMP = new Simple(8, "JUMP");
    public static final PotionEffectType CONFUSION = new Simple(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = new Simple(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new Simple(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = new Simple(12, "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = new Simple(13, "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = new Simple(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new Simple(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = new Simple(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = new Simple(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = new Simple(18, "WEAKNESS");
    public static final PotionEffectType POISON = new Simple(19, "POISON");
    public static final PotionEffectType WITHER = new Simple(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = new Simple(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = new Simple(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = new Simple(23, "SATURATION");

    private final int id;

    protected PotionEffectType(int id) { this.id = id; }

    @Deprecated public int getId() { return id; }
    public abstract String getName();
    public abstract boolean isInstant();
    public PotionEffect createEffect(int duration, int amplifier) { return new PotionEffect(this, duration, amplifier); }

    @Override public boolean equals(Object obj) { return obj instanceof PotionEffectType && ((PotionEffectType) obj).id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "PotionEffectType[" + id + ", " + getName() + "]"; }

    @Deprecated public static PotionEffectType getById(int id) { return byId.get(id); }
    public static PotionEffectType getByName(String name) { return name == null ? null : byName.get(name.toUpperCase()); }
    public static PotionEffectType[] values() { return byId.values().toArray(new PotionEffectType[0]); }

    private static final class Simple extends PotionEffectType {
        private final String name;

        Simple(int id, String name) {
            super(id);
            this.name = name;
            byId.put(id, this); byName.put(name, this);
        }

        @Override public String getName() { return name; }
        @Override public boolean isInstant() { return getId() == 6 || getId() == 7 || getId() == 23; }
    }
}
