// Stand-in host: the entity kinds (mobs, dropped items, fireworks, minecarts, projectiles, lightning, item frames).
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.*;
import org.bukkit.event.vehicle.VehicleUpdateEvent;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.projectiles.ProjectileSource;

public class Mobs {
	/** Maximum health of each kind of mob, as on a 1.8 server. */
	static final Map<String, Double> HEALTH = new HashMap<>();
	static {
		// Slime and horse get a fixed value here, unlike a 1.8 server, where slime health follows
		// its random size and each horse rolls its own.
		String[] h = { "SPIDER 16", "GIANT 100", "SLIME 4", "GHAST 10", "ENDERMAN 40", "ENDER_DRAGON 200", "WITHER 300", "BAT 6",
				"PIG 10", "SHEEP 8", "COW 10", "CHICKEN 4", "WOLF 8", "MUSHROOM_COW 10", "SNOWMAN 4", "IRON_GOLEM 100", "HORSE 22" };
		for (String s : h) HEALTH.put(s.split(" ")[0], Double.parseDouble(s.split(" ")[1]));
	}

	/** Height of each kind of entity taller or shorter than a block (eye level, riders), as on a 1.8 server. */
	static final Map<String, Double> HEIGHT = new HashMap<>();
	static {
		String[] h = { "PLAYER 1.8", "ZOMBIE 1.95", "SKELETON 1.95", "CREEPER 1.7", "GIANT 11.7", "GHAST 4", "ENDERMAN 2.9", "BLAZE 1.8",
				"ENDER_DRAGON 8", "WITHER 3.5", "IRON_GOLEM 2.9", "VILLAGER 1.95", "HORSE 1.6" };
		for (String s : h) HEIGHT.put(s.split(" ")[0], Double.parseDouble(s.split(" ")[1]));
	}

	/** The type of the entity a class asks for (World.spawn, launchProjectile): the projectiles and the firework. */
	static EntityType typeOf(Class<?> c) {
		if (c == Arrow.class) return EntityType.ARROW;
		if (c == Fireball.class) return EntityType.FIREBALL;
		if (c == SmallFireball.class) return EntityType.SMALL_FIREBALL;
		if (c == Firework.class) return EntityType.FIREWORK;
		// Other classes fail here, while a server's World.spawn accepts many more entity classes.
		throw new IllegalArgumentException("Cannot spawn an entity for " + c.getName());
	}

	/** A new entity of the type, not yet in its world. */
	static StandinEntity create(StandinServer s, Location l, EntityType t) {
		StandinEntity e = make(s, l, t);
		if (e instanceof StandinLiving && HEALTH.containsKey(t.name()))
			((StandinLiving) e).maxHealth = ((StandinLiving) e).health = HEALTH.get(t.name());
		return e;
	}

	static StandinEntity make(StandinServer s, Location l, EntityType t) {
		switch (t.name()) {
		case "ZOMBIE": return new ZombieImpl(s, t, l);
		case "SKELETON": return new SkeletonImpl(s, t, l);
		case "SPIDER": return new SpiderImpl(s, t, l);
		case "CREEPER": return new CreeperImpl(s, t, l);
		case "GIANT": return new GiantImpl(s, t, l);
		case "SLIME": return new SlimeImpl(s, t, l);
		case "GHAST": return new GhastImpl(s, t, l);
		case "ENDERMAN": return new EndermanImpl(s, t, l);
		case "BLAZE": return new BlazeImpl(s, t, l);
		case "ENDER_DRAGON": return new EnderDragonImpl(s, t, l);
		case "WITHER": return new WitherImpl(s, t, l);
		// These get only the generic living class, so instanceof Villager or IronGolem is false
		// here, unlike on a server.
		case "BAT": case "SNOWMAN": case "IRON_GOLEM": case "VILLAGER": return new StandinLiving(s, t, l);
		// These share a class that is only Animals, so instanceof Pig, Sheep or Cow is false here,
		// unlike on a server.
		case "PIG": case "SHEEP": case "COW": return new AnimalImpl(s, t, l);
		case "CHICKEN": return new ChickenImpl(s, t, l);
		case "WOLF": return new WolfImpl(s, t, l);
		case "MUSHROOM_COW": return new MushroomCowImpl(s, t, l);
				case "HORSE": return new HorseImpl(s, t, l);
				case "FIREWORK": return new FireworkImpl(s, t, l);
		case "MINECART": return new MinecartImpl(s, t, l);
		case "ARROW": return new ArrowImpl(s, t, l);
		case "FIREBALL": return new FireballImpl(s, t, l);
		case "SMALL_FIREBALL": return new SmallFireballImpl(s, t, l);
		case "LIGHTNING": return new LightningImpl(s, t, l);
		case "ITEM_FRAME": return new ItemFrameImpl(s, t, l);
		default: throw new IllegalArgumentException("Cannot spawn an entity for " + t.name());
		}
	}

