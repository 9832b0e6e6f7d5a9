// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.InventoryEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

import standin.StandinView;

public class InventoryEvent extends Event {
    protected InventoryView transaction;

    public InventoryEvent(InventoryView transaction) { this.transaction = transaction; }

    public Inventory getInventory() { return ((StandinView) transaction).getTopInventory(); }
}
