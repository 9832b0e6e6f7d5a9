// Stand-in for Bukkit 1.8 API org.bukkit.event.Cancellable (stubs/: the host, not the plug-in).
package org.bukkit.event;

/** The host reads isCancelled() after the handlers ran; each event declares its own setCancelled. */
public interface Cancellable {
    boolean isCancelled();
}
