// Stand-in for Bukkit 1.8 API org.bukkit.DyeColor (stubs/: the host, not the plug-in).
package org.bukkit;

public enum DyeColor {
    BLUE
}
