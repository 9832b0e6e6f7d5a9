// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.EntityExplodeEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityExplodeEvent extends EntityEvent implements Cancellable {
    private final List<Block> blocks;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Drops location and yield, which Bukkit returns through getLocation and getYield.
     */
    public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) { super(what); this.blocks = blocks; }

    public List<Block> blockList() { return blocks; }
}
