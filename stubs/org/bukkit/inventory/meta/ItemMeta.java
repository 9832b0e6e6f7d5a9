// Stand-in for Bukkit 1.8 API org.bukkit.inventory.meta.ItemMeta (stubs/: the host, not the plug-in).
package org.bukkit.inventory.meta;

import java.util.List;

/** The host's StandinMeta is equal by value: ItemStack equality compares metas. */
public interface ItemMeta {
    String getDisplayName();
    void setDisplayName(String name);
    void setLore(List<String> lore);
}
