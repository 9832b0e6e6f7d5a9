package Koob.superhub;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particle effects by their protocol names (the names the Effects settings use), shown
 * through the Spigot particle call.
 */
public enum ParticleBuilder {
	enchantmenttable(Effect.FLYING_GLYPH), note(Effect.NOTE), cloud(Effect.CLOUD), fireworksSpark(Effect.FIREWORKS_SPARK),
	flame(Effect.FLAME), reddust(Effect.COLOURED_DUST), heart(Effect.HEART), witchMagic(Effect.WITCH_MAGIC),
	townaura(Effect.SMALL_SMOKE), crit(Effect.CRIT), splash(Effect.SPLASH), explode(Effect.EXPLOSION),
	angryVillager(Effect.VILLAGER_THUNDERCLOUD), happyVillager(Effect.HAPPY_VILLAGER), smoke(Effect.PARTICLE_SMOKE),
	lava(Effect.LAVA_POP), magicCrit(Effect.MAGIC_CRIT), mobSpell(Effect.POTION_SWIRL), spell(Effect.SPELL),
	portal(Effect.PORTAL), slime(Effect.SLIME),
	// 1.8 has no barrier particle: the barrier block's (id 166) break particles stand in for it.
	barrier(Effect.TILE_BREAK, 166);

	private final Effect effect;
	private final int id;

	ParticleBuilder(Effect effect) { this(effect, 0); }
	ParticleBuilder(Effect effect, int id) { this.effect = effect; this.id = id; }

	/**
	 * Shows amount particles spread by the offsets around center, to players within range blocks.
	 */
	public void display(float offX, float offY, float offZ, float speed, int amount, Location center, double range) {
		center.getWorld().spigot().playEffect(center, effect, id, 0, offX, offY, offZ, speed, amount, (int) range);
	}
}
