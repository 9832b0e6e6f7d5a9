package Koob.superhub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.material.PistonBaseMaterial;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;

public class SuperListener implements Listener{
	double x = 0;
	double y = 0;
	double z = 0;
	/**
	 * These collections are static, so they are shared by every instance of this listener. They
	 * hold player names and busy pad blocks.
	 */
	static List<String> propulsionengineuse = new ArrayList<String>();
	static Map<Block, Location> ppad = new HashMap<Block, Location>();
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playermoveev(PlayerMoveEvent e){
		// The whole handler does nothing in worlds where MasterCancel returns true.
		if(MasterCancel(e.getPlayer().getWorld())){
			return;
		}
		Player p = e.getPlayer();
		if(SHMain.cfg.getInt("TeleportCancelOnMove") == 1){
			if(Teleporter.tping.containsKey(p)){
				// A pending teleport is dropped as soon as the block under the player differs from
				// the one stored when the teleport began.
				if(!p.getLocation().subtract(0, 1, 0).getBlock().equals(Teleporter.tping.get(p))){
					Bukkit.broadcastMessage(SHMain.errors + " Teleportation Canceled");
					Teleporter.tping.remove(p);
				}
			}
		}
		if(HubItems.trail1.contains(p.getName())){
			ParticleBuilder.enchantmenttable.display(0.2F, 0.4F, 0.2F, 0, 15, p.getLocation(), 10);
		}
		if(HubItems.trail2.contains(p.getName())){
			ParticleBuilder.note.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.trail3.contains(p.getName())){
			ParticleBuilder.cloud.display(0.2F, 0.2F, 0.2F, 0, 2, p.getLocation(), 10);
		}
		if(HubItems.trail4.contains(p.getName())){
			ParticleBuilder.fireworksSpark.display(0.2F, 0.2F, 0.2F, 0, 5, p.getLocation(), 10);
		}
		if(HubItems.trail5.contains(p.getName())){
			ParticleBuilder.flame.display(0.2F, 0.2F, 0.2F, 0, 6, p.getLocation(), 10);
		}
		if(HubItems.trail6.contains(p.getName())){
			ParticleBuilder.reddust.display(0.2F, 0.2F, 0.2F, 0, 8, p.getLocation(), 10);
		}
		if(HubItems.trail7.contains(p.getName())){
			ParticleBuilder.heart.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.trail8.contains(p.getName())){
			ParticleBuilder.witchMagic.display(0.2F, 0.2F, 0.2F, 0, 4, p.getLocation(), 10);
		}
		if(HubItems.trail9.contains(p.getName())){
			ParticleBuilder.townaura.display(0.2F, 0.2F, 0.2F, 0, 30, p.getLocation(), 10);
		}
		if(HubItems.trail10.contains(p.getName())){
			ParticleBuilder.crit.display(0.2F, 0.2F, 0.2F, 0, 9, p.getLocation(), 10);
		}
		if(HubItems.trail11.contains(p.getName())){
			ParticleBuilder.barrier.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.trail12.contains(p.getName())){
			ParticleBuilder.splash.display(0.2F, 0.2F, 0.2F, 0, 15, p.getLocation(), 10);
		}
		if(HubItems.trail13.contains(p.getName())){
			ParticleBuilder.explode.display(0.2F, 0.2F, 0.2F, 0, 2, p.getLocation(), 10);
		}
		if(HubItems.trail14.contains(p.getName())){
			ParticleBuilder.angryVillager.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.trail15.contains(p.getName())){
			ParticleBuilder.happyVillager.display(0.2F, 0.2F, 0.2F, 0, 3, p.getLocation(), 10);
		}
		if(HubItems.trail16.contains(p.getName())){
			ParticleBuilder.smoke.display(0.2F, 0.2F, 0.2F, 0, 15, p.getLocation(), 10);
		}
		if(HubItems.trail17.contains(p.getName())){
			ParticleBuilder.lava.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.trail18.contains(p.getName())){
			ParticleBuilder.magicCrit.display(0.2F, 0.2F, 0.2F, 0, 8, p.getLocation(), 10);
		}
		if(HubItems.trail19.contains(p.getName())){
			ParticleBuilder.mobSpell.display(0.2F, 0.2F, 0.2F, 0, 9, p.getLocation(), 10);
		}
		if(HubItems.trail20.contains(p.getName())){
			ParticleBuilder.portal.display(0.1F, 0.1F, 0.1F, 0, 25, p.getLocation(), 10);
		}
		if(HubItems.trail21.contains(p.getName())){
			ParticleBuilder.slime.display(0.2F, 0.2F, 0.2F, 0, 8, p.getLocation(), 10);
		}
		if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1){
			if(SHMain.itemcfg.getInt("MobGunBatEffect") == 1){
				List<Entity> nearby = p.getNearbyEntities(2, 2, 2);
				for(Entity entity : nearby){
					if(entity.getType() == EntityType.BAT){
						Location loc = p.getLocation();
						Location mloc = entity.getLocation();
						Double distance = mloc.distance(loc);
						if(distance <= 2){
								// Pushes the player horizontally toward the bat, harder the closer
								// it is, plus the bat's own velocity. A bat 1.5 blocks east gives
								// (1.5,0,0) times 0.5, which is (0.75,0,0). The distance check
								// keeps the 2 - distance factor from going negative, because the
								// box search can reach corners beyond 2 blocks.
								p.setVelocity(new Vector(mloc.getX() - loc.getX(),0,mloc.getZ() - loc.getZ()).
										multiply(2 - distance).add(entity.getVelocity()));
						}
					}
				}
				if(propulsionengineuse.contains(p.getName())){
					// The look direction is a unit vector, so each move event resets the player's
					// speed to one block per tick along the view.
					p.setVelocity(new Vector(p.getLocation().getDirection().getX(), p.getLocation().getDirection().getY(), p.getLocation().getDirection().getZ()));
					ParticleBuilder.lava.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
					ParticleBuilder.cloud.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
				}
			}
		}
		if(!p.getInventory().getItemInHand().equals(HubItems.BowPopper)){
			if(!p.getInventory().getItemInHand().getType().equals(Material.getMaterial(SHMain.itemcfg.getString("Brawler.Item")))){
				if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1){
					HubItems.RemoveBrawler(p);
				}
			}
			if(!p.getInventory().getItemInHand().equals(HubItems.KickWand)){
				if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1){
					HubItems.RemoveKicker(p);
				}
			}
			if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1){
				if(p.getItemInHand().equals(HubItems.KickWand)){
					// The kicking list guards this block, so the message, sound and armour are
					// given only once per activation.
					if(!HubItems.kicking.contains(p.getName())){
						if(!p.hasPermission(SHMain.permcfg.getString("Kicker"))){
							p.sendMessage(ChatColor.RED + "Sorry, you do not have permission to use this");
							// Returning here also skips the void check and everything after it for
							// this move.
							return;
						}
						HubItems.kicking.add(p.getName());
						SHMain.sendActionbar(p, SHMain.langcfg.getString("KickMode"));
						SHMain.es("success", p);
						p.getInventory().setBoots(HubItems.GBoots);
						p.getInventory().setChestplate(HubItems.GChestplate);
						p.getInventory().setHelmet(HubItems.GHelmet);
						p.getInventory().setLeggings(HubItems.GLeggings);
						p.updateInventory();
					}
				}
			}
			if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1){
				if(p.getItemInHand().equals(HubItems.BrawlSword)){
					// The brawling list guards this block the same way, so the diamond-named
					// armour set is applied once.
					if(!HubItems.brawling.contains(p.getName())){
						if(!p.hasPermission(SHMain.permcfg.getString("Brawler"))){
							p.sendMessage(ChatColor.RED + "Sorry, you do not have permission to use this");
							return;
						}
						HubItems.brawling.add(p.getName());
						SHMain.sendActionbar(p, SHMain.langcfg.getString("BrawlMode"));
						SHMain.es("success", p);
						p.getInventory().setBoots(HubItems.DBoots);
						p.getInventory().setChestplate(HubItems.DChestplate);
						p.getInventory().setHelmet(HubItems.DHelmet);
						p.getInventory().setLeggings(HubItems.DLeggings);
						p.updateInventory();
					}
				}
			}
			p.updateInventory();
		}
		// VoidRespawn selects the action: 0 sends to the world spawn, 1 to the main hub warp, 2 to
		// this world's void position, and 3 kills the player.
		if((p.getLocation().getBlockY() < 0) && !p.isOp()) {
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 0){
				p.setFallDistance(0);
				SHMain.tpworld(p);
			}else if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 1){
				if(SHMain.warpcfg.getString("HUB.MAINHUB.world") == null){
					if(p.isOp() || p.hasPermission(SHMain.permcfg.getString("/sh void")) == true){
						p.sendMessage(ChatColor.YELLOW + "No MainHub has been Set. Please do" + ChatColor.AQUA + " /sh set hub");
						return;
					}
				}else if(SHMain.warpcfg.getString("HUB.MAINHUB.world") != null){
					if(!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world"))){
						p.sendMessage(SHMain.notFound + "\u00A77" + " Destination's World non-existant. Please try to load it or edit the config");
						p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1, 0);
						return;
					}
					World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
					double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
					double y =  SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
					double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
					int yaw =  SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
					int pitch = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
					// Fall distance is cleared before teleporting so the accumulated void fall
					// does no damage on arrival.
					p.setFallDistance(0);
					p.teleport(new Location(w,x,y,z, yaw, pitch));
				}
			}else if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 2){
				if(SHMain.warpcfg.getString(p.getWorld().getName() + ".VoidTeleportPos") == null){
					if(p.isOp() || p.hasPermission(SHMain.permcfg.getString("/sh void")) == true){
						p.sendMessage(ChatColor.YELLOW + "No Void pos has been Set. Please do" + ChatColor.AQUA + " /sh void set");
						return;
					}
				}
				if(!SHMain.worlds.contains(SHMain.warpcfg.getString(p.getWorld().getName() + ".VoidTeleportPos.world"))){
					p.sendMessage(SHMain.notFound + "\u00A77" + " Destination's World non-existant. Please try to load it or edit the config");
					p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1, 0);
					return;
				}
				World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(p.getWorld().getName() + ".VoidTeleportPos.world"));
				double x = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".VoidTeleportPos.x");
				double y =  SHMain.warpcfg.getDouble(p.getWorld().getName() + ".VoidTeleportPos.y");
				double z = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".VoidTeleportPos.z");
				int yaw =  SHMain.warpcfg.getInt(p.getWorld().getName() + ".VoidTeleportPos.yaw");
				int pitch = SHMain.warpcfg.getInt(p.getWorld().getName() + ".VoidTeleportPos.pitch");
				p.setFallDistance(0);
				p.teleport(new Location(w,x,y,z, yaw, pitch));
				return;
			}else if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 3){
				if(p.isOp()){
					return;
				}else{
					p.setFallDistance(0);
					// Non-ops are killed, then moved to the world named under "/spawn". If no
					// loaded world matches, they only get a message.
					p.setHealth(0);
					if(SHMain.warpcfg.get("/spawn") != null){
						String spawnName = SHMain.warpcfg.getString("/spawn");
						for(World w : Bukkit.getWorlds()){
							if(w.getName().equals(spawnName)){
								SHMain.tptoworld(p, w);
								return;
							}
						}
						p.sendMessage(SHMain.notFound + " \u00A77Spawn's World not found");
					}else{
						p.sendMessage(SHMain.notFound +" \u00A77Spawn not found. Try /sh world setspawn");
					}
				}
			}
			// Once the player is below Y 0, the handler always ends here, so pads, boosts and
			// freezing are skipped that tick.
			return;
		}
		//Double jump////
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".DoubleJump") == 1){
			// Flight is only changed while the block below the feet is not air. Bypass holders who
			// are neither op nor in creative get it turned off.
			if(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR){
				if(p.hasPermission(SHMain.permcfg.getString("Doublejump bypass")) && !p.isOp() && !p.getGameMode().equals(GameMode.CREATIVE)){
					p.setAllowFlight(false);
				}else{
					p.setAllowFlight(true);
				}
			}
		}
		// The piston must sit directly under the player's feet and face up.
		if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.PISTON_BASE && SHMain.cfg.getInt(p.getWorld().getName() + ".PistonPad") == 1){
			if(p.isOp()){
				if(SHMain.cfg.getInt("FunForOPs") == 0){
					return;
				}
			}
			Block pistonpre = p.getLocation().subtract(0, 1, 0).getBlock();
			PistonBaseMaterial piston = ((PistonBaseMaterial)pistonpre.getState().getData());
			// Only an upward-facing piston acts as a pad.
			if(piston.getFacing() != BlockFace.UP){
				ppad.remove(p.getLocation().subtract(0, 1, 0).getBlock());
				return;
			}
			Boolean jump = false;
			if(ppad.containsKey(pistonpre.getRelative(BlockFace.DOWN))){
			}else{
				jump = true;
			}
			if(jump == true){
				SHMain.es("launchpad", p);
				final Block padBlock = pistonpre.getRelative(BlockFace.DOWN);
				final int typeId = padBlock.getTypeId();
				// The pad is fired by swapping the block under the piston for a redstone block.
				// Its previous type id is saved first so the delayed task can put it back.
				padBlock.setType(Material.REDSTONE_BLOCK);
				ppad.put(pistonpre.getRelative(BlockFace.DOWN), p.getLocation());
				// Launch vector is the look direction with Y forced to 0.8, scaled by
				// PistonPadForce. For example, facing flat north (0,0,-1) with a force of 2 gives
				// (0,1.6,-2).
				p.setVelocity(p.getLocation().getDirection().setY(0.8).multiply(SHMain.cfg.getDouble(p.getWorld().getName() + ".PistonPadForce")));
				  // restore the block under the piston after two seconds
				  Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
				  public void run(){
					  padBlock.setTypeId(typeId);
					  ppad.remove(pistonpre.getRelative(BlockFace.DOWN));
				  }
			  	}, 40L);
			}
		}
		//JumpPad////
		if(p.getLocation().subtract(0, 0, 0).getBlock().getType() == Material.GOLD_PLATE || p.getLocation().subtract(0, 0, 0).getBlock().getType() == Material.STONE_PLATE
				|| p.getLocation().subtract(0, 0, 0).getBlock().getType() == Material.WOOD_PLATE || p.getLocation().subtract(0, 0, 0).getBlock().getType() == Material.IRON_PLATE){
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".JumpPad") == 1){
				if(p.isOp()){
					if(SHMain.cfg.getInt("FunForOPs") == 0){
						return;
					}
				}
				SHMain.es("launchpad", p);
				// Same as the piston pad but with Y set to 0.4. Facing flat east (1,0,0) with
				// JumpPadForce 1.5 gives (1.5,0.6,0).
				p.setVelocity(p.getLocation().getDirection().setY(0.4).multiply(SHMain.cfg.getDouble(p.getWorld().getName() + ".JumpPadForce")));
			}
		}//// JumpboostPerm////
		if(SHMain.override ==  false && SHMain.cfg.getInt(p.getWorld().getName() + ".JumpBoost") == 1){
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".JumpAmount") != 0){
					if(!p.getActivePotionEffects().contains(PotionEffectType.JUMP)){
							// The amplifier is zero-based, so JumpAmount 2 gives amplifier 1,
							// which is Jump II. The 50-tick effect is re-applied on later moves.
							p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50, SHMain.cfg.getInt(p.getWorld().getName() + ".JumpAmount") -1));
					}
			}
		}
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".JumpBoost") == 0
				|| (p.hasPermission(SHMain.permcfg.getString("Jumpboost bypass")) && SHMain.cfg.getInt("FunForOPs") == 0 || SHMain.override == true)){
			p.removePotionEffect(PotionEffectType.JUMP);
		}//// SpeedBoost////
		if(SHMain.override == false && SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedBoost") == 1){
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedAmount") != 0){
				if(!p.getActivePotionEffects().contains(PotionType.SPEED)){
						// Speed follows the same zero-based amplifier rule, lasts 200 ticks, and
						// is marked ambient.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200,  SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedAmount") -1, true));
					}
			}
		}
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedBoost") == 0 
				|| (p.hasPermission(SHMain.permcfg.getString("Speedboost bypass")) && SHMain.cfg.getInt("FunForOPs") == 0 || SHMain.override == true)){
			p.removePotionEffect(PotionEffectType.SPEED);
		}
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".Movement") == 0 || SHMain.frozenplayers.contains(p.getName()) || SHMain.override == true){
			if(p.hasPermission(SHMain.permcfg.getString("Movement bypass"))){
				return;
			}else{
				if(p.isOp()){
					return;
				}
			}
			Location from = e.getFrom();
			Location to = e.getTo();
			// Only a change of block coordinates is undone, so a frozen player can still turn
			// their head and shift within the current block.
			if(from.getBlockX() != to.getBlockX() || from.getBlockY() != to.getBlockY() || from.getBlockZ() != to.getBlockZ()){
				e.setTo(from);
			}
		}
	}
}
