// Stand-in for Bukkit 1.8 API org.bukkit.plugin.PluginManager (stubs/: the host, not the plug-in).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
