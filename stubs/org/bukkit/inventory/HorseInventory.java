// Stand-in for Bukkit 1.8 API org.bukkit.inventory.HorseInventory (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

public interface HorseInventory extends Inventory {
    void setSaddle(ItemStack stack);
}
