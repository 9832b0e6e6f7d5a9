// Stand-in host: the scheduler, advanced one tick at a time by the console's `tick` action.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandinScheduler implements BukkitScheduler {
	final StandinServer server;
	final Map<Integer, Task> tasks = new LinkedHashMap<>();
	long currentTick = 0;
	int nextId = 1;

	class Task implements BukkitTask {
		final int id;
		final Plugin owner;
		final Runnable runnable;
		final long period;
		long due;

		Task(Plugin owner, Runnable runnable, long delay, long period) {
			this.id = nextId++;
			this.owner = owner;
			this.runnable = runnable;
			this.period = period;
			this.due = currentTick + Math.max(1, delay);
		}

		public void cancel() {
			cancelTask(id);
		}
	}

	StandinScheduler(StandinServer server) {
		this.server = server;
	}

	/** Advances one tick and runs every task due, in order of due tick then id. */
	void tick() {
		currentTick++;
		List<Task> due = new ArrayList<>();
		for (Task t : tasks.values())
			if (t.due <= currentTick) due.add(t);
		due.sort((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Integer.compare(a.id, b.id));
		for (Task t : due) {
			if (!tasks.containsKey(t.id)) continue;
			if (t.period <= 0) tasks.remove(t.id);
			else t.due = currentTick + t.period;
			try {
				t.runnable.run();
			} catch (Throwable e) {
				server.print("[console] Task #" + t.id + " for " + server.pluginName + " generated an exception: " + e);
				e.printStackTrace();
			}
		}
	}

	private Task add(Plugin plugin, Runnable task, long delay, long period) {
		if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
		if (task == null) throw new IllegalArgumentException("Task cannot be null");
		Task t = new Task(plugin, task, delay, period);
		tasks.put(t.id, t);
		return t;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, -1).id;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// This stub raises a period below 1 to 1, so such a task repeats every tick; CraftBukkit
		// also turns 0 into 1, but it treats a negative period as a task that runs once.
		return add(plugin, task, delay, Math.max(1, period)).id;
	}

	/** BukkitRunnable.runTaskTimer schedules itself here. */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(1, period));
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(t -> t.owner == plugin);
	}
}
