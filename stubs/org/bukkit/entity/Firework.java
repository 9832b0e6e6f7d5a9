// Stand-in for Bukkit 1.8 API org.bukkit.entity.Firework (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public interface Firework extends Entity {
    FireworkMeta getFireworkMeta();
    void setFireworkMeta(FireworkMeta meta);
}
