// Stand-in for Bukkit 1.8 API org.bukkit.entity.Witch (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface Witch extends Monster {
}
