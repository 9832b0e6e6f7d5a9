// Stand-in for Bukkit 1.8 API org.bukkit.Server (stubs/: the host, not the plug-in).
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    World getWorld(String name);
    ConsoleCommandSender getConsoleSender();
    BukkitScheduler getScheduler();
    PluginManager getPluginManager();
    int getIdleTimeout();
    void setIdleTimeout(int threshold);
}
