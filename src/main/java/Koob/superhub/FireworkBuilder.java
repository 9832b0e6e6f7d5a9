/*
 * Spawns a firework at the player's position with one effect whose shape, main colour, fade
 * colour, flicker and trail are each drawn from one shared Random.
 */
package Koob.superhub;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Launches random fireworks.
 */
public class FireworkBuilder {
	static Random rand = new Random();

	/**
	 * Launches a firework of random shape, colours, flicker and trail at the player, power 1.
	 */
	static void Firework(World w, Player p) {
		Firework fw = w.spawn(p.getLocation(), Firework.class);
		FireworkMeta meta = fw.getFireworkMeta();
		FireworkEffect.Type[] types = FireworkEffect.Type.values();
		// Each colour channel is drawn from 0 to 255, the full range Color.fromRGB accepts, and
		// the shape index from 0 to the number of types minus one.
		meta.addEffect(FireworkEffect.builder().with(types[rand.nextInt(types.length)])
				.withColor(Color.fromRGB(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256)))
				.withFade(Color.fromRGB(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256)))
				.flicker(rand.nextBoolean()).trail(rand.nextBoolean()).build());
		meta.setPower(1);
		fw.setFireworkMeta(meta);
	}
}
