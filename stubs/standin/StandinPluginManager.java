// Stand-in host: the plugin manager (the loaded plug-in, listener registry and event dispatch).
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandinPluginManager implements PluginManager {
	/** Events that share their parent's handler list in Bukkit, so the parent's handlers get them too. */
	static final List<String> SHARED_LISTS = Arrays.asList("EntityDamageByEntityEvent", "PlayerDeathEvent");

	final StandinServer server;
	final List<Handler> handlers = new ArrayList<>();

	static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final Class<?> type;
		final EventPriority priority;

		Handler(Plugin plugin, Listener listener, Method method, EventPriority priority) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.type = method.getParameterTypes()[0];
			this.priority = priority;
		}
	}

	StandinPluginManager(StandinServer server) {
		this.server = server;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		java.util.Set<Method> methods = new java.util.LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method m : methods) {
			EventHandler eh = m.getAnnotation(EventHandler.class);
			if (eh == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])
					|| m.isBridge() || m.isSynthetic())
				continue;
			m.setAccessible(true);
			// This stub does not keep the annotation's ignoreCancelled flag, so every handler here
			// also receives cancelled events; Bukkit skips cancelled events for handlers that set
			// the flag.
			handlers.add(new Handler(plugin, listener, m, eh.priority()));
		}
	}

	/** A handler for type T gets an event of class E when E is T, or E inherits T's handler list. */
	static boolean receives(Class<?> type, Class<?> event) {
		if (!type.isAssignableFrom(event)) return false;
		for (Class<?> c = event; c != type; c = c.getSuperclass())
			if (!SHARED_LISTS.contains(c.getSimpleName())) return false;
		return true;
	}

	void callEvent(Event event) {
		List<Handler> list = new ArrayList<>();
		for (Handler h : handlers)
			if (receives(h.type, event.getClass())) list.add(h);
		list.sort(Comparator.comparingInt(h -> h.priority.ordinal()));
		for (Handler h : list) {
			if (!handlers.contains(h)) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				server.print("[console] Could not pass event " + event.getClass().getSimpleName() + " to "
						+ server.pluginName + ": " + e.getCause());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	void unregister(Plugin plugin) {
		handlers.removeIf(h -> h.plugin == plugin);
	}

}
