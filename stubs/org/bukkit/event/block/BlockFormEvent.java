// Stand-in for Bukkit 1.8 API org.bukkit.event.block.BlockFormEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class BlockFormEvent extends BlockGrowEvent {
    public BlockFormEvent(Block block, BlockState newState) { super(block, newState); }
}
