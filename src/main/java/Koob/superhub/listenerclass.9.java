/*
 * Enforces per-world hub rules by listening to Bukkit events: it filters chat and teleport
 * commands, applies each world's command allow and block lists, and resolves player hits for the
 * kicker and brawler hub items. Settings come from the static main.config, main.itemconfig and
 * main.locconfig, and hubitems supplies the sets of players using each item plus the kick cooldown
 * checks. Command checks run one after another and none of them uncancels the event, so a later
 * check can still block what an earlier one passed, though early returns skip the checks that
 * follow. Damage handling first repairs a brawler's held item, then applies kicker, brawler or
 * plain PvP rules in that order.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.world.WorldLoadEvent;

public class listenerclass implements Listener{

	double x = 0, y = 0, z = 0;
	
	/**
	 * HIGHEST priority makes each handler run after lower-priority listeners, so its cancel
	 * decision is close to final; this one only reports loaded worlds to everyone while debug is
	 * on.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void WorldLoad(final WorldLoadEvent e){
		if(main.debug){
			Bukkit.broadcastMessage(main.Errors + "§7 World load: " + e.getWorld().getName()); 		
		}		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.HIGHEST)
	public void PlayerDoCommand(PlayerCommandPreprocessEvent e){
		final Player p = e.getPlayer();
		
		// Chat-style commands are blocked when main.override is set, or when the command module
		// and ChatBlocking are both 1 and the player is not both an op and a holder of
		// shub.commandsb.
		if(main.override || (main.config.getInt("Modules.Restrict&AllowCommands") == 1 && main.config.getInt("ChatBlocking") == 1 && ((!p.hasPermission("shub.commandsb")) || (!p.isOp())))){
				
			// Matching is by substring over the whole message, arguments included, except for the
			// short /me and /r, which must be the command itself ("/warp" and "/home" pass).
			if(e.getMessage().contains("!") || (e.getMessage() + " ").startsWith("/me ") || e.getMessage().contains("say") || e.getMessage().contains("broadcast") || e.getMessage().contains("msg") || (e.getMessage() + " ").startsWith("/r ") || e.getMessage().contains("pmsg")){
				// Only this branch tells the player why; the CommandUsage denial below cancels
				// without a message.
				p.sendMessage("§4Sorry, you do not have permission to use that command");
				e.setCancelled(true);
			}			
		}
		
		
		// Same gate as above but triggered by Teleporting being 0; matching is again by substring
		// over the full message, so "/warp spawn" and "/sethome" are both caught.
		if(main.override || (main.config.getInt("Modules.Restrict&AllowCommands") == 1 && main.config.getInt("Teleporting") == 0 && ((!p.hasPermission("shub.teleportb")) || (!p.isOp())))){
				
			if(e.getMessage().contains("home") || e.getMessage().contains("tp") || e.getMessage().contains("rtp") || e.getMessage().contains("spawn") || e.getMessage().contains("hub") || e.getMessage().contains("server") || e.getMessage().contains("back") ){
				p.sendMessage("§4Sorry, you do not have permission to use that command");
				e.setCancelled(true);
			}
		}
		// Worlds without their own section in config stop here, so only the two global filters
		// above apply to them.
		if(main.config.get(p.getWorld().getName()) == null){return;}
		
		// CommandUsage 0 denies every command in the world; ops and shub.commandsb holders return
		// early, which also skips the blocked list at the end.
		if(main.override || main.config.getInt(p.getWorld().getName() + ".CommandUsage") == 0){
			if(p.hasPermission("shub.commandsb") || p.isOp()){
				return;
			}	
			else{
				// The allow list is checked with List.contains, an exact case-sensitive match on
				// the whole message, so an entry "/spawn" admits neither "/spawn 2" nor "/Spawn".
				if(main.config.getInt("Modules.Restrict&AllowCommands") == 1 && main.config.get(p.getWorld().getName() + ".AlwaysAllowedCommands") != null && main.config.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains(e.getMessage())){
					return;
				}
				
			e.setCancelled(true);
			
			if(main.debug){					
			Bukkit.broadcast(main.Errors + "§7 Player " + p.getName() + " was denied command in " + p.getWorld().getName(), "shub.debug");
			}					
			}
		}
		
		
		// The block list uses the same exact whole-message match and applies whatever CommandUsage
		// is set to.
		if(main.config.getInt("Modules.Restrict&AllowCommands") == 1 && main.config.get(p.getWorld().getName() + ".AlwaysBlockedCommands") != null && main.config.getList(p.getWorld().getName() + ".AlwaysBlockedCommands").contains(e.getMessage())){
			
			p.sendMessage("§4Sorry, you do not have permission to use that command");
			e.setCancelled(true);			
		}				
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerHit(final EntityDamageByEntityEvent e){	
		// Hits in worlds with no config section are left entirely to other plugins.
		if(main.config.get(e.getEntity().getWorld().getName()) == null){return;}
		if(main.debug){
			
			Bukkit.broadcast(main.Errors + "§7 PVP Event", "shub.debug");	
		}
		// Only a player dealing the damage directly counts; for projectiles the damager is the
		// projectile entity, not the shooter.
		if(e.getDamager().getType().name() == "PLAYER"){

			final Player p3 = (Player) e.getDamager();
			if(hubitems.brawling.contains(p3.getName())){
			// Repair the brawler's held item one tick after the hit
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
	            public void run() {
	            	p3.getItemInHand().setDurability((short) 0);
	            	// updateInventory pushes the repaired item to the client and is deprecated,
	            	// hence the suppression above.
	            	p3.updateInventory();
	            }
	        }, 1L);
			}
		}
		
		// The rest applies only when both sides are players; mob hits end here.
		if(e.getEntity().getType().name() == "PLAYER" && e.getDamager().getType().name() == "PLAYER"){
		
			Player p = (Player) e.getEntity();
			if(main.config.get(p.getWorld().getName()) == null){return;}
				Player p2 = (Player) e.getDamager();
				
				
					// Kicker duel: both players must hold the material named by Kicker.Item and
					// both be in hubitems.kicking; Material.getMaterial gives null for an unknown
					// name, so a bad config value never matches.
					if(p2.getItemInHand().getType().equals(Material.getMaterial(main.itemconfig.getString("Kicker.Item")))
							&& p.getItemInHand().getType().equals(Material.getMaterial(main.itemconfig.getString("Kicker.Item")))
							&& hubitems.kicking.contains(p.getName()) && hubitems.kicking.contains(p2.getName())){
								
								// Ops are immune to kicking unless FunForOPs is set to something
								// other than 0.
								if(p.isOp() && main.config.getInt("FunForOPs") == 0){
									p2.sendMessage(ChatColor.DARK_RED + "Sorry" + ChatColor.GRAY + ", you cannot Kick an OP");
									p2.playSound(p2.getLocation(), Sound.BLAZE_HIT, 1, 0);
									return;
								}
								else{
									

									if(hubitems.canKickAgain(p2)){
	
										if(hubitems.canbeKickedAgain(p, p2)){
									
									// The kicker's time of kick is stored in hubitems.lastdidkick
									// under their UUID.
									hubitems.lastdidkick.put(p2.getUniqueId(), System.currentTimeMillis());
									
									p2.playSound(p2.getLocation(), Sound.BLAZE_HIT, 1, 0);
									p.playSound(p.getLocation(), Sound.GHAST_SCREAM, 1, 0);
									p.getWorld().strikeLightningEffect(p2.getLocation());
									// The message takes &-colour codes, then %player% becomes the
									// kicker and %world% the victim's world.
									String kick = ChatColor.translateAlternateColorCodes('&', main.itemconfig.getString("Kicker.KickMessage"));
									
									if(kick.contains("%player%")){

										kick = kick.replaceAll("%player%", p2.getName());
									}
									if(kick.contains("%world%")){

										kick = kick.replaceAll("%world%", p.getWorld().getName());
									}
									
									p.kickPlayer(kick);
									p2.sendMessage("§cYou kicked §a" + p.getName());	
									// Each kicker's running total lives under KICKER.Kicks.<name>,
									// starting at 1 when absent; saveConfig is called after every
									// change.
									if(main.itemconfig.get("KICKER.Kicks." + p2.getName()) == null){
										main.itemconfig.set("KICKER.Kicks." + p2.getName(), 1);
									}
									else{
										main.itemconfig.set("KICKER.Kicks." + p2.getName(), main.itemconfig.getInt("KICKER.Kicks." + p2.getName()) + 1);
									}
									main.itemconfig.saveConfig();
										}
								}									
		
							}
					}
					else if(p2.getItemInHand().getType().equals(Material.getMaterial(main.itemconfig.getString("Brawler.Item")))
							&& p.getItemInHand().getType().equals(Material.getMaterial(main.itemconfig.getString("Brawler.Item")))
							&& hubitems.brawling.contains(p.getName()) && hubitems.brawling.contains(p2.getName())){
								
								// Brawler duel needs both holding Brawler.Item and both in
								// hubitems.brawling; the hit counts as a kill only when the victim
								// is below 3 health (1.5 hearts), regardless of the damage dealt.
								if(p.getHealth() < 3){
		
									// BrawlerPvpingDeathEvent picks the outcome: 2 respawns at the
									// world's JoinPos, 1 at HUB.MAINHUB, 3 at the world's
									// BrawlRespawnPos, 0 is a real death; any other value leaves
									// the hit to proceed normally.
									if(main.itemconfig.getInt("BrawlerPvpingDeathEvent") == 2){
										
										if(main.itemconfig.get("Brawler.Kills." + p2.getName()) == null){
											main.itemconfig.set("Brawler.Kills." + p2.getName(), 1);
										}
										else{
											main.itemconfig.set("Brawler.Kills." + p2.getName(), main.itemconfig.getInt("Brawler.Kills." + p2.getName()) + 1);
										}
										main.itemconfig.saveConfig();
										
										
										
										// Full health keeps this hit from killing; if no respawn
										// position is found below, the event stays uncancelled and
										// the damage lands on the refilled health.
										p.setHealth(p.getMaxHealth());
										
										// With LosePvpSwordIfDiePvping 1 a flag is stored under
										// <world>.Brawler.LoseSword.<name> and RemoveBrawler2 is
										// used; otherwise RemoveBrawler.
										if(main.itemconfig.getInt("LosePvpSwordIfDiePvping") == 1){
											
											main.itemconfig.set(p.getWorld().getName() + ".Brawler.LoseSword." + p.getName(), 1);											
											main.itemconfig.saveConfig();
											
											hubitems.RemoveBrawler2(p);
										}
										else{											
											hubitems.RemoveBrawler(p);											
										}
										p.sendMessage("§cYou were killed by §a" + p2.getName());
										p2.sendMessage("§cYou killed §a" + p.getName());
										
										if(main.locconfig.getString(p.getWorld().getName() + ".JoinPos") != null){
											// The target world comes from JoinPos.world, but the
											// coordinates are read under that world's own name: a
											// victim in "lobby" whose JoinPos.world is "arena" is
											// sent to "arena.JoinPos.x/y/z".
											World w = Bukkit.getServer().getWorld(main.locconfig.getString(p.getWorld().getName() + ".JoinPos.world"));
											double x = main.locconfig.getDouble(w.getName() + ".JoinPos.x");
											double y = main.locconfig.getDouble(w.getName() + ".JoinPos.y");
											double z = main.locconfig.getDouble(w.getName() + ".JoinPos.z");
											int ya = main.locconfig.getInt(w.getName() + ".JoinPos.yaw");
											// Yaw and pitch are read as whole numbers, so
											// fractional angles saved in locconfig are truncated.
											int pi = main.locconfig.getInt(w.getName() + ".JoinPos.pitch");
											
											p.teleport(new Location(w, x, y, z, ya, pi));
											// Cancelling after the teleport stops the pending
											// damage from also applying at the new position.
											e.setCancelled(true);
										}
									}
									else if(main.itemconfig.getInt("BrawlerPvpingDeathEvent") == 1){
										
										if(main.itemconfig.get("Brawler.Kills." + p2.getName()) == null){
											main.itemconfig.set("Brawler.Kills." + p2.getName(), 1);
										}
										else{
											main.itemconfig.set("Brawler.Kills." + p2.getName(), main.itemconfig.getInt("Brawler.Kills." + p2.getName()) + 1);
										}
										main.itemconfig.saveConfig();	
										
										
										p.setHealth(p.getMaxHealth());
										
										if(main.itemconfig.getInt("LosePvpSwordIfDiePvping") == 1){
											
											main.itemconfig.set(p.getWorld().getName() + ".Brawler.LoseSword." + p.getName(), 1);											
											main.itemconfig.saveConfig();
											
											hubitems.RemoveBrawler2(p);
										}
										else{											
											hubitems.RemoveBrawler(p);											
										}
										p.sendMessage("§cYou were killed by §a" + p2.getName());
										p2.sendMessage("§cYou killed §a" + p.getName());
										
										// Mode 1 uses the single global hub position, not a
										// per-world one.
										if(main.locconfig.getString("HUB.MAINHUB.world") != null){
											World w = Bukkit.getServer().getWorld(main.locconfig.getString("HUB.MAINHUB.world"));
											double x = main.locconfig.getDouble("HUB.MAINHUB.x");
											double y = main.locconfig.getDouble("HUB.MAINHUB.y");
											double z = main.locconfig.getDouble("HUB.MAINHUB.z");
											int ya = main.locconfig.getInt("HUB.MAINHUB.yaw");
											int pi = main.locconfig.getInt("HUB.MAINHUB.pitch");
											
											p.teleport(new Location(w, x, y, z, ya, pi));
											e.setCancelled(true);
										}
									}
									else if(main.itemconfig.getInt("BrawlerPvpingDeathEvent") == 3){
										
										if(main.itemconfig.get("Brawler.Kills." + p2.getName()) == null){
											main.itemconfig.set("Brawler.Kills." + p2.getName(), 1);
										}
										else{
											main.itemconfig.set("Brawler.Kills." + p2.getName(), main.itemconfig.getInt("Brawler.Kills." + p2.getName()) + 1);
										}
										main.itemconfig.saveConfig();
										
										
										p.setHealth(p.getMaxHealth());
										
										if(main.itemconfig.getInt("LosePvpSwordIfDiePvping") == 1){
											
											main.itemconfig.set(p.getWorld().getName() + ".Brawler.LoseSword." + p.getName(), 1);											
											main.itemconfig.saveConfig();
											
											hubitems.RemoveBrawler2(p);
										}
										else{											
											hubitems.RemoveBrawler(p);											
										}
										p.sendMessage("§cYou were killed by §a" + p2.getName());
										p2.sendMessage("§cYou killed §a" + p.getName());
										
										if(main.locconfig.getString(p.getWorld().getName() + ".BrawlRespawnPos") != null){
											// Same lookup pattern as JoinPos: world from
											// BrawlRespawnPos.world, coordinates under that
											// world's name.
											World w = Bukkit.getServer().getWorld(main.locconfig.getString(p.getWorld().getName() + ".BrawlRespawnPos.world"));
											double x = main.locconfig.getDouble(w.getName() + ".BrawlRespawnPos.x");
											double y = main.locconfig.getDouble(w.getName() + ".BrawlRespawnPos.y");
											double z = main.locconfig.getDouble(w.getName() + ".BrawlRespawnPos.z");
											int ya = main.locconfig.getInt(w.getName() + ".BrawlRespawnPos.yaw");
											int pi = main.locconfig.getInt(w.getName() + ".BrawlRespawnPos.pitch");
											
											p.teleport(new Location(w, x, y, z, ya, pi));
											e.setCancelled(true);
										}
										
									}
										
									else if(main.itemconfig.getInt("BrawlerPvpingDeathEvent") == 0){
										
										if(main.itemconfig.get("Brawler.Kills." + p2.getName()) == null){
											main.itemconfig.set("Brawler.Kills." + p2.getName(), 1);
										}
										else{
											main.itemconfig.set("Brawler.Kills." + p2.getName(), main.itemconfig.getInt("Brawler.Kills." + p2.getName()) + 1);
										}
										main.itemconfig.saveConfig();
										
										if(main.itemconfig.getInt("LosePvpSwordIfDiePvping") == 1){
											
											main.itemconfig.set(p.getWorld().getName() + ".Brawler.LoseSword." + p.getName(), 1);											
											main.itemconfig.saveConfig();
											
											hubitems.RemoveBrawler2(p);
										}
										else{											
											hubitems.RemoveBrawler(p);											
										}
										
										// Clearing the inventory before setting health to 0 means
										// the death drops no items.
										p.getInventory().clear();
										
										
										p.setHealth(0);
										p.sendMessage("§cYou were killed by §a" + p2.getName());
										p2.sendMessage("§cYou killed §a" + p.getName());
									}
										
										
								}
					}
						
				
				else{
					// Any other player-on-player hit is cancelled in worlds with Pvp 0, or under
					// override, unless the victim, not the attacker, is an op or holds shub.pvpb.
					if(main.config.getInt(p.getWorld().getName() + ".Pvp") == 0 || main.override){
						if(p.isOp() || p.hasPermission("shub.pvpb")){return;}
						else{
							e.setCancelled(true);				
						}
					}
				}
			
		}
	}
}
