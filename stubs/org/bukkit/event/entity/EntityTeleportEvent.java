// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.EntityTeleportEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityTeleportEvent extends EntityEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public EntityTeleportEvent(Entity what, Location from, Location to) { super(what); }
}
