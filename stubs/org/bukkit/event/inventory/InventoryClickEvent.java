// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.InventoryClickEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

import standin.StandinView;

public class InventoryClickEvent extends InventoryInteractEvent {
    private final int rawSlot;

    /**
     * Keeps only the slot; Bukkit also returns slot type, click and action.
     */
    public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click, InventoryAction action) {
        super(view);
        this.rawSlot = slot;
    }

    public ItemStack getCurrentItem() { return ((StandinView) transaction).getItem(rawSlot); }
    public Inventory getClickedInventory() { return ((StandinView) transaction).inventoryAt(rawSlot); }
}
