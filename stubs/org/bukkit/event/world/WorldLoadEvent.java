// Stand-in for Bukkit 1.8 API org.bukkit.event.world.WorldLoadEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldLoadEvent extends WorldEvent {
    public WorldLoadEvent(World world) { super(world); }
}
