// Stand-in for Bukkit 1.8 API org.bukkit.entity.LightningStrike (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}
