// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockIgniteEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class BlockIgniteEvent extends BlockEvent implements Cancellable {
    public enum IgniteCause { FLINT_AND_STEEL, SPREAD }

    private final Entity ignitingEntity;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Drops cause, with no getCause; Bukkit keeps and returns it.
     */
    public BlockIgniteEvent(Block theBlock, IgniteCause cause, Entity ignitingEntity) { super(theBlock); this.ignitingEntity = ignitingEntity; }

    public Entity getIgnitingEntity() { return ignitingEntity; }
}
