package Koob.superhub;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Shows a player as a mob: viewers stop seeing the player and see a named mob of the disguise's
 * type in the player's place. One mob is kept per disguised player.
 */
public class MyDisguise {
	static Map<String, Entity> mobs = new HashMap<String, Entity>();
	Player disguised;
	EntityDisguise type;
	String name;

	public MyDisguise(Player disguised, EntityDisguise type, String name) {
		this.disguised = disguised;
		this.type = type;
		this.name = name;
	}

	/**
	 * Hides the player from viewer and puts the mob (spawned once, or moved back) where the player is.
	 */
	public void updateDisguise(Player viewer) {
		viewer.hidePlayer(disguised);
		Entity mob = mobs.get(disguised.getName());
		if (mob == null || mob.isDead() || mob.getType() != type.type) {
			if (mob != null) mob.remove();
			mob = disguised.getWorld().spawnEntity(disguised.getLocation(), type.type);
			mob.setCustomName(name);
			mob.setCustomNameVisible(true);
			mobs.put(disguised.getName(), mob);
		} else {
			mob.teleport(disguised.getLocation());
		}
	}

	/**
	 * Shows the player to everyone again and removes the mob.
	 */
	public void removeDisguise(Player p) {
		for (Player viewer : Bukkit.getOnlinePlayers()) viewer.showPlayer(p);
		Entity mob = mobs.remove(p.getName());
		if (mob != null) mob.remove();
	}
}
