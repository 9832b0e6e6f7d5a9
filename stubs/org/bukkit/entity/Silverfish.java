// Stand-in for Bukkit 1.8 API org.bukkit.entity.Silverfish (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface Silverfish extends Monster {
}
