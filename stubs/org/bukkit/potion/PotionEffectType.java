// Stand-in for Bukkit 1.8 API org.bukkit.potion.PotionEffectType (stubs/: the host, not the plug-in).
package org.bukkit.potion;

/** The host names the effects it shows (getName). */
public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED") {};
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP") {};

    private final String name;

    private PotionEffectType(String name) { this.name = name; }

    public String getName() { return name; }
}
