// Stand-in for Bukkit 1.8 API org.bukkit.entity.AnimalTamer (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface AnimalTamer {
}
