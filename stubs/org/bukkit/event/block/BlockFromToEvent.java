// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockFromToEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockFromToEvent extends BlockEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public BlockFromToEvent(Block block, Block toBlock) { super(block); }
}
