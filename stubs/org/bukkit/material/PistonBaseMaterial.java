// Stand-in for Bukkit 1.8 API org.bukkit.material.PistonBaseMaterial (stubs/: the host, not the plug-in).
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** A piston block: the low 3 bits of the data give the facing (0 down, 1 up, 2 north, 3 south, 4 west, 5 east). */
public class PistonBaseMaterial extends MaterialData {
    @Deprecated public PistonBaseMaterial(Material type, byte data) { super(type, data); }

    @SuppressWarnings("deprecation")
    public BlockFace getFacing() {
        switch (getData() & 7) {
            case 0: return BlockFace.DOWN;
            case 1: return BlockFace.UP;
            case 2: return BlockFace.NORTH;
            case 3: return BlockFace.SOUTH;
            case 4: return BlockFace.WEST;
            case 5: return BlockFace.EAST;
            default: return BlockFace.SELF;
        }
    }
}
