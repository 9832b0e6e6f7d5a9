// Stand-in for Bukkit 1.8 API org.bukkit.inventory.ItemFactory (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {
    ItemMeta getItemMeta(Material material);
}
