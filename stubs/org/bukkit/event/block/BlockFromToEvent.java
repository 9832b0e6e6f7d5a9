// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockFromToEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Cancellable;

public class BlockFromToEvent extends BlockEvent implements Cancellable {
    protected Block to;
    protected BlockFace face;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public BlockFromToEvent(Block block, BlockFace face) { super(block); this.face = face; }
    public BlockFromToEvent(Block block, Block toBlock) { super(block); this.to = toBlock; this.face = BlockFace.SELF; }

    public BlockFace getFace() { return face; }
    public Block getToBlock() { return to == null ? to = block.getRelative(face) : to; }
}
