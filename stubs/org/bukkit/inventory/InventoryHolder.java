// Stand-in for Bukkit 1.8 API org.bukkit.inventory.InventoryHolder (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

public interface InventoryHolder {
}
