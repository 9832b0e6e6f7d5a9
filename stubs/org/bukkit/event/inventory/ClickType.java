// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.ClickType (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT
}
