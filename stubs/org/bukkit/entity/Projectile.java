// Stand-in for Bukkit 1.8 API org.bukkit.entity.Projectile (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
    ProjectileSource getShooter();
}
