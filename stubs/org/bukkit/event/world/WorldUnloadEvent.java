// Stand-in for Bukkit 1.8 API org.bukkit.event.world.WorldUnloadEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;

public class WorldUnloadEvent extends WorldEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public WorldUnloadEvent(World world) { super(world); }
}
