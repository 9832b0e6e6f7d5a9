// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockFadeEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.Cancellable;

public class BlockFadeEvent extends BlockEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public BlockFadeEvent(Block block, BlockState newState) { super(block); }
}
