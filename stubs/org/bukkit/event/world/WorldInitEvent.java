// Stand-in for Bukkit 1.8 API org.bukkit.event.world.WorldInitEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldInitEvent extends WorldEvent {
    public WorldInitEvent(World world) { super(world); }
}
