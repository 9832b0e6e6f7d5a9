// Stand-in for Bukkit 1.8 API org.bukkit.entity.Item (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
    void setPickupDelay(int delay);
}
