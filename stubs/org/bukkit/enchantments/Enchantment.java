// Stand-in for Bukkit 1.8 API org.bukkit.enchantments.Enchantment (stubs/: the host, not the plug-in).
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment OXYGEN = new Enchantment() {};

    private Enchantment() {}
}
