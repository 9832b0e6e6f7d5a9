// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.ProjectileLaunchEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;

/**
 * Lacks the handler list every Bukkit event class declares.
 */
public class ProjectileLaunchEvent extends EntityEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public ProjectileLaunchEvent(Entity what) { super(what); }

    @Override public Projectile getEntity() { return (Projectile) entity; }
}
