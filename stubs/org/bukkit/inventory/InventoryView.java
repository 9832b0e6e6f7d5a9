// Stand-in for Bukkit 1.8 API org.bukkit.inventory.InventoryView (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

/** What a player has open: the top inventory over the player's own (the host's StandinView). */
public abstract class InventoryView {
}
