// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerTeleportEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
    public PlayerTeleportEvent(Player player, Location from, Location to) { super(player, from, to); }
}
