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

	/**
	 * Fires the damage event, and applies the damage unless a handler cancelled it. As on a real server, while more
	 * than half of maxNoDamageTicks is left (e.g. a join protection), damage up to the last damage taken is ignored.
	 */
	protected boolean damage(EntityDamageEvent e) {
		if (dead || health <= 0) return false;
		if (noDamageTicks > maxNoDamageTicks / 2.0 && e.getDamage() <= lastDamage) {
			server.print("(no damage) " + (this instanceof StandinPlayer ? getName() : describe()) + " is protected for " + noDamageTicks + " more ticks");
			return false;
		}
		if (!server.fire(e)) return false;
		lastDamage = e.getDamage();
		health = Math.max(0, health - e.getDamage());
		String what = "(damage) " + e.getCause() + " " + e.getDamage() + ", health " + health + "/" + maxHealth;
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

	public void damage(double amount) {
		damage(new EntityDamageEvent(this, DamageCause.CUSTOM, amount));
	}

	public void damage(double amount, Entity source) {
		damage(new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK, amount));
	}

	// --- LivingEntity ---

	public double getEyeHeight() {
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
		Vector dir = eye.getDirection().normalize().multiply(0.05);
		Block last = world.getBlockAt(eye);
		for (double d = 0; d <= maxDistance; d += 0.05) {
			Block b = world.getBlockAt(eye);
			last = b;
			boolean clear = transparent == null ? b.getType() == Material.AIR : transparent.contains((byte) b.getTypeId());
			if (!clear) return b;
			eye.add(dir);
		}
		return last;
	}

	public int getNoDamageTicks() {
		return noDamageTicks;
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
		return addPotionEffect(effect, false);
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (hasPotionEffect(effect.getType())) {
			if (!force) return false;
			removePotionEffect(effect.getType());
		}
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
					e.getAmplifier(), e.isAmbient()));
		return list;
	}

	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		Location eye = getEyeLocation();
		Vector dir = eye.getDirection();
		return launchProjectile(projectile, dir.multiply(projectile.getSimpleName().contains("Fireball") ? 1 : 3));
	}

	/** Makes the projectile at the eyes; ProjectileLaunchEvent decides whether it enters the world. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
		T p = projectile.cast(Mobs.create(server, getEyeLocation(), Mobs.typeOf(projectile)));
		StandinEntity e = (StandinEntity) p;
		((Mobs.Shot) e).shooter = this;
		e.velocity = velocity.clone();
		world.add(e);
		return p;
	}
}
