// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerToggleSneakEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleSneakEvent extends PlayerEvent implements Cancellable {
    private final boolean isSneaking;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public PlayerToggleSneakEvent(Player player, boolean isSneaking) { super(player); this.isSneaking = isSneaking; }

    public boolean isSneaking() { return isSneaking; }
}
