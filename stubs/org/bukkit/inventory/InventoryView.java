// Stand-in for Bukkit 1.8 API org.bukkit.inventory.InventoryView (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/** What a player has open: the top inventory over the player's own (the bottom one). */
public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();
    public abstract Inventory getBottomInventory();
    public abstract HumanEntity getPlayer();
    public abstract InventoryType getType();

    public void setItem(int slot, ItemStack item) {
        if (slot == OUTSIDE || slot < 0) return;
        (slot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory()).setItem(convertSlot(slot), item);
    }

    public ItemStack getItem(int slot) {
        if (slot == OUTSIDE || slot < 0) return null;
        return (slot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory()).getItem(convertSlot(slot));
    }

    /** Raw view slot to the slot of its inventory; the player's rows come first, then the hotbar (slots 0-8). */
    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) return rawSlot;
        int slot = rawSlot - top;
        if (getBottomInventory().getType() == InventoryType.PLAYER) slot = slot >= 27 ? slot - 27 : slot + 9;
        return slot;
    }

    public int countSlots() { return getTopInventory().getSize() + getBottomInventory().getSize(); }
    public final void close() { getPlayer().closeInventory(); }
    public final String getTitle() { return getTopInventory().getTitle(); }
}
