// Stand-in for Bukkit 1.8 API org.bukkit.inventory.meta.FireworkMeta (stubs/: the host, not the plug-in).
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect) throws IllegalArgumentException;
    void setPower(int power) throws IllegalArgumentException;
}
