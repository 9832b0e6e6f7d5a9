// Stand-in for Bukkit 1.8 API org.bukkit.plugin.Plugin (stubs/: the host, not the plug-in).
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    void onEnable();
}
