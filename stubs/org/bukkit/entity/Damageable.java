// Stand-in for Bukkit 1.8 API org.bukkit.entity.Damageable (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();
    void setHealth(double health);
    double getMaxHealth();
}
