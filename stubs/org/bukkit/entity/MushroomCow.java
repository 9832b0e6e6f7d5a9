// Stand-in for Bukkit 1.8 API org.bukkit.entity.MushroomCow (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface MushroomCow extends Animals {
}
