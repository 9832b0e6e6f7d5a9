// Stand-in for Bukkit 1.8 API org.bukkit.event.world.PortalCreateEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.world;

import java.util.Collection;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class PortalCreateEvent extends WorldEvent implements Cancellable {
    public enum CreateReason { FIRE }

    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Drops blocks and reason, which Bukkit returns.
     */
    public PortalCreateEvent(Collection<Block> blocks, World world, CreateReason reason) { super(world); }
}
