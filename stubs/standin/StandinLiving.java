// Stand-in host: a living entity (health, damage and death, potion effects, eyes, projectiles).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class StandinLiving extends StandinEntity implements LivingEntity {
	protected double health = 20, maxHealth = 20, lastDamage;
	int noDamageTicks, maxNoDamageTicks = 20;
	boolean removeWhenFarAway = true, canPickupItems;
	/** Effects with the tick each one ends at. */
	protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	protected final Map<PotionEffectType, Long> effectEnds = new LinkedHashMap<>();

	StandinLiving(StandinServer server, EntityType type, Location location) {
		super(server, type, location);
	}

	protected StandinLiving(StandinServer server, EntityType type, Location location, java.util.UUID uuid) {
		super(server, type, location, uuid);
	}

	/** Damage of a cause (EntityDamageEvent), or from an entity (EntityDamageByEntityEvent) when by is not null. */
	@SuppressWarnings("deprecation")
	protected boolean damage(Entity by, DamageCause cause, double amount) {
		return damage(by == null ? new EntityDamageEvent(this, cause, amount) : new EntityDamageByEntityEvent(by, this, cause, amount), amount);
	}

	/**
	 * Fires the damage event, and applies the damage unless a handler cancelled it. As on a real server, while more
	 * than half of maxNoDamageTicks is left (e.g. a join protection), damage up to the last damage taken is ignored.
	 */
	protected boolean damage(EntityDamageEvent e, double damage) {
		if (dead || health <= 0) return false;
		if (noDamageTicks > maxNoDamageTicks / 2.0 && damage <= lastDamage) {
			server.print("(no damage) " + (this instanceof StandinPlayer ? getName() : describe()) + " is protected for " + noDamageTicks + " more ticks");
			return false;
		}
		if (!server.fire(e)) return false;
		lastDamage = damage;
		health = Math.max(0, health - damage);
		String what = "(damage) " + e.getCause() + " " + damage + ", health " + health + "/" + maxHealth;
		server.print(this instanceof StandinPlayer ? "[" + getName() + "] " + what : what.replace("(damage)", "(damage) " + describe()));
		if (health <= 0) die(e);
		return true;
	}

	/** Death of a mob: EntityDeathEvent, then the drops fall and the body goes. */
	void die(EntityDamageEvent cause) {
		List<ItemStack> drops = new ArrayList<>();
		EntityDeathEvent e = new EntityDeathEvent(this, drops);
		server.pluginManager.callEvent(e);
		for (ItemStack i : e.getDrops()) world.dropItem(location, i);
		server.print("(died) " + describe());
		remove();
	}

	void tickEffects() {
		long now = server.scheduler.currentTick;
		for (PotionEffectType t : new ArrayList<>(effects.keySet()))
			if (effectEnds.get(t) <= now) removePotionEffect(t);
		if (noDamageTicks > 0) noDamageTicks--;
	}

	@Override
	void tick() {
		super.tick();
		tickEffects();
	}

	// --- Damageable ---

	public double getHealth() {
		return health;
	}

	public void setHealth(double h) {
		if (h < 0 || h > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + h);
		health = h;
		if (h == 0 && !dead) die(null);
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	// --- LivingEntity ---

	double getEyeHeight() {
		return height() * 0.85;
	}

	public Location getEyeLocation() {
		Location l = getLocation();
		l.setY(l.getY() + getEyeHeight());
		return l;
	}

	/** The first block along the line of sight that is not transparent (AIR, or the ids given), within the distance. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		if (maxDistance <= 0 || maxDistance > 120) maxDistance = 120;
		Location eye = getEyeLocation();
		Vector dir = eye.getDirection().multiply(0.05);
		Block last = eye.getBlock();
		for (double d = 0; d <= maxDistance; d += 0.05) {
			Block b = eye.getBlock();
			last = b;
			boolean clear = transparent == null ? b.getType() == Material.AIR : transparent.contains((byte) b.getTypeId());
			if (!clear) return b;
			eye.add(dir.getX(), dir.getY(), dir.getZ());
		}
		return last;
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public void setRemoveWhenFarAway(boolean remove) {
		removeWhenFarAway = remove;
	}

	public void setCanPickupItems(boolean pickup) {
		canPickupItems = pickup;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) return false;
		effects.put(effect.getType(), effect);
		effectEnds.put(effect.getType(), server.scheduler.currentTick + effect.getDuration());
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		effectEnds.remove(type);
	}

	/** The effects with their remaining duration. */
	public Collection<PotionEffect> getActivePotionEffects() {
		List<PotionEffect> list = new ArrayList<>();
		for (PotionEffect e : effects.values())
			list.add(new PotionEffect(e.getType(), (int) (effectEnds.get(e.getType()) - server.scheduler.currentTick),
					e.getAmplifier()));
		return list;
	}

	/** Makes the projectile at the eyes, flying where they look; ProjectileLaunchEvent decides whether it enters the world. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		Location eye = getEyeLocation();
		T p = projectile.cast(Mobs.create(server, eye, Mobs.typeOf(projectile)));
		StandinEntity e = (StandinEntity) p;
		((Mobs.Shot) e).shooter = this;
		e.velocity = eye.getDirection().multiply(projectile.getSimpleName().contains("Fireball") ? 1 : 3);
		world.add(e);
		return p;
	}
}
