// Stand-in for Bukkit 1.8 API org.bukkit.projectiles.ProjectileSource (stubs/: the host, not the plug-in).
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
