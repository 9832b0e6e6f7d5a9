// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockExpEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockExpEvent extends BlockEvent {
    private int exp;

    public BlockExpEvent(Block block, int exp) { super(block); this.exp = exp; }

    public int getExpToDrop() { return exp; }
    public void setExpToDrop(int exp) { this.exp = exp; }
}
