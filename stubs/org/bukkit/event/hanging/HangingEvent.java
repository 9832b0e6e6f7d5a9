// Stand-in for Bukkit 1.8 API org.bukkit.event.hanging.HangingEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Event;

public abstract class HangingEvent extends Event {
    protected Hanging hanging;

    protected HangingEvent(Hanging painting) { this.hanging = painting; }

    public Hanging getEntity() { return hanging; }
}
