// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.DisplaySlot (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
