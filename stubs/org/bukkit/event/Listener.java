// Stand-in for Bukkit 1.8 API org.bukkit.event.Listener (stubs/: the host, not the plug-in).
package org.bukkit.event;

public interface Listener {
}
