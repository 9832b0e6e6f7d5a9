/*
 * Runs hub behaviour from Bukkit events: minecarts that leave the rails are steered like cars, the
 * sneak key drives the jump drive, warp core and propulsion engine gadgets, and per-world settings
 * decide explosions, death messages and drops, respawn items and location, and game mode changes.
 * Gadget state is kept in static lists of player names. Each sneak toggle either fires, cancels or
 * starts a chain of delayed tasks that moves a player from stage one through stage three. Each
 * delayed step checks again that the player is still sneaking and not cooling down. Most handlers
 * first check the main config and item config.
 */
package Koob.superhub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleUpdateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class listenerclass implements Listener {

	/**
	 * Display items dropped around a player while a gadget charges: dirt for the jump drive, ender
	 * pearls for the warp core and coal for the propulsion engine. The drops get a maximum pickup
	 * delay and are removed by a delayed task, so nobody can pick them up.
	 */
	ItemStack DropJump = new ItemStack(Material.DIRT);
	ItemStack DropWarp = new ItemStack(Material.ENDER_PEARL);
	ItemStack DropProp = new ItemStack(Material.COAL);

	boolean ret = false;
	double x = 0;
	double y = 0;
	double z = 0;
	double vx = 0;
	double vz = 0;
	Vector f = new Vector();

	/**
	 * Static lists keyed by player name and shared by every instance. chargeStage1, chargeStage2 and
	 * chargeStage3 are added in that order as a charge advances, chargeCooldown blocks charging
	 * during a cooldown, and justFired marks a jump or warp fired in the current call.
	 */
	static List<String> jumpdriveon = new ArrayList<String>();
	/**
	 * Players in jumpdriveon or warpcoreon have that gadget selected, and sneak() checks
	 * membership to decide which charge chain to run.
	 */
	static List<String> warpcoreon = new ArrayList<String>();
	/**
	 * Each stage add is guarded by a contains check, so even overlapping chains leave at most one
	 * entry per name.
	 */
	static List<String> chargeStage1 = new ArrayList<String>();
	static List<String> chargeStage2 = new ArrayList<String>();
	static List<String> chargeStage3 = new ArrayList<String>();
	/**
	 * While a name is here, no new charge chain starts, and any pending stage step returns without
	 * advancing. The scheduled cooldown task clears it.
	 */
	static List<String> chargeCooldown = new ArrayList<String>();
	static List<String> justFired = new ArrayList<String>();
	/**
	 * Players who have the propulsion engine gadget. For them sneak() only toggles the engine and
	 * returns before any jump or warp handling.
	 */
	static List<String> propulsionengineon = new ArrayList<String>();
	/**
	 * Players whose engine is currently on. The sneak event fires on both press and release, and
	 * each event flips this membership.
	 */
	static List<String> propulsionengineuse = new ArrayList<String>();

	// A minecart that is not standing on a rail is driven like a car
	public boolean isACar(Minecart cart) {
		// Only the block at the cart's own position is checked. Any other material, including air,
		// makes the cart count as a car.
		Location loc = cart.getLocation();
		Material id = loc.getBlock().getType();
		if (id != Material.POWERED_RAIL && id != Material.RAILS
				&& id != Material.DETECTOR_RAIL) {
			return true;
		} else {
			return false;
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onVehicleUpdate(VehicleUpdateEvent event) {
		// A value of 0 for the HubItems module turns off car driving entirely.
		if (main.config.getInt("Modules.HubItems") == 0) { return; }
		Vehicle vehicle = event.getVehicle();
		Location under = vehicle.getLocation();
		// under is one block below the cart's position. The vehicle's location is fetched again
		// here, so the later getLocation calls are not affected by this change.
		under.setY(vehicle.getLocation().getY() - 1);
		Block normalblock = vehicle.getLocation().getBlock();
		// below is the block directly beneath the cart's block. It is used to push the cart upward
		// when it presses into solid ground.
		Block below = normalblock.getLocation().subtract(0, 1, 0).getBlock();
		Entity passenger = vehicle.getPassenger();
		if (!(passenger instanceof Player)) {
			return;
		}
		Player player = (Player) passenger;
		// Car driving is opt-in: only players listed in hubitems.minecarting steer carts.
		if (!hubitems.minecarting.contains(player.getName())) { return; }
		if (vehicle instanceof Minecart) {
			Minecart car = (Minecart) vehicle;
			if (!isACar(car)) { return; }
			double speed = 200;
			Vector playerVelocity = player.getVelocity();
			if (!player.isInsideVehicle()) {
				return;
			}
			// The block under the cart is checked as well, so a cart sitting just above a rail is
			// left to normal rail physics.
			if (car.getLocation().add(0, -1, 0).getBlock().getType() == Material.POWERED_RAIL
					|| car.getLocation().add(0, -1, 0).getBlock().getType() == Material.DETECTOR_RAIL
					|| car.getLocation().add(0, -1, 0).getBlock().getType() == Material.RAILS) { return; }
			// The X component becomes the look direction's X times 200/140. For example, facing
			// straight along +X gives 1 × 200 / 140 ≈ 1.43. Vector.setX returns the same vector,
			// so Velocity and playerVelocity are one object. The Z set on the next line, and any
			// later Y set, therefore land in Velocity too, and Y keeps the player's current
			// vertical speed until it is overwritten.
			Vector Velocity = playerVelocity.setX(player
					.getEyeLocation()
					.getDirection()
					.getX()
					/ 140
					* speed);
			playerVelocity.setZ(player.getEyeLocation().getDirection().getZ() / 140
					* speed);
			Location current = car.getLocation();
			float direction = player.getLocation().getYaw();
			Block block = current.getBlock();
			// block is the block the cart occupies, the same block normalblock reads. So belowid
			// is the type at the cart's own position, not the type beneath it.
			Material belowid = block.getType();

			if (block.getY() == under.getBlockY()
					|| block.getY() > normalblock.getY()) {

				// The listed materials are ones the cart may move through or over without
				// climbing: air, liquids, fences, walls and pressure plates. Any other material
				// counts as an obstacle in the cart's block.
				if (belowid != Material.AIR
						&& belowid != Material.LAVA
						&& belowid != Material.STATIONARY_LAVA
						&& belowid != Material.WATER
						&& belowid != Material.STATIONARY_WATER
						&& belowid != Material.COBBLE_WALL
						&& belowid != Material.FENCE
						&& belowid != Material.FENCE_GATE
						&& belowid != Material.NETHER_FENCE
						&& belowid != Material.STONE_PLATE
						&& belowid != Material.WOOD_PLATE) {

					if (block.getY() != under.getBlockY()) {
						return;
					} else {
						car.getLocation().setYaw(direction);
						car.setVelocity(Velocity);
					}
				} else {
					car.getLocation().setYaw(direction);
					car.setVelocity(Velocity);
				}
			} else {
				// A solid block at the cart's position requests a straight upward push. A later
				// setVelocity in this same update replaces it, so the push only takes effect if no
				// steering velocity follows.
				if (normalblock.getType() != Material.AIR && normalblock.getType() != Material.WATER && normalblock.getType() != Material.STATIONARY_WATER && normalblock.getType() != Material.STEP && normalblock.getType() != Material.DOUBLE_STEP && normalblock.getType() != Material.STONE_PLATE && normalblock.getType() != Material.WOOD_PLATE && normalblock.getType() != Material.LONG_GRASS) {
					car.setVelocity(new Vector(0,1,0));
				}
				// The same upward request is made when the block under the cart is solid. For
				// example, a cart in an air block above grass gets (0,1,0) here, but belowid is
				// AIR, so the else branch below replaces that with the steering velocity. On flat
				// ground the cart is therefore simply steered.
				if (below.getType() != Material.AIR && below.getType() != Material.WATER && below.getType() != Material.STATIONARY_WATER && below.getType() != Material.STEP && below.getType() != Material.DOUBLE_STEP) {
					car.setVelocity(new Vector(0,1,0));
				}
				// idU is the block one above the cart's block. The cart only climbs when that
				// space is open.
				Location belowidUpLocation = block.getLocation().add(0, 1, 0);
				Material idU = belowidUpLocation.getBlock().getType();

				if (belowid != Material.AIR
						&& belowid != Material.LAVA
						&& belowid != Material.STATIONARY_LAVA
						&& belowid != Material.WATER
						&& belowid != Material.STATIONARY_WATER
						&& belowid != Material.COBBLE_WALL
						&& belowid != Material.FENCE
						&& belowid != Material.FENCE_GATE
						&& belowid != Material.NETHER_FENCE
						&& belowid != Material.STONE_PLATE
						&& belowid != Material.WOOD_PLATE) {

					// The cart climbs when there is headroom: air or a slab above the obstacle.
					// The vertical speed is 1, or 2 when the obstacle itself is a slab. If there
					// is no headroom, the earlier (0,1,0) request stays as the final velocity.
					if (idU == Material.AIR || idU == Material.STEP
							|| idU == Material.DOUBLE_STEP) {
						double y = 1;
						if (block.getType() == Material.STEP
								|| block.getType() == Material.DOUBLE_STEP) {
							y = 2;
						}
						Velocity.setY(y);
						car.setVelocity(Velocity);
					}
				} else {
					car.getLocation().setYaw(direction);
					car.setVelocity(Velocity);
				}

			}
			// remove the cart once it ends up in liquid
			if (car.getLocation().getBlock().isLiquid()) {
				// The rider is ejected before the cart is removed, so the player is left standing
				// in the liquid rather than removed with the vehicle.
				car.eject();
				car.remove();
				player.playEffect(player.getLocation(), Effect.EXTINGUISH, null);
			}
		}

	}

	@EventHandler
	public void onVehicleEnter(VehicleEnterEvent event) {

		Entity passenger = event.getEntered();
		Vehicle car = event.getVehicle();
		if (!(passenger instanceof Player)) { return; }
		if (!(car instanceof Minecart)) { return; }
	}

	@EventHandler
	public void sneak(PlayerToggleSneakEvent e) {
		final Player p = e.getPlayer();

		// Propulsion engine owners never reach the jump or warp code: this branch always returns.
		if (propulsionengineon.contains(p.getName())) {
			if (propulsionengineuse.contains(p.getName())) {
				p.sendMessage("§8§lPropulsion Engine Off");
				propulsionengineuse.remove(p.getName());
			} else {
				// Four coal drops are placed at the corners of a square 2 blocks out on X and Z
				// and 1 block up. They are removed 60 ticks later.
				Item item = p.getWorld().dropItem(
						p.getLocation().add(-2, 1, 2), DropProp);
				Item item2 = p.getWorld().dropItem(
						p.getLocation().add(2, 1, -2), DropProp);
				Item item3 = p.getWorld().dropItem(
						p.getLocation().add(-2, 1, -2), DropProp);
				Item item4 = p.getWorld().dropItem(
						p.getLocation().add(2, 1, 2), DropProp);
				item.setPickupDelay(Integer.MAX_VALUE);
				item2.setPickupDelay(Integer.MAX_VALUE);
				item3.setPickupDelay(Integer.MAX_VALUE);
				item4.setPickupDelay(Integer.MAX_VALUE);
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin,
						new Runnable() {
							@Override
							public void run() {
								item.remove();
								item2.remove();
								item3.remove();
								item4.remove();
							}
						}, 60);
				p.sendMessage("§2§lPropulsion Engine On");
				propulsionengineuse.add(p.getName());
			}
			return;
		}

		// The first toggle after stage three is reached, normally the sneak release, fires the
		// drive. Releasing earlier, while only chargeStage1 or chargeStage2 is set, falls through to
		// the cancel path below instead.
		if (chargeStage3.contains(p.getName())) {
			// Firing happens on the toggle after stage three is reached. justFired is then set, so
			// the block below resets every stage for the next charge without any cooldown.
			if (jumpdriveon.contains(p.getName())) {
				p.sendMessage("§9§lJumping!!");
				p.setVelocity(new Vector(p.getVelocity().getX() + 6, 1, p
						.getVelocity().getZ() + 6));
				// This call sets the launch. The vertical part of the look direction is replaced
				// by 0.2 and the result is scaled by JumpDrive.Force. For example, facing straight
				// along +Z with Force 3 gives (0, 0.6, 3).
				p.setVelocity(p
						.getLocation()
						.getDirection()
						.setY(0.2)
						.multiply(
								main.itemconfig
										.getInt("FunMenu.Gadgets.JumpDrive.Force")));
				listenerclass.justFired.add(p.getName());
				p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
				main.ef("jumpsuccess", p);
			}
			if (warpcoreon.contains(p.getName())) {
				// Uses the block in the line of sight within 50 blocks, and refuses the warp when
				// it is air (nothing in sight).
				if (p.getTargetBlock(null, 50).getLocation().getBlock()
						.getType() == Material.AIR) {
					p.sendMessage("§c!Cannot warp into that!");
					return;
				}
				p.sendMessage("§5§lWarping!!");
				// The warp puts the player 2 blocks above the targeted block's corner. For
				// example, a target block at Y 64 sends the player to Y 66. Because the air check
				// above returns early, a refused warp leaves chargeStage3 set, and the next toggle
				// tries again.
				Location jump = p.getTargetBlock(null, 50).getLocation();
				int raise = jump.getBlockY();
				jump.setY(raise + 2);
				p.teleport(jump);
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				main.ef("stacker", p);
				listenerclass.justFired.add(p.getName());
			}
		}
		// justFired is only set by a jump or warp in this same call. Clearing every stage and the
		// cooldown here makes the drive immediately chargeable again.
		if (listenerclass.justFired.contains(p.getName())) {
			listenerclass.justFired.remove(p.getName());
			listenerclass.chargeStage1.remove(p.getName());
			listenerclass.chargeStage2.remove(p.getName());
			listenerclass.chargeStage3.remove(p.getName());
			listenerclass.chargeCooldown.remove(p.getName());
			return;
		}
		if (jumpdriveon.contains(p.getName())) {

			if (!chargeCooldown.contains(p.getName())) {
				// Reached on a toggle while charging, usually the sneak release before stage
				// three. Any stage already set means the charge is cancelled and a 90-tick
				// cooldown starts. The delayed task then wipes all stage lists and the cooldown
				// together.
				if (chargeStage1.contains(p.getName()) || chargeStage2.contains(p.getName())
						|| chargeStage3.contains(p.getName())) {
					chargeCooldown.add(p.getName());
					p.sendMessage("§8Jump cancelled, drives cooling down");
					p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
					main.ef("jumpcancel", p);
					Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin,
							new Runnable() {
								@Override
								public void run() {
									chargeStage1.remove(p.getName());
									chargeStage2.remove(p.getName());
									chargeStage3.remove(p.getName());
									chargeCooldown.remove(p.getName());
									p.sendMessage("§aJump Drives Ready to use");
								}
							}, 90);
					return;
				}
			}

			// Starts a new charge chain: stage one after 30 ticks, stage two 40 ticks later, stage
			// three 40 ticks after that. That is 110 ticks in all, 5.5 seconds at 20 ticks per
			// second. The release toggle also schedules a chain, but that chain stops at its first
			// isSneaking check.
			if (!chargeCooldown.contains(p.getName())) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin,
						new Runnable() {
							@Override
							public void run() {
								if (!p.isSneaking()) {
									return;
								}
								// Each step rechecks sneaking and cooldown at run time. Releasing
								// the key or cancelling between steps therefore stops the chain
								// without removing the task.
								if (chargeCooldown.contains(p.getName())) {
									return;
								}
								// This guard stops a second chain from adding a duplicate entry
								// when the player presses, releases and presses again quickly.
								if (chargeStage1.contains(p.getName())) {
									return;
								}
								chargeStage1.add(p.getName());
								p.sendMessage("§9-Jump Drives Coming Online-");
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,
										1);
								main.ef("jump", p);
								Bukkit.getScheduler()
										.scheduleSyncDelayedTask(
												main.plugin, new Runnable() {
													@Override
													public void run() {
														if (!p.isSneaking()) {
															return;
														}
														if (chargeCooldown.contains(p
																.getName())) {
															return;
														}
														if (chargeStage2.contains(p
																.getName())) {
															return;
														}
														chargeStage2.add(p.getName());
														p.sendMessage("§9-Jump Drives almost ready-");
														p.playSound(
																p.getLocation(),
																Sound.LEVEL_UP,
																1, 1);
														main.ef("jump", p);
														// At stage two, four dirt drops appear around the
														// player as a visible charge indicator.
														final Item item = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(-2,
																						1,
																						2),
																		DropJump);
														final Item item2 = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(2,
																						1,
																						-2),
																		DropJump);
														final Item item3 = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(-2,
																						1,
																						-2),
																		DropJump);
														final Item item4 = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(2,
																						1,
																						2),
																		DropJump);
														item.setPickupDelay(Integer.MAX_VALUE);
														item2.setPickupDelay(Integer.MAX_VALUE);
														item3.setPickupDelay(Integer.MAX_VALUE);
														item4.setPickupDelay(Integer.MAX_VALUE);
														Bukkit.getScheduler()
																.scheduleSyncDelayedTask(
																		main.plugin,
																		new Runnable() {
																			@Override
																			public void run() {
																				item.remove();
																				item2.remove();
																				item3.remove();
																				item4.remove();
																				// The drops are removed before the sneaking check,
																				// so they vanish even when the charge is abandoned
																				// at this last step.
																				if (!p.isSneaking()) {
																					return;
																				}
																				if (chargeCooldown.contains(p
																						.getName())) {
																					return;
																				}
																				if (chargeStage3
																						.contains(p
																								.getName())) {
																					return;
																				}
																				chargeStage3.add(p
																						.getName());
																				p.sendMessage("§9§lReady for Jump!!");
																				p.playSound(
																						p.getLocation(),
																						Sound.SUCCESSFUL_HIT,
																						1,
																						1);
																				main.ef("jumpsuccess",
																						p);
																			}
																		},
																		40);
													}
												}, 40);
							}
						}, 30);
			}
		}
		// The warp core follows the same state machine as the jump drive with shorter steps: 20,
		// 30 and 30 ticks, 80 in all. Its cancel cooldown is longer, at 110 ticks. If both gadgets
		// are held, the jump drive's cancel path returns before this section runs.
		if (warpcoreon.contains(p.getName())) {
			if (!chargeCooldown.contains(p.getName())) {
				// A toggle with any stage set cancels the warp. The stage lists and cooldown are
				// cleared 110 ticks later.
				if (chargeStage1.contains(p.getName()) || chargeStage2.contains(p.getName())
						|| chargeStage3.contains(p.getName())) {
					chargeCooldown.add(p.getName());
					p.sendMessage("§8!Warp cancelled, engines Re-Charging!");
					p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
					main.ef("jumpcancel", p);
					Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin,
							new Runnable() {
								@Override
								public void run() {
									chargeStage1.remove(p.getName());
									chargeStage2.remove(p.getName());
									chargeStage3.remove(p.getName());
									chargeCooldown.remove(p.getName());
									p.sendMessage("§aWarp Core Ready to activate");
								}
							}, 110);
					return;
				}
			}
			if (!chargeCooldown.contains(p.getName())) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin,
						new Runnable() {
							@Override
							public void run() {
								if (!p.isSneaking()) {
									return;
								}
								if (chargeCooldown.contains(p.getName())) {
									return;
								}
								if (chargeStage1.contains(p.getName())) {
									return;
								}
								chargeStage1.add(p.getName());
								p.sendMessage("§5-Initializing Warp Core-");
								p.playSound(p.getLocation(), Sound.FUSE, 1, 1);
								main.ef("jump", p);
								Bukkit.getScheduler()
										.scheduleSyncDelayedTask(
												main.plugin, new Runnable() {
													@Override
													public void run() {
														if (!p.isSneaking()) {
															return;
														}
														if (chargeCooldown.contains(p
																.getName())) {
															return;
														}
														if (chargeStage2.contains(p
																.getName())) {
															return;
														}
														chargeStage2.add(p.getName());
														p.sendMessage("§5-Warp Core at half capacity-");
														p.playSound(
																p.getLocation(),
																Sound.FUSE, 1, 1);
														final Item item = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(-2,
																						1,
																						2),
																		DropWarp);
														final Item item2 = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(2,
																						1,
																						-2),
																		DropWarp);
														final Item item3 = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(-2,
																						1,
																						-2),
																		DropWarp);
														final Item item4 = p
																.getWorld()
																.dropItem(
																		p.getLocation()
																				.add(2,
																						1,
																						2),
																		DropWarp);
														item.setPickupDelay(Integer.MAX_VALUE);
														item2.setPickupDelay(Integer.MAX_VALUE);
														item3.setPickupDelay(Integer.MAX_VALUE);
														item4.setPickupDelay(Integer.MAX_VALUE);
														main.ef("jump", p);

														// After 30 more ticks the ender pearl drops are
														// removed and, if the player is still sneaking and
														// not cooling down, stage three is reached.
														Bukkit.getScheduler()
																.scheduleSyncDelayedTask(
																		main.plugin,
																		new Runnable() {
																			@Override
																			public void run() {
																				item.remove();
																				item2.remove();
																				item3.remove();
																				item4.remove();
																				if (!p.isSneaking()) {
																					return;
																				}
																				if (chargeCooldown.contains(p
																						.getName())) {
																					return;
																				}
																				if (chargeStage3
																						.contains(p
																								.getName())) {
																					return;
																				}
																				chargeStage3.add(p
																						.getName());
																				p.sendMessage("§5§lReady for Warp!!");
																				main.ef("stacker",
																						p);
																				p.playSound(
																						p.getLocation(),
																						Sound.SUCCESSFUL_HIT,
																						1,
																						1);
																			}
																		},
																		30);

													}
												}, 30);
							}
						}, 20);
			}
		}
	}

	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		// Debug messages go only to players holding the shub.debug permission.
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Explosion Event", "shub.debug");
		}
		// With the world's Explosions setting at 0, the list of blocks to destroy is emptied, so
		// the explosion happens but breaks no blocks. A world with no such key also reads as 0
		// through getInt.
		if (main.config.getInt(e.getEntity().getWorld().getName() + ".Explosions") == 0) {
			e.blockList().clear();
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void whenudie(PlayerDeathEvent e)
	{
		//Player dropped stuff
		if (main.config.get(e.getEntity().getWorld().getName()) == null) {
	        return;
	    }
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Death Event", "shub.debug");
		}
		// Both checks blank the message. The second one drops deaths whose message mentions the
		// configured Brawler title.
		if (main.config.getInt(e.getEntity().getWorld().getName() + ".ShowDeathMessage") == 0) {
			e.setDeathMessage("");
		}
		if (e.getDeathMessage().contains(main.itemconfig.getString("Brawler.Title"))) {
			e.setDeathMessage("");
		}
		// ClearDropsOnDeath empties every drop, before the per-item removals below run on what is
		// left.
		if (main.config.getInt(e.getEntity().getWorld().getName() + ".ClearDropsOnDeath") == 1) {
			e.getDrops().clear();
		}
		Player p = e.getEntity();
        // With ResetOnDeath set to 1, the player's stacking flag in stacker.stacktrue is cleared.
        // Otherwise the Stacker item is put back in the inventory and its last-use time is
        // refreshed to now.
        if (main.itemconfig.getInt("Stacker.ResetOnDeath") == 1) {
            String playername = p.getName();
            stacker.stacktrue.remove(playername);
            p.sendMessage(ChatColor.YELLOW + "Stacking Enabled Again");
        } else {
        	// ItemsAddToOrSetInInventory picks the placement used throughout: 0 means addItem,
        	// into the first free room, and any other value means setItem into the configured
        	// InvSlot, replacing what is there.
        	if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
	        	p.getInventory().addItem(hubitems.Stacker);
        	}else{
        		p.getInventory().setItem(main.itemconfig.getInt("Stacker.InvSlot"), hubitems.Stacker);
        	}
            p.updateInventory();
            hubitems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
        }
        // Each hub item is kept out of the drops only when the world sets Drop to 0 and Enabled to
        // 1. List.remove drops just the first stack equal to the hub item.
        if (main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.Enabled") == 1) {
			e.getDrops().remove(hubitems.Menu);
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1) {
			e.getDrops().remove(hubitems.Menu2);
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.Enabled") == 1) {
			e.getDrops().remove(hubitems.BowPopper);
		}
        // The three gun items are removed from drops in every world, with no per-world setting.
        e.getDrops().remove(hubitems.PaintGun);
        e.getDrops().remove(hubitems.MobGun);
        e.getDrops().remove(hubitems.ItemGun);
        if (main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.Enabled") == 1) {
			e.getDrops().remove(hubitems.InfoBook);
			// Written books carrying the OXYGEN enchantment are also removed, and removeIf takes
			// every match rather than only the first.
			e.getDrops().removeIf(i -> i.getType() == Material.WRITTEN_BOOK && i.containsEnchantment(Enchantment.OXYGEN));
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1) {
        	hubitems.RemoveBrawler2(p);
			e.getDrops().remove(hubitems.BrawlSword);
			e.getDrops().remove(hubitems.DChestplate);
			e.getDrops().remove(hubitems.DBoots);
			e.getDrops().remove(hubitems.DHelmet);
			e.getDrops().remove(hubitems.DLeggings);
			// Every stack of the configured Brawler material is removed. If the name matches no
			// Material, getMaterial returns null and nothing extra is removed.
			e.getDrops().removeIf(i -> i.getType() == Material.getMaterial(main.itemconfig.getString("Brawler.Item")));
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".Kicker.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1) {
			hubitems.RemoveKicker(p);
			e.getDrops().remove(hubitems.KickWand);
			e.getDrops().remove(hubitems.GChestplate);
			e.getDrops().remove(hubitems.GBoots);
			e.getDrops().remove(hubitems.GHelmet);
			e.getDrops().remove(hubitems.GLeggings);
			e.getDrops().removeIf(i -> i.getType() == Material.getMaterial(main.itemconfig.getString("Kicker.Item")));
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.Enabled") == 1) {
			e.getDrops().remove(hubitems.PlayerHider);
			e.getDrops().remove(hubitems.PlayerHider2);
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".Stacker.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".Stacker.Enabled") == 1) {
			e.getDrops().remove(hubitems.Stacker);
			e.getDrops().remove(hubitems.UnStacker);
		}
    }
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void PlayerRespawn(PlayerRespawnEvent e)
	{
		//Players respawning and things they get?
		Player p = e.getPlayer();
		if (main.config.get(p.getWorld().getName()) == null) {
	        return;
	    }
		// The stacker's last-use time is reset on every respawn in a configured world, before any
		// items are handed out.
		hubitems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Player " + p.getName() + " respawned", "shub.debug");
		}
		// An item is given back on respawn only when the world enables both GiveOnRespawn and the
		// item, and the HubItems module is on.
		if (main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			// The check is by material, so any item of the configured type, not just the hub item,
			// stops a second copy being given.
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("CustomMenu.Item")))) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.Menu);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("CustomMenu.InvSlot"), hubitems.Menu);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("FunMenu.Item")))) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.Menu2);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("FunMenu.InvSlot"), hubitems.Menu2);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			if (!p.getInventory().contains(Material.BOW)) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.BowPopper);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("BowPopper.InvSlot"), hubitems.BowPopper);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			// The hider is not given if the player holds either of its two forms. The stacker
			// check below works the same way.
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("PlayerHider.Item"))) && !p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("PlayerUnHider.Item")))) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.PlayerHider);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("PlayerHider.InvSlot"), hubitems.PlayerHider);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".Kicker.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("Kicker.Item")))) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.KickWand);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("Kicker.InvSlot"), hubitems.KickWand);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			// Besides the material check, the sword is withheld when LosePvpSwordIfDiePvping is 1
			// and the per-player LoseSword flag for this world is also 1.
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("Brawler.Item"))) && !(main.itemconfig.getInt("LosePvpSwordIfDiePvping") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.LoseSword." + p.getName()) == 1)) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.BrawlSword);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("Brawler.InvSlot"), hubitems.BrawlSword);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".Stacker.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".Stacker.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("Stacker.Item"))) && !p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("UnStacker.Item")))) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.Stacker);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("Stacker.InvSlot"), hubitems.Stacker);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			hubitems.GiveInfoBook(p, main.itemconfig.getInt("ItemsAddToOrSetInInventory"));
		}
		p.updateInventory();
		// Respawning selects the destination. 3 hands off to main.tpworld and returns. 1 uses the
		// stored main hub. 2 uses this world's RespawnPos. Any other value keeps the server's
		// respawn location.
		if (main.config.getInt("Modules.RespawnTeleporting") == 1) {
			if (main.config.getInt(p.getWorld().getName() + ".Respawning") == 3)
		    {
		      main.tpworld(p);
		      return;
		    }
			if (main.config.getInt(p.getWorld().getName() + ".Respawning") == 1)
		    {
		      if (main.locconfig.getString("HUB.MAINHUB.world") != null)
		      {
		    	  World w = Bukkit.getServer().getWorld(main.locconfig.getString("HUB.MAINHUB.world"));
					double x = main.locconfig.getDouble("HUB.MAINHUB.x");
					double y = main.locconfig.getDouble("HUB.MAINHUB.y");
					double z = main.locconfig.getDouble("HUB.MAINHUB.z");
					// Yaw and pitch are read as whole numbers, so any fractional part stored in
					// the location config is not kept.
					int ya = main.locconfig.getInt("HUB.MAINHUB.yaw");
					int pi = main.locconfig.getInt("HUB.MAINHUB.pitch");
					Location loc = new Location (w, x, y, z, ya, pi);
					e.setRespawnLocation(loc);
		      }
		      return;
		    }
		    else if (main.config.getInt(p.getWorld().getName() + ".Respawning") == 2)
		    {
		      // The world and the coordinates both come from this world's RespawnPos. Dying in
		      // "lobby" with RespawnPos.world "spawn" reads "lobby.RespawnPos.x". A world that is
		      // not loaded keeps the server's respawn location.
		      if (main.locconfig.getString(p.getWorld().getName() + ".RespawnPos") != null)
		      {
		    	  	World w = Bukkit.getServer().getWorld(main.locconfig.getString(p.getWorld().getName() + ".RespawnPos.world"));
					double x = main.locconfig.getDouble(p.getWorld().getName() + ".RespawnPos.x");
					double y = main.locconfig.getDouble(p.getWorld().getName() + ".RespawnPos.y");
					double z = main.locconfig.getDouble(p.getWorld().getName() + ".RespawnPos.z");
					int ya = main.locconfig.getInt(p.getWorld().getName() + ".RespawnPos.yaw");
					int pi = main.locconfig.getInt(p.getWorld().getName() + ".RespawnPos.pitch");
					Location loc = new Location (w, x, y, z, ya, pi);
					if (w != null) e.setRespawnLocation(loc);
		      }
		      return;
		    } 
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void PlayerChangeGamemode(PlayerGameModeChangeEvent e)
	{
		//Prevent certain gamemode changes
		Player p = e.getPlayer();
		if (main.config.get(p.getWorld().getName()) == null) {
	        return;
	    }
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Gamemode Change Event", "shub.debug");
		}
		//Check the gamemode lock
		if (main.config.getInt(p.getWorld().getName() + ".GamemodeLock") == 1) {
			// Ops and holders of shub.gamemodeb may always change game mode. For everyone else the
			// change is cancelled while the world's GamemodeLock is 1.
			if (p.isOp() || p.hasPermission("shub.gamemodeb")) {
				return;
			}
			e.setCancelled(true);
		}
	}
}
