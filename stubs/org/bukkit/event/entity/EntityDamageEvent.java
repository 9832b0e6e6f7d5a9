// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.EntityDamageEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    public enum DamageCause { ENTITY_ATTACK, SUFFOCATION, FALL, VOID }

    private final DamageCause cause;
    /**
     * Final here with no setDamage, unlike Bukkit, where listeners can change the damage.
     */
    private final double damage;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    @Deprecated public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        super(damagee);
        this.cause = cause;
        this.damage = damage;
    }

    public DamageCause getCause() { return cause; }
    public double getDamage() { return damage; }
}
