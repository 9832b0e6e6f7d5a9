// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.FoodLevelChangeEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Drops level, which Bukkit returns through getFoodLevel.
     */
    public FoodLevelChangeEvent(HumanEntity what, int level) { super(what); }

    @Override public HumanEntity getEntity() { return (HumanEntity) entity; }
}
