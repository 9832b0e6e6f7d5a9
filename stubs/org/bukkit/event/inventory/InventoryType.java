// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.InventoryType (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

/** Only its slot types are left: InventoryClickEvent's constructor takes one. */
public enum InventoryType {
    ;

    public enum SlotType { RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR }
}
