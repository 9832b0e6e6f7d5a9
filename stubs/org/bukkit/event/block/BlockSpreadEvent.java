// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockSpreadEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class BlockSpreadEvent extends BlockFormEvent {
    public BlockSpreadEvent(Block block, Block source, BlockState newState) { super(block, newState); }
}
