// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerPickupItemEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
    private final Item item;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Drops remaining, which Bukkit returns through getRemaining.
     */
    public PlayerPickupItemEvent(Player player, Item item, int remaining) { super(player); this.item = item; }

    public Item getItem() { return item; }
}
