/*
 * Handles the /hub, /games, /lobby, /market and /shop commands by looking up a stored destination
 * in the warp config and moving the player there, either at once or after a configured delay.
 * onCommand checks, in order, the global override, the argument count, permissions, whether the
 * destination exists and its world is listed, then whether teleporting is enabled. With no
 * argument it uses the command's main warp, with one argument a named warp, and with more it
 * prints help. Delayed teleports are tracked in the static waiting list and tping map, which the
 * scheduled task reads when it fires. msg and msg2 build the arrival message into the shared
 * custom field, which callers then send.
 */
package Koob.superhub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Teleporter implements CommandExecutor{
	// names of players whose delayed teleport is still pending
	static List<String> waiting = new ArrayList<String>();
	// players with a pending delayed teleport, and the block they stood on
	static Map<Player, Block> tping = new HashMap<Player, Block>();
	/**
	 * custom holds the last message built by msg or msg2, and delay the last delay notice; callers
	 * send the custom field right after the builder call instead of using the returned value.
	 */
	String custom,  delay;
	
	/**
	 * Sends the delay notice: reads WarpDelayMessage from the language config, turns '&' colour
	 * codes into section-sign codes and puts the TeleportDelay number in place of %delay%, so
	 * "&7Wait %delay%s" with a delay of 3 becomes "§7Wait 3s".
	 */
	public void del(Player p){
			delay = SHMain.langcfg.getString("WarpDelayMessage");
			delay = ChatColor.translateAlternateColorCodes('&', delay);
			if(delay.contains("%delay%")){
				delay = delay.replaceAll("%delay%", SHMain.cfg.getInt("TeleportDelay")+"");
			}
			p.sendMessage(delay);
	}

	/**
	 * Builds the arrival text for a main warp from WarpMessage.<COMMAND> (upper-cased, so /shop
	 * reads WarpMessage.SHOP) and fills in %player% and %world%; %world% is the player's current
	 * world, so calling this after the teleport names the destination world.
	 */
	public String msg(Player p, String s){
		s = s.toUpperCase();
		custom = SHMain.langcfg.getString("WarpMessage."+s);
		custom = ChatColor.translateAlternateColorCodes('&', custom);
		if(custom.contains("%player%")){
			custom = custom.replaceAll("%player%", p.getName());
		}
		if(custom.contains("%world%")){
			custom = custom.replaceAll("%world%", p.getWorld().getName());
		}
		return custom;
	}
	/**
	 * Works like msg for a named warp, but the key is WarpMessage.CUSTOM plus the upper-cased
	 * command, so /shop tools reads WarpMessage.CUSTOMSHOP, and %name% becomes the upper-cased
	 * warp name, here TOOLS.
	 */
	public String msg2(Player p, String s, String s2){
		s = s.toUpperCase();
		s2 = s2.toUpperCase();
		custom = SHMain.langcfg.getString("WarpMessage.CUSTOM"+s);
		custom = ChatColor.translateAlternateColorCodes('&', custom);
		if(custom.contains("%player%")){
			custom = custom.replaceAll("%player%", p.getName());
		}
		if(custom.contains("%world%")){
			custom = custom.replaceAll("%world%", p.getWorld().getName());
		}
		if(custom.contains("%name%")){
			custom = custom.replaceAll("%name%", s2);
		}

		
		return custom;
	}
	/**
	 * Every path returns true, so Bukkit never prints the command's usage text; each outcome is
	 * reported by a message sent here.
	 */
	public boolean onCommand(CommandSender sender, final Command cmd, String label, final String[] args){

		
		if ((sender instanceof Player)) {
			final Player p = (Player)sender;
			if( (cmd.getName().equalsIgnoreCase("hub")) 
					|| (cmd.getName().equalsIgnoreCase("games"))
					|| (cmd.getName().equalsIgnoreCase("lobby"))
					|| (cmd.getName().equalsIgnoreCase("market"))
					|| (cmd.getName().equalsIgnoreCase("shop"))){
					// While the override flag is set, only a player who is both an operator and
					// holds the Teleport bypass permission gets past this check; everyone else is
					// stopped for every form of the command.
					if(SHMain.override == true && (!p.isOp() || !p.hasPermission(SHMain.permcfg.getString("Teleport bypass")))){
						p.sendMessage(SHMain.errors+"§7 Teleporting is Blocked");
						p.playSound(p.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);	
						return true;
					}
					else if (args.length < 1){
						// No argument means the command's main warp; access needs operator status,
						// the UseAllWarps permission, or shub.<command>.main.use, such as
						// shub.games.main.use.
						if( !(p.isOp()) && !(p.hasPermission(SHMain.permcfg.getString("UseAllWarps")))
								&& !(p.hasPermission("shub."+cmd.getName().toLowerCase()+".main.use"))){
							p.sendMessage("§4Sorry, you do not have permission to access this "+ cmd.getName().toUpperCase());
							return true;
						}
						else if(SHMain.cfg.getInt("/HubSendsToBungeeServer") == 1){
							// When /HubSendsToBungeeServer is 1, any of the five commands without
							// an argument makes the player run /server with the configured
							// BungeeServer name instead of teleporting locally.
							p.chat("/server "+ SHMain.cfg.getString("BungeeServer"));
							return true;
						}
						else if(!cmd.getName().equalsIgnoreCase("hub")
								&& SHMain.warpcfg.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()) != null){
							// Main warps live under <COMMAND>.MAIN<COMMAND>, e.g. GAMES.MAINGAMES
							// for /games, and this branch takes every command but hub. The stored
							// world name must be in SHMain.worlds, or the player is told and
							// nothing else happens.
							if (!SHMain.worlds.contains(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"))){
								p.sendMessage(SHMain.notFound+"§7 Destination's World non-existant. Please try to load it or edit the config");
								p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
								return true;
							}
							// The destination is read into final locals so the delayed task below
							// can capture it; yaw and pitch are read as whole numbers.
							final World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"));
							final double x = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".x");
							final double y = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".y");
							final double z = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".z");
							final int ya = SHMain.warpcfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".yaw");
							final int pi = SHMain.warpcfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".pitch");
							// Any Teleporting value other than 1 blocks the move unless the player
							// holds the Teleport bypass permission.
							if(SHMain.cfg.getInt("Teleporting") != 1 && !(p.hasPermission(SHMain.permcfg.getString("Teleport bypass")))){
								p.sendMessage(SHMain.errors+"§7 Sorry, Teleporting is blocked");
								p.playSound(p.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
								return true;
							}
							else if(!(p.isOp()) && !(p.hasPermission(SHMain.permcfg.getString("TeleportDelay bypass")))){
								// Players who are neither operators nor holders of TeleportDelay
								// bypass get the delayed path; their name in waiting stops a
								// second delayed teleport from being queued before the first task
								// has run.
								if(waiting.contains(p.getName())){
									p.sendMessage(SHMain.warnings+" §7You cannot teleport again yet");
									return true;
								}
								waiting.add(p.getName());
								// Records the block one below the player's feet alongside the
								// player; the task only teleports if the player is still a key in
								// tping when it fires.
								Block b = p.getLocation().subtract(0,1,0).getBlock();
								tping.put(p, b);
								del(p);
								// Runs on the server's main thread after 20 ticks per configured
								// second, so a TeleportDelay of 3 waits 60 ticks.
								Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){

									public void run() {
										// If the entry was taken out of tping before the delay
										// ended, the teleport is dropped and only the waiting
										// entry is cleared so the player can try again.
										if(!tping.containsKey(p)){
											waiting.remove(p.getName());
										}
										else{
											waiting.remove(p.getName());
											Teleporter.tping.remove(p);
											// Damage immunity is counted in ticks, so
											// TeleportProtectionSeconds of 5 gives 100 ticks.
											p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
											// Inventory is cleared when either the command-wide
											// ClearInvOn<COMMAND> or this warp's ClearInv value in
											// the main config is 1, unless the player holds the
											// clearinv bypass permission.
											if(((SHMain.cfg.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1) 
													|| (SHMain.cfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1))
													&& !(p.hasPermission(SHMain.permcfg.getString("/sh clearinv bypass")))){
												p.getInventory().clear();
											}
											p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
											p.teleport(new Location(w, x,y,z , ya, pi));
											SHMain.es("teleport",p);
											SHMain.ef("teleport", p);
											// msg is called for its effect on custom, which the
											// next line sends.
											msg(p,cmd.getName());
											p.sendMessage(custom);
										}
									}

								}
								, 20L * SHMain.cfg.getInt("TeleportDelay")
							);
								return true;
							}
							else{
								p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
								p.teleport(new Location(w, x,y,z , ya, pi));
								SHMain.es("teleport",p);
								SHMain.ef("teleport", p);
								msg(p,cmd.getName());
								p.sendMessage(custom);
								if(((SHMain.cfg.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1) 
										|| (SHMain.cfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1))
										&& !(p.hasPermission(SHMain.permcfg.getString("/sh clearinv bypass")))){
									p.getInventory().clear();
								}
								return true;
							}
						}
						else if(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()) != null){
							// Reached only for /hub with a main warp under HUB.MAINHUB, since
							// other commands with a main warp were taken by the branch above; the
							// steps match that branch.
							if (!SHMain.worlds.contains(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"))){
								p.sendMessage(SHMain.notFound+"§7 Destination's World non-existant. Please try to load it or edit the config");
								p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
								return true;
							}
							
							final World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"));
							final double x = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".x");
							final double y = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".y");
							final double z = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".z");
							final int ya = SHMain.warpcfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".yaw");
							final int pi = SHMain.warpcfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".pitch");
							if(SHMain.cfg.getInt("Teleporting") != 1 && !(p.hasPermission(SHMain.permcfg.getString("Teleport bypass")))){
								p.sendMessage(SHMain.errors+"§7 Sorry, Teleporting is blocked");
								p.playSound(p.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
								return true;
							}
							else if(!(p.isOp()) && !(p.hasPermission(SHMain.permcfg.getString("TeleportDelay bypass")))){
								if(waiting.contains(p.getName())){
									p.sendMessage(SHMain.warnings+" §7You cannot teleport again yet");
									return true;
								}
								waiting.add(p.getName());
								Block b = p.getLocation().subtract(0,1,0).getBlock();
								tping.put(p, b);
								del(p);
								Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){

									public void run() {
										if(!tping.containsKey(p)){
											waiting.remove(p.getName());
										}
										else{
											waiting.remove(p.getName());
											Teleporter.tping.remove(p);
											p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
											if(((SHMain.cfg.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1) 
													|| (SHMain.cfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1))
													&& !(p.hasPermission(SHMain.permcfg.getString("/sh clearinv bypass")))){
												p.getInventory().clear();
											}
											p.teleport(new Location(w, x,y,z , ya, pi));						
											SHMain.es("teleport",p);
											SHMain.ef("teleport",p);
											msg(p,cmd.getName());
											p.sendMessage(custom);
										}
									}
									
								}
								, 20L * SHMain.cfg.getInt("TeleportDelay")
							);
								return true;
							}
							
							else{
								// On this instant path the inventory is cleared before the
								// teleport and the arrival message.
								if(((SHMain.cfg.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1) 
										|| (SHMain.cfg.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1))
										&& !(p.hasPermission(SHMain.permcfg.getString("/sh clearinv bypass")))){
									p.getInventory().clear();
								}
								p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
								p.teleport(new Location(w, x,y,z , ya, pi));						
								SHMain.es("teleport",p);
								SHMain.ef("teleport", p);
								msg(p,cmd.getName());
								p.sendMessage(custom);
								return true;
							}
						}
						else{
							// No main warp is stored for this command.
							p.sendMessage(SHMain.notFound +"§7 Main §a" + cmd.getName().toUpperCase()+"§7 non-existant");
							p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
							return true;
						}
					}
					
					else if(args.length == 1){
						
						// An argument starting with '?' shows help by making the player run
						// /superhub.
						if(args[0].charAt(0) == '?'){
							p.chat("/superhub");
							p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
							return true;
						}
						else if(SHMain.cfg.getInt("/LobbySendsToHub") == 1 && cmd.getName().equalsIgnoreCase("lobby")){
							// With LobbySendsToHub set to 1, /lobby <name> is forwarded as /hub
							// <name>, so the warp is looked up under HUB instead of LOBBY.
							p.chat("/hub "+args[0]);
							return true;
						}
						else if( !(p.isOp() ) && !(p.hasPermission(SHMain.permcfg.getString("UseAllWarps")))
								&& !(p.hasPermission("shub."+cmd.getName().toLowerCase()+"."+args[0].toLowerCase()+".use"))){
							// Named warps need operator status, UseAllWarps, or
							// shub.<command>.<warp>.use, such as shub.shop.tools.use for /shop
							// tools.
							p.sendMessage("§4Sorry, you do not have permission to access this "+ cmd.getName().toUpperCase());
							return true;
						}
						
						else if(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()) != null){
							// Named warps live under <COMMAND>.<WARP>, both upper-cased, so /shop
							// tools and /SHOP Tools both read SHOP.TOOLS; the world check works as
							// for main warps.
							if (!SHMain.worlds.contains(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".world"))){
								p.sendMessage(SHMain.notFound+"§7 Destination's World non-existant. Please try to load it or edit the config");
								p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
								return true;
							}
							else{
								final World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".world"));
								final double x = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".x");
								final double y = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".y");
								final double z = SHMain.warpcfg.getDouble(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".z");
								final int ya = SHMain.warpcfg.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".yaw");
								final int pi = SHMain.warpcfg.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".pitch");
								if(SHMain.cfg.getInt("Teleporting") != 1 && !(p.hasPermission(SHMain.permcfg.getString("Teleport bypass")))){
									p.sendMessage(SHMain.errors+"§7 Sorry, Teleporting is blocked");
									p.playSound(p.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
									return true;
								}
								else if(!(p.isOp()) && !(p.hasPermission(SHMain.permcfg.getString("TeleportDelay bypass")))){
									if(waiting.contains(p.getName())){
										p.sendMessage(SHMain.warnings+" §7You cannot teleport again yet");
										return true;
									}
									waiting.add(p.getName());
									Block b = p.getLocation().subtract(0,1,0).getBlock();
									tping.put(p, b);
									del(p);
									// Same delayed flow as for main warps, but the arrival message
									// comes from msg2 and is sent before the teleport effects.
									Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){

										public void run() {
											if(!tping.containsKey(p)){
												waiting.remove(p.getName());
											}
											else{
												waiting.remove(p.getName());
												Teleporter.tping.remove(p);
												p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
												if(((SHMain.cfg.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1) 
														|| (SHMain.cfg.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".ClearInv") == 1)) 
														&& !(p.hasPermission(SHMain.permcfg.getString("/sh clearinv bypass")))){
													p.getInventory().clear();
												}
												p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
												p.teleport(new Location(w, x,y,z , ya, pi));
												msg2(p,cmd.getName(),args[0]);
												p.sendMessage(custom);
												SHMain.es("teleport",p);
												SHMain.ef("teleport", p);
											}
										}
										
									}
									, 20L * SHMain.cfg.getInt("TeleportDelay")
								);
									return true;
								}
								else{
									if(((SHMain.cfg.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1) 
											|| (SHMain.cfg.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".ClearInv") == 1)) && 
											!(p.hasPermission(SHMain.permcfg.getString("/sh clearinv bypass")))){
										p.getInventory().clear();
									}
									p.setNoDamageTicks((20 * SHMain.cfg.getInt("TeleportProtectionSeconds")));
									p.teleport(new Location(w, x,y,z , ya, pi));
									msg2(p,cmd.getName(),args[0]);
									p.sendMessage(custom);
									SHMain.es("teleport",p);
									SHMain.ef("teleport",p);
									return true;
								}
							}
						}

						else{
							// The warp name is echoed as typed, not upper-cased.
							p.sendMessage(SHMain.notFound + " §a"+cmd.getName().toUpperCase()+" "+ args[0]+ "§7 non-existant");
							p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
							return true;
							}
						
					}
					else{
						// Two or more arguments only print a short usage box.
						p.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
						p.sendMessage("§7- §a/"+cmd.getName().toLowerCase()+" ?§7 - Display Helpful Information");
						p.sendMessage("§7- §a/sh list§7 - Lists all destinations");
						p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1.0F, 0.0F);
						return true;
						}
					}
				}
		// Reached when the sender is not a player, such as the console, or the command name
		// matched none of the five.
		sender.sendMessage("§5Sorry, you do not have permission to use that command");
		return true;
	}
	
}