	static class ZombieImpl extends StandinLiving implements Zombie {
		ZombieImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SkeletonImpl extends StandinLiving implements Skeleton {
		SkeletonImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SpiderImpl extends StandinLiving implements Spider {
		SpiderImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class CreeperImpl extends StandinLiving implements Creeper {
		CreeperImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class GiantImpl extends StandinLiving implements Giant {
		GiantImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SlimeImpl extends StandinLiving implements Slime {
		SlimeImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class GhastImpl extends StandinLiving implements Ghast {
		GhastImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class EndermanImpl extends StandinLiving implements Enderman {
		EndermanImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class BlazeImpl extends StandinLiving implements Blaze {
		BlazeImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class EnderDragonImpl extends StandinLiving implements EnderDragon {
		EnderDragonImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class WitherImpl extends StandinLiving implements Wither {
		WitherImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class AnimalImpl extends StandinLiving implements Animals {
		AnimalImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class ChickenImpl extends StandinLiving implements Chicken {
		ChickenImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class MushroomCowImpl extends StandinLiving implements MushroomCow {
		MushroomCowImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	/** An animal that can be tamed: whether it is (an owner tames it). */
	static class Tamable extends StandinLiving implements Tameable {
		boolean tamed;

		Tamable(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public void setTamed(boolean tame) { tamed = tame; }
		public void setOwner(AnimalTamer tamer) {
			if (tamer != null) tamed = true;
		}
	}

	static class WolfImpl extends Tamable implements Wolf {
		DyeColor collar;

		WolfImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public void setCollarColor(DyeColor color) { collar = color; }
	}

	static class HorseImpl extends Tamable implements Horse {
		final StandinPlayerInventory.Horse inventory = new StandinPlayerInventory.Horse();

		HorseImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public HorseInventory getInventory() { return inventory; }
	}

	/** A dropped item: its stack and pickup delay; gone after five minutes, as on a server. */
	static class ItemImpl extends StandinEntity implements Item {
		ItemStack stack;
		int pickupDelay = 10;

		ItemImpl(StandinServer s, Location l, ItemStack stack) {
			super(s, EntityType.DROPPED_ITEM, l);
			this.stack = StandinInventory.copy(stack);
		}

		public ItemStack getItemStack() { return stack; }
		public void setPickupDelay(int delay) { pickupDelay = Math.min(delay, Short.MAX_VALUE); }

		@Override
		void tick() {
			super.tick();
			if (pickupDelay > 0 && pickupDelay < Short.MAX_VALUE) pickupDelay--;
			if (ticksLived >= 6000) remove();
		}

		@Override
		String describe() {
			return super.describe() + " " + StandinInventory.describe(stack);
		}
	}

	/** A firework rocket: bursts after its flight (10 ticks per power level, plus 20). */
	static class FireworkImpl extends StandinEntity implements Firework {
		StandinMeta.Fireworks meta = new StandinMeta.Fireworks();

		FireworkImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public FireworkMeta getFireworkMeta() { return meta.clone(); }
		public void setFireworkMeta(FireworkMeta meta) { this.meta = ((StandinMeta.Fireworks) meta).clone(); }

		void detonate() {
			if (dead) return;
			server.print("[" + world.getName() + "] (firework) " + StandinServer.xyz(location));
			remove();
		}

		@Override
		void tick() {
			super.tick();
			// The fuse is fixed (power 1 bursts at tick 30), where a server adds a few random
			// ticks to each rocket's lifespan.
			if (ticksLived >= 10 * (1 + meta.getPower()) + 10) detonate();
		}
	}

	/** A minecart: a vehicle; VehicleUpdateEvent every tick, as on a server. */
	static class MinecartImpl extends StandinEntity implements Minecart {
		MinecartImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		@Override
		void tick() {
			super.tick();
			server.pluginManager.callEvent(new VehicleUpdateEvent(this));
		}
	}

	/** A projectile: who shot it. */
	static class Shot extends StandinEntity implements Projectile {
		ProjectileSource shooter;

		Shot(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public ProjectileSource getShooter() { return shooter; }
	}

	static class ArrowImpl extends Shot implements Arrow {
		ArrowImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class FireballImpl extends Shot implements Fireball {
		FireballImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SmallFireballImpl extends Shot implements SmallFireball {
		SmallFireballImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class LightningImpl extends StandinEntity implements LightningStrike {
		LightningImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	/** An item frame: a hanging entity on a block. */
	static class ItemFrameImpl extends StandinEntity implements Hanging {
		/**
		 * This stub's item frame is only Hanging, so the ItemFrame methods for its item and
		 * rotation that a server offers are absent.
		 */
		ItemFrameImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}
}
