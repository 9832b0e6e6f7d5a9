package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class SuperListener implements Listener {

	double x = 0.0D;
	double y = 0.0D;
	double z = 0.0D;

	
	
	/**
	 * HIGHEST priority runs this after lower-priority listeners, so its cancel decision is close
	 * to final.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entitydamagebyentityev(EntityDamageByEntityEvent e) {

		// In worlds where MasterCancel is true, the event is left untouched.
		if (MasterCancel(e.getEntity().getWorld())) {

			return;

		}

		// Pets stored in HubItems.pets never deal damage.
		if (HubItems.pets.containsValue(e.getDamager())) {

			e.setCancelled(true);
			return;

		}

		if (SHMain.debug == true) {

			Bukkit.broadcast(SHMain.errors + "\u00A77 PVP Event",
					SHMain.permcfg.getString("DebugMessages"));

		}

		// Damage to anything other than a player
		if (!(e.getEntity() instanceof Player)) {

			// Cancels the damage if Pvp is off in this world or override is
			// on
			if ((SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Pvp") == 0)
					|| (SHMain.override == true)) {

				e.setCancelled(true);

			}
			// Non-player targets always return here, so everything below deals only with player
			// targets.
			return;

		} else {

			if (e.getEntity() instanceof Player
					&& e.getDamager() instanceof Player) {

				final Player p = (Player) e.getEntity();

				// Worlds with no section in cfg get no PvP handling at all from this listener.
				if (SHMain.cfg.get(p.getWorld().getName()) == null) {

					return;
				}

				Player p2 = (Player) e.getDamager(); // Attacker or Damager

				// Kicker
				if (p2.getItemInHand().getType()
						.equals(
								Material.getMaterial(SHMain.itemcfg
										.getString("Kicker.Item")))
						&& p.getItemInHand().getType()
								.equals(
										Material.getMaterial(SHMain.itemcfg
												.getString("Kicker.Item")))) {
					if (HubItems.kicking.contains(p.getName())
							&& HubItems.kicking.contains(p2.getName())) {

						// Ops cannot be kicked unless FunForOPs is non-zero. The attacker hears
						// the sound but nothing else happens.
						if ((p.isOp()) && SHMain.cfg.getInt("FunForOPs") == 0) {

							p2.sendMessage(ChatColor.DARK_RED + "Sorry"
									+ ChatColor.GRAY
									+ ", you cannot Kick an OP");

							p2.playSound(p2.getLocation(),
									Sound.BLAZE_HIT, 1, 0);

						} else {

							// Checking if they can kick another person in
							// Cooldown

							if (HubItems.canKickAgain(p2)) {

								// Check if this person was just kicked by this
								// person.
								if (HubItems.canbeKickedAgain(p, p2)) {

									// recording the time of this kick
									HubItems.lastdidkick.put(p2.getUniqueId(), System.currentTimeMillis());

									p2.playSound(p2.getLocation(),
											Sound.BLAZE_HIT, 1, 0);
									p.playSound(p.getLocation(),
											Sound.GHAST_SCREAM, 1, 0);
									p.getWorld().strikeLightningEffect(
											p2.getLocation());

									String kick = ChatColor
											.translateAlternateColorCodes(
													'&',
													SHMain.itemcfg
															.getString("Kicker.KickMessage"));
									// In the message shown to the kicked player, %player% is the
									// kicker's name and %world% is the kicker's world.
									if (kick.contains("%player%")) {
										kick = kick
												.replaceAll("%player%",
														p2.getName());
									}
									if (kick.contains("%world%")) {
										kick = kick
												.replaceAll("%world%",
														p2.getWorld().getName());
									}
									p.kickPlayer(kick);
									p2.sendMessage("\u00A7cYou kicked \u00A7a"
											+ p.getName());
									// Kick totals are saved per kicker name under "KICKER.Kicks.",
									// a separate path from the "Kicker." item settings. The file
									// is saved after every kick.
									if (SHMain.itemcfg.get("KICKER.Kicks."
											+ p2.getName()) == null) {
										SHMain.itemcfg.set("KICKER.Kicks."
												+ p2.getName(), 1);
									} else {
										SHMain.itemcfg.set("KICKER.Kicks."
												+ p2.getName(), SHMain.itemcfg
												.getInt("KICKER.Kicks."
														+ p2.getName()) + 1);

									}

									SHMain.itemcfg.saveConfig();

								}

							}

						}

						// Kicker hits between two kickers return here even when the cooldown
						// blocks the kick. The hit then reaches neither the Brawler branch nor the
						// Pvp check below, and nothing here cancels its damage.
						return;
					}

				}

				// Brawler

				if (p2.getItemInHand().getType()
						.equals(
								Material.getMaterial(SHMain.itemcfg
										.getString("Brawler.Item")))
						&& p.getItemInHand().getType()
								.equals(
										Material.getMaterial(SHMain.itemcfg
												.getString("Brawler.Item")))) {

					if (HubItems.brawling.contains(p.getName())
							&& HubItems.brawling.contains(p2.getName())) {

						// The duel ends only when the target already has under 3 health before
						// this hit lands. BrawlerPvpingDeathEvent then picks the outcome: 2 sends
						// them to their world's JoinPos, 1 to HUB.MAINHUB, 3 to their world's
						// brawl respawn, and 0 gives a real death. Any other value does nothing
						// here, yet still reaches the return below.
						if (p.getHealth() < 3) {

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 2) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();

								p.setHealth(p.getMaxHealth());

								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									// When sword loss is on, a flag is saved per world and player
									// name, and RemoveBrawler2 is used in place of RemoveBrawler.
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}

								p.sendMessage("\u00A7cYou were killed by \u00A7a"
										+ p2.getName());
								p2.sendMessage("\u00A7cYou killed \u00A7a"
										+ p.getName());

								if (SHMain.warpcfg.getString(p.getWorld()
										.getName() + ".JoinPos") != null) {

									World w = Bukkit
											.getServer()
											.getWorld(
													SHMain.warpcfg
															.getString(p
																	.getWorld()
																	.getName()
																	+ ".JoinPos.world"));
									double x = SHMain.warpcfg.getDouble(w
											.getName() + ".JoinPos.x");
									double y = SHMain.warpcfg.getDouble(w
											.getName() + ".JoinPos.y");
									double z = SHMain.warpcfg.getDouble(w
											.getName() + ".JoinPos.z");
									int ya = SHMain.warpcfg.getInt(w.getName()
											+ ".JoinPos.yaw");
									int pi = SHMain.warpcfg.getInt(w.getName()
											+ ".JoinPos.pitch");
									Location newl = new Location(w, x, y, z,
											ya, pi);
									p.teleport(newl);

									// The hit is cancelled only when a spawn point is configured.
									// Without one, the target is healed to max health and this
									// hit's damage still applies.
									e.setCancelled(true);

								}

								return;

							}

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 1) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();

								p.setHealth(p.getMaxHealth());
								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}

								p.sendMessage("\u00A7cYou were killed by \u00A7a"
										+ p2.getName());
								p2.sendMessage("\u00A7cYou killed \u00A7a"
										+ p.getName());

								if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {

									World w = Bukkit.getServer().getWorld(
											SHMain.warpcfg
													.getString("HUB.MAINHUB.world"));
									double x = SHMain.warpcfg
											.getDouble("HUB.MAINHUB.x");
									double y = SHMain.warpcfg
											.getDouble("HUB.MAINHUB.y");
									double z = SHMain.warpcfg
											.getDouble("HUB.MAINHUB.z");

									int ya = SHMain.warpcfg
											.getInt("HUB.MAINHUB.yaw");
									int pi = SHMain.warpcfg
											.getInt("HUB.MAINHUB.pitch");

									Location newl = new Location(w, x, y, z,
											ya, pi);

									p.teleport(newl);

									e.setCancelled(true);

								}

								return;

							}

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 3) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();

								p.setHealth(p.getMaxHealth());

								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}

								p.sendMessage("\u00A7cYou were killed by \u00A7a"
										+ p2.getName());
								p2.sendMessage("\u00A7cYou killed \u00A7a"
										+ p.getName());

								if (SHMain.warpcfg.getString(p.getWorld()
										.getName() + ".BrawlRespawn") != null) {

									World w = Bukkit
											.getServer()
											.getWorld(
													SHMain.warpcfg
															.getString(p
																	.getWorld()
																	.getName()
																	+ ".BrawlRespawnPos.world"));
									double x = SHMain.warpcfg.getDouble(w
											.getName() + ".BrawlRespawnPos.x");
									double y = SHMain.warpcfg.getDouble(w
											.getName() + ".BrawlRespawnPos.y");
									double z = SHMain.warpcfg.getDouble(w
											.getName() + ".BrawlRespawnPos.z");
									int ya = SHMain.warpcfg.getInt(w.getName()
											+ ".BrawlRespawnPos.yaw");
									int pi = SHMain.warpcfg.getInt(w.getName()
											+ ".BrawlRespawnPos.pitch");
									Location newl = new Location(w, x, y, z,
											ya, pi);
									p.teleport(newl);

									e.setCancelled(true);

								}

								return;

							}

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 0) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();
								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}
								// The inventory is cleared before health is set to 0, so the death
								// that follows drops no items.
								p.getInventory().clear();
								p.setHealth(0);

								p.sendMessage("\u00A7cYou were killed by \u00A7a"
										+ p2.getName());
								p2.sendMessage("\u00A7cYou killed \u00A7a"
										+ p.getName());

							}

						}

						// Brawler hits between two brawlers always return here, so the world Pvp
						// setting below never cancels them.
						return;
					}

				}

				// Cancels pvp if it is off in this world or override is on
				if (((SHMain.cfg.getInt(p.getWorld().getName() + ".Pvp") == 0) || SHMain.override)) {

					// If we have bypass pvp permission or are op return to
					// avoid cancellation.
					if (p.isOp()
							|| p.hasPermission(SHMain.permcfg
									.getString("Pvp bypass"))) {

						return;

					}

					e.setCancelled(true);

				}

			}

		}

	}

	@EventHandler
	public void Playerinteractentityev(PlayerInteractEntityEvent e) {

		if (MasterCancel(e.getPlayer().getWorld())) {

			return;

		}

		Player p = e.getPlayer();

		if (SHMain.debug == true) {

			Bukkit.broadcast(SHMain.errors
					+ "\u00A77 Player Interact Entity Event",
					SHMain.permcfg.getString("DebugMessages"));

		}

		// For a player who owns a pet and lacks the PetMenu permission, every entity right-click
		// stops here. The kicker check below is never reached for them.
		if (HubItems.pets.containsKey(p)) {

			if (!p.hasPermission(SHMain.permcfg
					.getString("PetMenu"))) {

				p.sendMessage("\u00A74Sorry, you do not have permission to use the Pet Menu");
				return;

			}

			Entity en = HubItems.pets.get(p);

			if (e.getRightClicked()
					.equals(en)) {

				// Cancelling stops the normal interaction with the pet before the pet menu opens.
				e.setCancelled(true);

				HubItems.CreateInventory7(p);
				p.openInventory(HubItems.myInventory7);

				return;

			}

		}

		// This mirrors the kicker branch of the damage handler with the roles swapped: p is the
		// kicker and p2 is the target. Both must hold the Kicker.Item material and both must be in
		// the kicking set.
		if (e.getRightClicked() instanceof Player) {
			Player p2 = (Player) e.getRightClicked();

			if (p.getItemInHand().getType() == Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item"))
					&& p2.getItemInHand().getType() == Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item"))) {

				if (HubItems.kicking.contains(p.getName())
						&& HubItems.kicking.contains(p2.getName())) {

					if ((p2.isOp()) && SHMain.cfg.getInt("FunForOPs") == 0) {

						p.sendMessage(ChatColor.DARK_RED + "Sorry" + ChatColor.GRAY
								+ ", you cannot Kick an OP");

						p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1, 0);

					} else {

						// Checking if they can kick another person in Cooldown

						if (HubItems.canKickAgain(p)) {

							// Check if this person was just kicked by this
							// person.
							if (HubItems.canbeKickedAgain(p2, p)) {

								// recording the time of this kick
								HubItems.lastdidkick.put(p.getUniqueId(),System.currentTimeMillis());

								p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1, 0);
								p2.playSound(p2.getLocation(),Sound.GHAST_SCREAM, 1, 0);
								p2.getWorld().strikeLightningEffect(p2.getLocation());

								String kick = ChatColor
										.translateAlternateColorCodes(
												'&',
												SHMain.itemcfg
														.getString("Kicker.KickMessage"));
								if (kick.contains("%player%")) {
									kick = kick.replaceAll("%player%",
											p.getName());
								}
								if (kick.contains("%world%")) {
									kick = kick.replaceAll("%world%",
											p.getWorld().getName());
								}
								p2.kickPlayer(kick);
								p.sendMessage("\u00A7cYou kicked \u00A7a"
										+ p2.getName());

								if (SHMain.itemcfg.get("KICKER.Kicks."
										+ p.getName()) == null) {

									SHMain.itemcfg.set("KICKER.Kicks."
											+ p.getName(), 1);
								} else {

									SHMain.itemcfg.set("KICKER.Kicks."
											+ p.getName(), SHMain.itemcfg
											.getInt("KICKER.Kicks."
													+ p.getName()) + 1);
								}

								SHMain.itemcfg.saveConfig();

							}

						}

					}

					return;
				}

			}
		}

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playerteleportev(PlayerTeleportEvent e) {

		if (MasterCancel(e.getPlayer().getWorld())) {

			return;

		}

		Player p = e.getPlayer();

		if (HubItems.pets.containsKey(p)) {

			// Only the X axis is compared, and the difference is truncated to an int. For example,
			// a pet at x=105.7 and a player at x=80.2 gives 25, which is over 20, so the pet is
			// replaced.
			int dist = (int) (HubItems.pets.get(p).getLocation().getX() - p
					.getLocation().getX());

			if (dist < 0) {

				dist = dist * -1;

			}

			if (dist <= 20) {

				return;

			} else {

				if (HubItems.pets.containsKey(p)) {
					HubItems.pets.get(p).remove();
					HubItems.pets.remove(p);
				}

				// Bukkit fires this event before the move, so p.getLocation() and p.getWorld()
				// here still give the position the player is leaving. The pet entry is read from
				// petcfg under "<world>.<player name>".
				PetHandler.petUnite2(SHMain.petcfg.getString(p.getWorld().getName() + "."
						+ p.getName()), p, p.getLocation());

			}

		}

	}

}
