// Stand-in for Bukkit 1.8 API org.bukkit.inventory.meta.LeatherArmorMeta (stubs/: the host, not the plug-in).
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {
    Color getColor();
    void setColor(Color color);
    LeatherArmorMeta clone();
}
