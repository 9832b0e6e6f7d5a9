// Stand-in for Bukkit 1.8 API org.bukkit.event.hanging.HangingBreakEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Cancellable;

public class HangingBreakEvent extends HangingEvent implements Cancellable {
    public enum RemoveCause { PHYSICS }

    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public HangingBreakEvent(Hanging hanging, RemoveCause cause) { super(hanging); }
}
