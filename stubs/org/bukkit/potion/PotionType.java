// Stand-in for Bukkit 1.8 API org.bukkit.potion.PotionType (stubs/: the host, not the plug-in).
package org.bukkit.potion;

public enum PotionType {
    SPEED
}
