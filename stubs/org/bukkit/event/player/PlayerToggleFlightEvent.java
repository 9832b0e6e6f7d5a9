// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerToggleFlightEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleFlightEvent extends PlayerEvent implements Cancellable {
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public PlayerToggleFlightEvent(Player player, boolean isFlying) { super(player); }
}
