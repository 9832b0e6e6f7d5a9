// Stand-in for Bukkit 1.8 API org.bukkit.block.BlockFace (stubs/: the host, not the plug-in).
package org.bukkit.block;

/** UP and DOWN are the faces the plug-in names; the others are what a piston may face. */
public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
