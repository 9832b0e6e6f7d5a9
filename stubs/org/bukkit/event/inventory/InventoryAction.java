// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.InventoryAction (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

public enum InventoryAction {
    NOTHING, PICKUP_ALL, PLACE_ALL, SWAP_WITH_CURSOR
}
