// Stand-in for Bukkit 1.8 API org.bukkit.event.Cancellable (stubs/: the host, not the plug-in).
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
