// Stand-in host: the entity kinds (mobs, dropped items, fireworks, minecarts, projectiles, lightning, item frames).
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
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
		String[] h = { "SPIDER 16", "CAVE_SPIDER 12", "GIANT 100", "SLIME 4", "MAGMA_CUBE 4", "GHAST 10", "ENDERMAN 40",
				"SILVERFISH 8", "ENDER_DRAGON 200", "WITHER 300", "BAT 6", "WITCH 26", "PIG 10", "SHEEP 8", "COW 10", "CHICKEN 4",
				"WOLF 8", "MUSHROOM_COW 10", "SNOWMAN 4", "OCELOT 10", "IRON_GOLEM 100", "HORSE 22" };
		for (String s : h) HEALTH.put(s.split(" ")[0], Double.parseDouble(s.split(" ")[1]));
	}

	/** The type whose entity class is the one asked for, or else the first that implements it (Fireball: FIREBALL). */
	static EntityType typeOf(Class<?> c) {
		for (EntityType t : EntityType.values())
			if (t.getEntityClass() == c) return t;
		for (EntityType t : EntityType.values())
			if (c.isAssignableFrom(t.getEntityClass()) && t != EntityType.PLAYER) return t;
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
		case "PIG_ZOMBIE": return new PigZombieImpl(s, t, l);
		case "SKELETON": return new SkeletonImpl(s, t, l);
		case "SPIDER": return new SpiderImpl(s, t, l);
		case "CAVE_SPIDER": return new CaveSpiderImpl(s, t, l);
		case "CREEPER": return new CreeperImpl(s, t, l);
		case "GIANT": return new GiantImpl(s, t, l);
		case "SLIME": return new SlimeImpl(s, t, l);
		case "MAGMA_CUBE": return new MagmaCubeImpl(s, t, l);
		case "GHAST": return new GhastImpl(s, t, l);
		case "ENDERMAN": return new EndermanImpl(s, t, l);
		case "SILVERFISH": return new SilverfishImpl(s, t, l);
		case "BLAZE": return new BlazeImpl(s, t, l);
		case "ENDER_DRAGON": return new EnderDragonImpl(s, t, l);
		case "WITHER": return new WitherImpl(s, t, l);
		case "BAT": return new BatImpl(s, t, l);
		case "WITCH": return new WitchImpl(s, t, l);
		case "PIG": return new PigImpl(s, t, l);
		case "SHEEP": return new SheepImpl(s, t, l);
		case "COW": return new CowImpl(s, t, l);
		case "CHICKEN": return new ChickenImpl(s, t, l);
		case "WOLF": return new WolfImpl(s, t, l);
		case "MUSHROOM_COW": return new MushroomCowImpl(s, t, l);
		case "SNOWMAN": return new SnowmanImpl(s, t, l);
		case "OCELOT": return new OcelotImpl(s, t, l);
		case "IRON_GOLEM": return new IronGolemImpl(s, t, l);
		case "HORSE": return new HorseImpl(s, t, l);
		case "VILLAGER": return new VillagerImpl(s, t, l);
		case "FIREWORK": return new FireworkImpl(s, t, l);
		case "MINECART": return new MinecartImpl(s, t, l);
		case "ARROW": return new ArrowImpl(s, t, l);
		case "FIREBALL": return new LargeFireballImpl(s, t, l);
		case "SMALL_FIREBALL": return new SmallFireballImpl(s, t, l);
		case "LIGHTNING": return new LightningImpl(s, t, l, false);
		case "ITEM_FRAME": return new ItemFrameImpl(s, t, l);
		default: throw new IllegalArgumentException("Cannot spawn an entity for " + t.name());
		}
	}

	static class ZombieImpl extends StandinLiving implements Zombie {
		ZombieImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 1.95; }
	}

	static class PigZombieImpl extends ZombieImpl implements PigZombie {
		PigZombieImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SkeletonImpl extends StandinLiving implements Skeleton {
		SkeletonImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 1.95; }
	}

	static class SpiderImpl extends StandinLiving implements Spider {
		SpiderImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class CaveSpiderImpl extends SpiderImpl implements CaveSpider {
		CaveSpiderImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class CreeperImpl extends StandinLiving implements Creeper {
		CreeperImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 1.7; }
	}

	static class GiantImpl extends StandinLiving implements Giant {
		GiantImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 11.7; }
	}

	static class SlimeImpl extends StandinLiving implements Slime {
		SlimeImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class MagmaCubeImpl extends SlimeImpl implements MagmaCube {
		MagmaCubeImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class GhastImpl extends StandinLiving implements Ghast {
		GhastImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 4; }
	}

	static class EndermanImpl extends StandinLiving implements Enderman {
		EndermanImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 2.9; }
	}

	static class SilverfishImpl extends StandinLiving implements Silverfish {
		SilverfishImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class BlazeImpl extends StandinLiving implements Blaze {
		BlazeImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 1.8; }
	}

	static class EnderDragonImpl extends StandinLiving implements EnderDragon {
		EnderDragonImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 8; }
	}

	static class WitherImpl extends StandinLiving implements Wither {
		WitherImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 3.5; }
	}

	static class BatImpl extends StandinLiving implements Bat {
		BatImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class WitchImpl extends StandinLiving implements Witch {
		WitchImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 1.95; }
	}

	static class PigImpl extends StandinLiving implements Pig {
		PigImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SheepImpl extends StandinLiving implements Sheep {
		SheepImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class CowImpl extends StandinLiving implements Cow {
		CowImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class ChickenImpl extends StandinLiving implements Chicken {
		ChickenImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class MushroomCowImpl extends CowImpl implements MushroomCow {
		MushroomCowImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SnowmanImpl extends StandinLiving implements Snowman {
		SnowmanImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class IronGolemImpl extends StandinLiving implements IronGolem {
		IronGolemImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 2.9; }
	}

	static class VillagerImpl extends StandinLiving implements Villager {
		VillagerImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
		@Override double height() { return 1.95; }
	}

	/** An animal that can be tamed: tamed flag and owner. */
	static class Tamable extends StandinLiving implements Tameable {
		boolean tamed;
		AnimalTamer owner;

		Tamable(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public boolean isTamed() { return tamed; }
		public void setTamed(boolean tame) {
			tamed = tame;
			if (!tame) owner = null;
		}
		public AnimalTamer getOwner() { return owner; }
		public void setOwner(AnimalTamer tamer) {
			owner = tamer;
			if (tamer != null) tamed = true;
		}
	}

	static class WolfImpl extends Tamable implements Wolf {
		DyeColor collar = DyeColor.RED;

		WolfImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public DyeColor getCollarColor() { return collar; }
		public void setCollarColor(DyeColor color) { collar = color; }
	}

	static class OcelotImpl extends Tamable implements Ocelot {
		OcelotImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class HorseImpl extends Tamable implements Horse {
		final StandinPlayerInventory.Horse inventory = new StandinPlayerInventory.Horse(this);

		HorseImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public HorseInventory getInventory() { return inventory; }
		@Override double height() { return 1.6; }
	}

	/** A dropped item: its stack and pickup delay; gone after five minutes, as on a server. */
	static class ItemImpl extends StandinEntity implements Item {
		ItemStack stack;
		int pickupDelay = 10;

		ItemImpl(StandinServer s, Location l, ItemStack stack) {
			super(s, EntityType.DROPPED_ITEM, l);
			this.stack = stack.clone();
		}

		public ItemStack getItemStack() { return stack; }
		public void setItemStack(ItemStack stack) { this.stack = stack.clone(); }
		public int getPickupDelay() { return pickupDelay; }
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

	/** A firework rocket: bursts after its flight (10 ticks per power level, plus 10). */
	static class FireworkImpl extends StandinEntity implements Firework {
		FireworkMeta meta = (FireworkMeta) new StandinItemFactory().getItemMeta(Material.FIREWORK);

		FireworkImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }

		public FireworkMeta getFireworkMeta() { return meta.clone(); }
		public void setFireworkMeta(FireworkMeta meta) { this.meta = meta.clone(); }

		public void detonate() {
			if (dead) return;
			server.print("[" + world.getName() + "] (firework) " + StandinServer.xyz(location));
			remove();
		}

		@Override
		void tick() {
			super.tick();
			if (ticksLived >= 10 * (1 + meta.getPower()) + 10) detonate();
		}
	}

	/** A minecart: a vehicle; VehicleUpdateEvent every tick, as on a server. */
	static class MinecartImpl extends StandinEntity implements RideableMinecart {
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
		public void setShooter(ProjectileSource source) { shooter = source; }
	}

	static class ArrowImpl extends Shot implements Arrow {
		ArrowImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class LargeFireballImpl extends Shot implements LargeFireball {
		LargeFireballImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class SmallFireballImpl extends Shot implements SmallFireball {
		SmallFireballImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}

	static class LightningImpl extends StandinEntity implements LightningStrike {
		final boolean effect;

		LightningImpl(StandinServer s, EntityType t, Location l, boolean effect) {
			super(s, t, l);
			this.effect = effect;
		}

		public boolean isEffect() { return effect; }
	}

	/** An item frame: a hanging entity on a block. */
	static class ItemFrameImpl extends StandinEntity implements ItemFrame {
		ItemFrameImpl(StandinServer s, EntityType t, Location l) { super(s, t, l); }
	}
}
