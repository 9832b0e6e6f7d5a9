/*
 * Keeps at most one spawned pet mob per player in the shared map HubItems.pets and records a spawn
 * point per mob type in HubItems.espawn. Both routines first remove the player's current pet from
 * the world and the map. They then pick a mob type, from an entity's runtime class in petUnite or
 * from a name in petUnite2, and schedule a main-thread task five ticks later. That task spawns the
 * mob, makes it long-lived and labelled with the player's name, and stores it, but only if the
 * player still has no pet by then. If no type matches, the player is left without a pet.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;

/**
 * Holds no state of its own; all pet state lives in HubItems.pets and HubItems.espawn, which the
 * scheduled tasks read and write on the main server thread.
 */
public class PetHandler {
	/**
	 * The runtime class of entity is used only to choose a type; that entity itself is never
	 * spawned, moved or removed here. location is captured now and read later by the task: it is
	 * where the Enderman, Zombie, Chicken, Spider, Skeleton and Wolf cases spawn, and it is the
	 * espawn value in every case.
	 */
	static void petUnite(final Entity entity, final Player player, final Location location) {
		// Because the current pet is removed before any type is checked, an entity that matches
		// none of the types below leaves the player with no pet rather than keeping the old one.
		if (HubItems.pets.containsKey(player)) {
			HubItems.pets.get(player).remove();
			HubItems.pets.remove(player);
		}
		// These are independent if statements, not else-if, so every check that matches schedules
		// its own task; the run-time map check inside each task then lets only the earliest task
		// to run spawn anything.
		if (entity instanceof Enderman) {
			// The delay of 5 is in server ticks, about a quarter second at the usual 20 ticks per
			// second, and a sync delayed task runs on the main thread, so it may call world and
			// entity methods.
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					// Checked when the task runs, not when it was scheduled. For example, two
					// calls in the same tick both clear the map and each schedule a task; five
					// ticks later the first task spawns and stores its pet, and the second finds
					// the key present and does nothing, so the player ends with one pet.
					if(!HubItems.pets.containsKey(player)) {
						// Stored under a fixed type key, overwriting any earlier entry, so espawn
						// holds only the latest spawn point per type across all players, not one
						// per player.
						HubItems.espawn.put("ENDERMAN", location);
						// The cast matches the EntityType that was requested. The mob appears at
						// the captured location, not where the player stands when the task runs.
						Enderman enderman = (Enderman) location.getWorld().spawnEntity(location, EntityType.ENDERMAN);
						// Sets the no-damage tick counter to 999999, which at 20 ticks per second
						// is about 50,000 seconds, roughly 13.9 hours.
						enderman.setNoDamageTicks(999999);
						enderman.setCanPickupItems(false);
						// Stops the server from despawning the pet when no player is near, so it
						// stays until something removes it, such as the next call for this player.
						enderman.setRemoveWhenFarAway(false);
						enderman.setCustomNameVisible(true);
						// Minecraft section-sign format codes: §b§l makes the player's name aqua
						// and bold, and §c§l makes the rest red and bold, so a player named P sees
						// "P's Pet Enderman".
						enderman.setCustomName("§b§l" + player.getName() + "'s §c§lPet Enderman");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						// Storing the new entity is what lets the next petUnite or petUnite2 call
						// for this player find it and remove it.
						HubItems.pets.put(player, enderman);
					}
				}
			}, 5);
		}
		// Same steps as the Enderman case: spawned at the captured location with item pickup
		// turned off.
		if (entity instanceof Zombie) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("ZOMBIE", location);
						Zombie zombie = (Zombie) location.getWorld().spawnEntity(location, EntityType.ZOMBIE);
						zombie.setNoDamageTicks(999999);
						zombie.setCanPickupItems(false);
						zombie.setRemoveWhenFarAway(false);
						zombie.setCustomNameVisible(true);
						zombie.setCustomName("§b§l" + player.getName() + "'s §c§lPet Zombie");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, zombie);
					}
				}
			}, 5);
		}
		if (entity instanceof Chicken) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("CHICKEN", location);
						Chicken chicken = (Chicken) location.getWorld().spawnEntity(location, EntityType.CHICKEN);
						chicken.setNoDamageTicks(999999);
						chicken.setCanPickupItems(false);
						chicken.setRemoveWhenFarAway(false);
						chicken.setCustomNameVisible(true);
						chicken.setCustomName("§b§l" + player.getName() + "'s §c§lPet Chicken");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, chicken);
					}
				}
			}, 5);
		}
		if (entity instanceof Spider) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("SPIDER", location);
						Spider spider = (Spider) location.getWorld().spawnEntity(location, EntityType.SPIDER);
						spider.setNoDamageTicks(999999);
						spider.setCanPickupItems(false);
						spider.setRemoveWhenFarAway(false);
						spider.setCustomNameVisible(true);
						spider.setCustomName("§b§l" + player.getName() + "'s §c§lPet Spider");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, spider);
					}
				}
			}, 5);
		}
		if (entity instanceof Skeleton) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("SKELETON", location);
						Skeleton skeleton = (Skeleton) location.getWorld().spawnEntity(location, EntityType.SKELETON);
						skeleton.setNoDamageTicks(999999);
						skeleton.setCanPickupItems(false);
						skeleton.setRemoveWhenFarAway(false);
						skeleton.setCustomNameVisible(true);
						skeleton.setCustomName("§b§l" + player.getName() + "'s §c§lPet Skeleton");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, skeleton);
					}
				}
			}, 5);
		}
		// The wolf leaves item pickup unchanged; instead it gets the player as owner and a collar.
		if (entity instanceof Wolf) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("WOLF", location);
						Wolf wolf = (Wolf) location.getWorld().spawnEntity(location, EntityType.WOLF);
						wolf.setNoDamageTicks(999999);
						wolf.setRemoveWhenFarAway(false);
						// Gives the wolf this player as its owner; the name and a blue collar are
						// set after it.
						wolf.setOwner(player);
						wolf.setCustomNameVisible(true);
						wolf.setCustomName("§b§l" + player.getName() + "'s §c§lPet Wolf");
						wolf.setCollarColor(DyeColor.BLUE);
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, wolf);
					}
				}
			}, 5);
		}
		// Here and in every later case of this method the mob spawns at player.getLocation(),
		// which is read when the task runs, five ticks after the call, while espawn still records
		// the location argument.
		if (entity instanceof Blaze) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("BLAZE", location);
						Blaze blaze = (Blaze) player.getWorld().spawnEntity(player.getLocation(), EntityType.BLAZE);
						blaze.setNoDamageTicks(999999);
						blaze.setRemoveWhenFarAway(false);
						blaze.setCustomNameVisible(true);
						blaze.setCustomName("§b§l" + player.getName() + "'s §c§lPet Blaze");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, blaze);
					}
				}
			}, 5);
		}
		// EnderDragon, Wither, Creeper and Ghast below take the same steps as Blaze; only the
		// type, the espawn key and the name text change.
		if (entity instanceof EnderDragon) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("ENDER_DRAGON", location);
						EnderDragon enderDragon = (EnderDragon) player.getWorld().spawnEntity(player.getLocation(), EntityType.ENDER_DRAGON);
						enderDragon.setNoDamageTicks(999999);
						enderDragon.setRemoveWhenFarAway(false);
						enderDragon.setCustomNameVisible(true);
						enderDragon.setCustomName("§b§l" + player.getName() + "'s §c§lPet EnderDragon");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, enderDragon);
					}
				}
			}, 5);
		}
		if (entity instanceof Wither) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("WITHER", location);
						Wither wither = (Wither) player.getWorld().spawnEntity(player.getLocation(), EntityType.WITHER);
						wither.setNoDamageTicks(999999);
						wither.setRemoveWhenFarAway(false);
						wither.setCustomNameVisible(true);
						wither.setCustomName("§b§l" + player.getName() + "'s §c§lPet Wither");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, wither);
					}
				}
			}, 5);
		}
		if (entity instanceof Creeper) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("CREEPER", location);
						Creeper creeper = (Creeper) player.getWorld().spawnEntity(player.getLocation(), EntityType.CREEPER);
						creeper.setNoDamageTicks(999999);
						creeper.setRemoveWhenFarAway(false);
						creeper.setCustomNameVisible(true);
						creeper.setCustomName("§b§l" + player.getName() + "'s §c§lPet Creeper");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, creeper);
					}
				}
			}, 5);
		}
		if (entity instanceof Ghast) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("GHAST", location);
						Ghast ghast = (Ghast) player.getWorld().spawnEntity(player.getLocation(), EntityType.GHAST);
						ghast.setNoDamageTicks(999999);
						ghast.setRemoveWhenFarAway(false);
						ghast.setCustomNameVisible(true);
						ghast.setCustomName("§b§l" + player.getName() + "'s §c§lPet Ghast");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, ghast);
					}
				}
			}, 5);
		}
		// The espawn key is the mixed-case string "Mooshroom_COW", unlike the EntityType constant
		// MUSHROOM_COW that is spawned.
		if (entity instanceof MushroomCow) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("Mooshroom_COW", location);
						MushroomCow mushroomCow = (MushroomCow) player.getWorld().spawnEntity(player.getLocation(), EntityType.MUSHROOM_COW);
						mushroomCow.setNoDamageTicks(999999);
						mushroomCow.setRemoveWhenFarAway(false);
						mushroomCow.setCustomNameVisible(true);
						mushroomCow.setCustomName("§b§l" + player.getName() + "'s §c§lPet MooshroomCow");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, mushroomCow);
					}
				}
			}, 5);
		}
		// Horse is the only type here that is marked tamed and given a saddle, on top of having an
		// owner.
		if (entity instanceof Horse) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("HORSE", location);
						Horse horse = (Horse) player.getWorld().spawnEntity(player.getLocation(), EntityType.HORSE);
						horse.setNoDamageTicks(999999);
						horse.setOwner(player);
						horse.setTamed(true);
						// The saddle item comes from the shared HubItems.Saddle field and goes
						// into the horse's saddle slot.
						horse.getInventory().setSaddle(HubItems.Saddle);
						horse.setRemoveWhenFarAway(false);
						horse.setCustomNameVisible(true);
						horse.setCustomName("§b§l" + player.getName() + "'s §c§lPet Horse");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, horse);
					}
				}
			}, 5);
		}
		// Giant is the last type checked; an entity whose class matches none of these fourteen
		// types schedules nothing.
		if (entity instanceof Giant) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("GIANT", location);
						Giant giant = (Giant) player.getWorld().spawnEntity(player.getLocation(), EntityType.GIANT);
						giant.setNoDamageTicks(999999);
						giant.setRemoveWhenFarAway(false);
						giant.setCustomNameVisible(true);
						giant.setCustomName("§b§l" + player.getName() + "'s §c§lPet Giant");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						// As in every branch, the new pet replaces the map entry that the next
						// call for this player will clear.
						HubItems.pets.put(player, giant);
					}
				}
			}, 5);
		}
	}
	/**
	 * Same flow as petUnite, but the type comes from a name compared with equalsIgnoreCase, so
	 * "ZOMBIE" and "zombie" both pick the zombie branch, while "ender_dragon" matches nothing
	 * because the expected spelling is "EnderDragon". A null name throws NullPointerException at
	 * the first comparison, after the old pet has already been removed.
	 */
	static void petUnite2(String name, final Player player, final Location location) {
		if (HubItems.pets.containsKey(player)) {
			HubItems.pets.get(player).remove();
			HubItems.pets.remove(player);
		}
		// Only the Enderman and Wolf branches of this method spawn at the captured location; every
		// other branch uses the player's location as read when its task runs.
		if (name.equalsIgnoreCase("enderman")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				HubItems.pets.remove(player);
				pet.remove();
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("ENDERMAN", location);
						Enderman enderman = (Enderman) location.getWorld().spawnEntity(location, EntityType.ENDERMAN);
						enderman.setNoDamageTicks(999999);
						enderman.setCanPickupItems(false);
						enderman.setRemoveWhenFarAway(false);
						enderman.setCustomNameVisible(true);
						enderman.setCustomName("§b§l" + player.getName() + "'s §c§lPet Enderman");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, enderman);
					}
				}
			}, 5);
		}
		// Wolf setup matches petUnite: the player is set as owner and the collar is blue.
		if (name.equalsIgnoreCase("wolf")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("WOLF", location);
						Wolf wolf = (Wolf) location.getWorld().spawnEntity(location, EntityType.WOLF);
						wolf.setNoDamageTicks(999999);
						wolf.setRemoveWhenFarAway(false);
						wolf.setOwner(player);
						wolf.setCustomNameVisible(true);
						wolf.setCustomName("§b§l" + player.getName() + "'s §c§lPet Wolf");
						wolf.setCollarColor(DyeColor.BLUE);
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, wolf);
					}
				}
			}, 5);
		}
		// From Blaze on, the pet appears at the player's position five ticks after the call, not
		// at the location argument.
		if (name.equalsIgnoreCase("Blaze")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("BLAZE", location);
						Blaze blaze = (Blaze) player.getWorld().spawnEntity(player.getLocation(), EntityType.BLAZE);
						blaze.setNoDamageTicks(999999);
						blaze.setRemoveWhenFarAway(false);
						blaze.setCustomNameVisible(true);
						blaze.setCustomName("§b§l" + player.getName() + "'s §c§lPet Blaze");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, blaze);
					}
				}
			}, 5);
		}
		// The horse again gets the player as owner, the tamed flag and HubItems.Saddle.
		if (name.equalsIgnoreCase("Horse")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("HORSE", location);
						Horse horse = (Horse) player.getWorld().spawnEntity(player.getLocation(), EntityType.HORSE);
						horse.setNoDamageTicks(999999);
						horse.setOwner(player);
						horse.setTamed(true);
						horse.getInventory().setSaddle(HubItems.Saddle);
						horse.setRemoveWhenFarAway(false);
						horse.setCustomNameVisible(true);
						horse.setCustomName("§b§l" + player.getName() + "'s §c§lPet Horse");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, horse);
					}
				}
			}, 5);
		}
		// Matching ignores case but nothing else, so a name with extra spaces, such as " giant",
		// falls through every branch and leaves the player without a pet.
		if (name.equalsIgnoreCase("Giant")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("GIANT", location);
						Giant giant = (Giant) player.getWorld().spawnEntity(player.getLocation(), EntityType.GIANT);
						giant.setNoDamageTicks(999999);
						giant.setRemoveWhenFarAway(false);
						giant.setCustomNameVisible(true);
				giant.setCustomName("§b§l" + player.getName() + "'s §c§lPet Giant");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, giant);
					}
				}
			}, 5);
		}
		// Unlike in petUnite, the zombie here spawns at the player's run-time location and item
		// pickup is left unchanged; the same holds for Chicken, Spider and Skeleton below.
		if (name.equalsIgnoreCase("Zombie")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if (!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("ZOMBIE", location);
						Zombie zombie = (Zombie) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
						zombie.setNoDamageTicks(999999);
						zombie.setRemoveWhenFarAway(false);
						zombie.setCustomNameVisible(true);
						zombie.setCustomName("§b§l" + player.getName() + "'s §c§lPet Zombie");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, zombie);
					}
				}
			}, 5);
		}
		// Chicken uses the same steps as Zombie, with the player's run-time location as the spawn
		// point.
		if (name.equalsIgnoreCase("Chicken")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("CHICKEN", location);
						Chicken chicken = (Chicken) player.getWorld().spawnEntity(player.getLocation(), EntityType.CHICKEN);
						chicken.setNoDamageTicks(999999);
						chicken.setRemoveWhenFarAway(false);
						chicken.setCustomNameVisible(true);
						chicken.setCustomName("§b§l" + player.getName() + "'s §c§lPet Chicken");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, chicken);
					}
				}
			}, 5);
		}
		// Spider likewise spawns at the player's position when the task runs, while espawn stores
		// the location argument.
		if (name.equalsIgnoreCase("Spider")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("SPIDER", location);
						Spider spider = (Spider) player.getWorld().spawnEntity(player.getLocation(), EntityType.SPIDER);
						spider.setNoDamageTicks(999999);
						spider.setRemoveWhenFarAway(false);
						spider.setCustomNameVisible(true);
						spider.setCustomName("§b§l" + player.getName() + "'s §c§lPet Spider");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, spider);
					}
				}
			}, 5);
		}
		// Skeleton follows the same pattern; item pickup is not turned off, unlike in petUnite.
		if (name.equalsIgnoreCase("Skeleton")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("SKELETON", location);
						Skeleton skeleton = (Skeleton) player.getWorld().spawnEntity(player.getLocation(), EntityType.SKELETON);
						skeleton.setNoDamageTicks(999999);
						skeleton.setRemoveWhenFarAway(false);
						skeleton.setCustomNameVisible(true);
						skeleton.setCustomName("§b§l" + player.getName() + "'s §c§lPet Skeleton");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, skeleton);
					}
				}
			}, 5);
		}
		// Selected by "EnderDragon" in any case, and recorded in espawn under the key
		// "ENDER_DRAGON".
		if (name.equalsIgnoreCase("EnderDragon")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("ENDER_DRAGON", location);
						EnderDragon enderDragon = (EnderDragon) player.getWorld().spawnEntity(player.getLocation(), EntityType.ENDER_DRAGON);
						enderDragon.setNoDamageTicks(999999);
						enderDragon.setRemoveWhenFarAway(false);
						enderDragon.setCustomNameVisible(true);
						enderDragon.setCustomName("§b§l" + player.getName() + "'s §c§lPet EnderDragon");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, enderDragon);
					}
				}
			}, 5);
		}
		// Wither, Creeper and Ghast below take the same steps; only the type, the key and the name
		// text differ.
		if (name.equalsIgnoreCase("Wither")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("WITHER", location);
						Wither wither = (Wither) player.getWorld().spawnEntity(player.getLocation(), EntityType.WITHER);
						wither.setNoDamageTicks(999999);
						wither.setRemoveWhenFarAway(false);
						wither.setCustomNameVisible(true);
						wither.setCustomName("§b§l" + player.getName() + "'s §c§lPet Wither");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, wither);
					}
				}
			}, 5);
		}
		if (name.equalsIgnoreCase("Creeper")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("CREEPER", location);
						Creeper creeper = (Creeper) player.getWorld().spawnEntity(player.getLocation(), EntityType.CREEPER);
						creeper.setNoDamageTicks(999999);
						creeper.setRemoveWhenFarAway(false);
						creeper.setCustomNameVisible(true);
						creeper.setCustomName("§b§l" + player.getName() + "'s §c§lPet Creeper");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, creeper);
					}
				}
			}, 5);
		}
		// Ghast is selected by "Ghast" in any letter case and, like the others, spawns only if the
		// map is still empty for this player when the task runs.
		if (name.equalsIgnoreCase("Ghast")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("GHAST", location);
						Ghast ghast = (Ghast) player.getWorld().spawnEntity(player.getLocation(), EntityType.GHAST);
						ghast.setNoDamageTicks(999999);
						ghast.setRemoveWhenFarAway(false);
						ghast.setCustomNameVisible(true);
						ghast.setCustomName("§b§l" + player.getName() + "'s §c§lPet Ghast");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						HubItems.pets.put(player, ghast);
					}
				}
			}, 5);
		}
		// Selected by the name "MooshroomCow"; it spawns EntityType.MUSHROOM_COW and records under
		// the key "Mooshroom_COW".
		if (name.equalsIgnoreCase("MooshroomCow")) {
			if (HubItems.pets.containsKey(player)) {
				Entity pet = HubItems.pets.get(player);
				pet.remove();
				HubItems.pets.remove(player);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
				@Override
				public void run() {
					if(!HubItems.pets.containsKey(player)) {
						HubItems.espawn.put("Mooshroom_COW", location);
						MushroomCow mushroomCow = (MushroomCow) player.getWorld().spawnEntity(player.getLocation(), EntityType.MUSHROOM_COW);
						mushroomCow.setNoDamageTicks(999999);
						mushroomCow.setRemoveWhenFarAway(false);
						mushroomCow.setCustomNameVisible(true);
						mushroomCow.setCustomName("§b§l" + player.getName() + "'s §c§lPet MooshroomCow");
						if (HubItems.pets.containsKey(player)) {
							HubItems.pets.get(player).remove();
						}
						// This is the last branch; any other name schedules nothing, so the call
						// only removes the player's existing pet.
						HubItems.pets.put(player, mushroomCow);
					}
				}
			}, 5);
		}
	}

}
