// Stand-in for Bukkit 1.8 API org.bukkit.util.CachedServerIcon (stubs/: the host, not the plug-in).
package org.bukkit.util;

public interface CachedServerIcon {
}
