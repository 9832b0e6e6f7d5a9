// Stand-in for Bukkit 1.8 API org.bukkit.block.Block (stubs/: the host, not the plug-in).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();
    int getY();
    Location getLocation();
    Block getRelative(BlockFace face);
    Material getType();
    @Deprecated int getTypeId();
    @Deprecated byte getData();
    void setType(Material type);
    @Deprecated boolean setTypeId(int type);
    @Deprecated void setData(byte data);
    boolean isLiquid();
    BlockState getState();
}
