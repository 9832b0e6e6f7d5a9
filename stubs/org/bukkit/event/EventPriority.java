// Stand-in for Bukkit 1.8 API org.bukkit.event.EventPriority (stubs/: the host, not the plug-in).
package org.bukkit.event;

/** Handlers run from LOWEST to HIGHEST (NORMAL is @EventHandler's default). */
public enum EventPriority {
    LOWEST, NORMAL, HIGHEST
}
