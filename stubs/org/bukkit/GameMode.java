// Stand-in for Bukkit 1.8 API org.bukkit.GameMode (stubs/: the host, not the plug-in).
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE
}
