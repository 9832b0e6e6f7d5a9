// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerRespawnEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** The host reads the respawn location back (getRespawnLocation) to put the player there. */
public class PlayerRespawnEvent extends PlayerEvent {
    private Location respawnLocation;

    public PlayerRespawnEvent(Player respawnPlayer, Location respawnLocation, boolean isBedSpawn) {
        super(respawnPlayer);
        this.respawnLocation = respawnLocation;
    }

    public Location getRespawnLocation() { return respawnLocation; }

    public void setRespawnLocation(Location respawnLocation) {
        if (respawnLocation == null) throw new IllegalArgumentException("Respawn location can not be null");
        if (respawnLocation.getWorld() == null) throw new IllegalArgumentException("Respawn world can not be null");
        this.respawnLocation = respawnLocation;
    }
}
