// Stand-in for Bukkit 1.8 API org.bukkit.scheduler.BukkitTask (stubs/: the host, not the plug-in).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitTask {
    int getTaskId();
    Plugin getOwner();
    boolean isSync();
    void cancel();
}
