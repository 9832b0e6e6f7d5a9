// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.InventoryInteractEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

import standin.StandinView;

public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    /**
     * Plain flag here; Bukkit stores cancelling as a DENY result.
     */
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public InventoryInteractEvent(InventoryView transaction) { super(transaction); }

    public HumanEntity getWhoClicked() { return ((StandinView) transaction).getPlayer(); }
}
