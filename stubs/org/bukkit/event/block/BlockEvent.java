// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
    protected Block block;

    public BlockEvent(Block theBlock) { this.block = theBlock; }

    public final Block getBlock() { return block; }
}
