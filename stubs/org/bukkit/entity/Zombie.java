// Stand-in for Bukkit 1.8 API org.bukkit.entity.Zombie (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface Zombie extends Monster {
}
