// Stand-in for Bukkit 1.8 API org.bukkit.entity.Horse (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;

public interface Horse extends Animals, Vehicle, InventoryHolder, Tameable {
    HorseInventory getInventory();
}
