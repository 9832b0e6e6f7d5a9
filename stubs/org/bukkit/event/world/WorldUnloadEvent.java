// Stand-in for Bukkit 1.8 API org.bukkit.event.world.WorldUnloadEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.world;

import org.bukkit.World;

public class WorldUnloadEvent extends WorldEvent {
    public WorldUnloadEvent(World world) { super(world); }
}
