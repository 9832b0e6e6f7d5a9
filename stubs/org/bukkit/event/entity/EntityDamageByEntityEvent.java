// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.EntityDamageByEntityEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    @SuppressWarnings("deprecation")
    @Deprecated public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause, double damage) {
        super(damagee, cause, damage);
        this.damager = damager;
    }

    public Entity getDamager() { return damager; }
}
