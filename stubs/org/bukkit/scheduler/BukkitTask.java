// Stand-in for Bukkit 1.8 API org.bukkit.scheduler.BukkitTask (stubs/: the host, not the plug-in).
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
