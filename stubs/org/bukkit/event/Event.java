// Stand-in for Bukkit 1.8 API org.bukkit.event.Event (stubs/: the host, not the plug-in).
package org.bukkit.event;

public abstract class Event {
}
