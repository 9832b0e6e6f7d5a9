// Stand-in for Bukkit 1.8 API org.bukkit.scheduler.BukkitRunnable (stubs/: the host, not the plug-in).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

import standin.StandinScheduler;

/** A task that schedules itself; cancel() (also from inside run()) stops it through the scheduler. */
public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized void cancel() throws IllegalStateException {
        if (task == null) throw new IllegalStateException("Not scheduled yet");
        task.cancel();
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) throws IllegalArgumentException, IllegalStateException {
        if (task != null) throw new IllegalStateException("Already scheduled");
        return task = ((StandinScheduler) Bukkit.getScheduler()).runTaskTimer(plugin, this, delay, period);
    }
}
