// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerInteractEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    protected Action action;
    protected Block blockClicked;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Drops item and clickedFace, which Bukkit returns through getItem and getBlockFace.
     */
    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
        super(who);
        this.action = action; this.blockClicked = clickedBlock;
    }

    public Action getAction() { return action; }
    public Block getClickedBlock() { return blockClicked; }
}
