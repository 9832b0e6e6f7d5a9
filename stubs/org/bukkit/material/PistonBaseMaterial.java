// Stand-in for Bukkit 1.8 API org.bukkit.material.PistonBaseMaterial (stubs/: the host, not the plug-in).
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** A piston block: the low 3 bits of the data give the facing (0 down, 1 up, 2 north, 3 south, 4 west, 5 east), bit 8 powered. */
public class PistonBaseMaterial extends MaterialData {
    public PistonBaseMaterial(Material type) { super(type); }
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

    @SuppressWarnings("deprecation")
    public void setFacingDirection(BlockFace face) {
        int bits;
        switch (face) {
            case UP: bits = 1; break;
            case NORTH: bits = 2; break;
            case SOUTH: bits = 3; break;
            case WEST: bits = 4; break;
            case EAST: bits = 5; break;
            default: bits = 0;
        }
        setData((byte) (getData() & 8 | bits));
    }

    @SuppressWarnings("deprecation")
    public boolean isPowered() { return (getData() & 8) == 8; }

    @SuppressWarnings("deprecation")
    public void setPowered(boolean powered) { setData((byte) (powered ? getData() | 8 : getData() & ~8)); }

    public boolean isSticky() { return getItemType() == Material.PISTON_STICKY_BASE; }

    @Override public PistonBaseMaterial clone() { return (PistonBaseMaterial) super.clone(); }
}
