// Stand-in for the game server's own class org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer (stubs/: the host, not the plug-in).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import standin.StandinLiving;
import standin.StandinServer;

/** As on a real server, the player is the server's living entity; the host's player class extends this one. */
public abstract class CraftPlayer extends StandinLiving implements Player {
	protected CraftPlayer(StandinServer server, Location location, UUID uuid) {
		super(server, EntityType.PLAYER, location, uuid);
	}

	public abstract EntityPlayer getHandle();
}
