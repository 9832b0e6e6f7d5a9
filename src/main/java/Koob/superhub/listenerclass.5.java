/*
 * Applies per-world hub rules to players as they move and take damage, reading settings from
 * main's config, itemconfig and locconfig under keys that begin with the world name. Both handlers
 * return at once in a world that has no section of its own in main.config. onPlayerMove handles
 * bats, steering for names in the propulsion list, entering and leaving kick and brawl modes,
 * rescue below Y 0, flight, jump pads, jump and speed potions, and freezing. onPlayerDamage
 * teleports players out of suffocation and restores armour durability a tick later for players in
 * the brawling or kicking lists. It also cancels damage as configured. The hubitems brawling and
 * kicking lists are shared state: this class adds names to them and calls RemoveBrawler and
 * RemoveKicker.
 */
package Koob.superhub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;

public class listenerclass implements Listener {
	double x = 0;
	double y = 0;
	double z = 0;
	/**
	 * Names of players whose velocity follows their look direction on each move while the fun menu
	 * is enabled; this class only reads it, and being static it is shared by every instance.
	 */
	static List<String> propulsionengineuse = new ArrayList<String>();
	
	// MOVEMENT

@EventHandler(priority = EventPriority.HIGHEST)	
public void onPlayerMove(PlayerMoveEvent e){
	Player p = e.getPlayer();
	if (main.config.get(p.getWorld().getName()) == null)
		return;
	
	// Both the world's FunMenu flag and the global MobGunBatEffect flag must be exactly 1 for the
	// bat and propulsion effects.
	if (main.itemconfig.getInt(p.getWorld().getName()+".FunMenu.Enabled") == 1 && main.itemconfig.getInt("MobGunBatEffect") == 1) {
		List<Entity> nearby = p.getNearbyEntities(2, 2, 2);
	    for (Entity en : nearby) {
	       if (en.getType() == EntityType.BAT) {
	    	   Location loc = p.getLocation();
	    	   Location mloc = en.getLocation();
	    	   Double distance = mloc.distance(loc);
	    	   // getNearbyEntities searches a box, so this distance check narrows it to a sphere
	    	   // of radius 2; for a bat 1.5 blocks due east at the same height the offset
	    	   // (1.5,0,0) times 2-1.5 gives (0.75,0,0), plus the bat's own velocity, pulling the
	    	   // player toward it.
	    	   if (distance <= 2)
	    	   p.setVelocity(new Vector(mloc.getX() - loc.getX(), 0, mloc.getZ() - loc.getZ()).multiply(2-distance).add(en.getVelocity()));
	       }
	    }
	    
	    if (propulsionengineuse.contains(p.getName())){
            int tempx = p.getLocation().getBlockX();
            int tempz = p.getLocation().getBlockZ();
            int tempy = p.getLocation().getBlockY();
            // Velocity is replaced by the unit look vector on every move event, so the player
            // keeps flying where they face; the console then spawns cloud particles at the
            // player's block coordinates.
            p.setVelocity(new Vector(
                    p.getLocation().getDirection().getX(),
                    p.getLocation().getDirection().getY(),
                    p.getLocation().getDirection().getZ()
                                ));
            Bukkit.dispatchCommand(main.plugin.getServer().getConsoleSender(), "particle cloud "+tempx+" "+tempy+" "+tempz + " 1 1 1 .1 10");
        }
	}
	// All brawl and kick mode handling is skipped while the player holds the BowPopper item.
	if (!p.getInventory().getItemInHand().equals(hubitems.BowPopper)) {
	// Brawl mode ends when the held item's material differs from the configured Brawler.Item
	// material, whereas kick mode below ends unless the exact KickWand item is held.
	if (!(p.getInventory().getItemInHand().getType().equals(Material.getMaterial(main.itemconfig.getString("Brawler.Item")))) && (main.itemconfig.getInt(p.getWorld().getName()+".Brawler.Enabled") == 1)){
		 hubitems.RemoveBrawler(p);
	}
	if (!(p.getInventory().getItemInHand().equals(hubitems.KickWand)) && (main.itemconfig.getInt(p.getWorld().getName()+".Kicker.Enabled") == 1)){
		hubitems.RemoveKicker(p);
	}
	// Membership in the kicking list guards entry, so the message and the G armour set are given
	// once when the wand is taken up, not on every move.
	if ((main.itemconfig.getInt(p.getWorld().getName()+".Kicker.Enabled") == 1)&& p.getItemInHand().equals(hubitems.KickWand) && !(hubitems.kicking.contains(p.getName()))){
		hubitems.kicking.add(p.getName());
		p.sendMessage("§7You are now in §aKick mode §c§o(Kicking enabled)");
		main.es("success", p);
		p.getInventory().setBoots(hubitems.GBoots);
		p.getInventory().setChestplate(hubitems.GChestplate);
		p.getInventory().setHelmet(hubitems.GHelmet);
		p.getInventory().setLeggings(hubitems.GLeggings);
		p.updateInventory();
	}
	// Same entry pattern as kick mode, using the brawling list and the D armour set.
	if ((main.itemconfig.getInt(p.getWorld().getName()+".Brawler.Enabled") == 1)&& p.getItemInHand().equals(hubitems.BrawlSword) && !(hubitems.brawling.contains(p.getName()))){
		hubitems.brawling.add(p.getName());
		p.sendMessage("§7You are now in §aBrawl mode §c§o(PvP enabled)");
		main.es("success", p);
		p.getInventory().setBoots(hubitems.DBoots);
		p.getInventory().setChestplate(hubitems.DChestplate);
		p.getInventory().setHelmet(hubitems.DHelmet);
		p.getInventory().setLeggings(hubitems.DLeggings);
		p.updateInventory();
	}	
	p.updateInventory();
	}
	
// Non-op players below Y 0 are handled by the world's VoidRespawn value: 0 sends them through
// main.tpworld, 1 to the main hub, 2 to this world's void position, 3 through main.tpworld and
// then kills them; any value returns, so none of the rules below runs for that event.
if (p.getLocation().getBlockY() < 0 && !(p.isOp())){
		if (main.config.getInt(p.getWorld().getName()+".VoidRespawn") == 0){
			// Resetting fall distance before teleporting keeps the drop into the void from
			// counting when the player lands.
			p.setFallDistance(0);
			main.tpworld(p);
			return;
		}
		if (main.config.getInt(p.getWorld().getName()+".VoidRespawn") == 1){
			// Only players with shub.void are told the hub is missing; others are left where they
			// are and are checked again on their next move.
			if (main.locconfig.getString("HUB.MAINHUB.world") == null && p.hasPermission("shub.void")){
				 p.sendMessage(ChatColor.YELLOW+"No MainHub has been Set. Please do"+ChatColor.AQUA+" /sh set hub");
				 return;
			}
		    if (!(main.locconfig.getString("HUB.MAINHUB.world") == null)){
		    	World w = Bukkit.getServer().getWorld(main.locconfig.getString("HUB.MAINHUB.world"));
				double x = main.locconfig.getDouble("HUB.MAINHUB.x");
				double y = main.locconfig.getDouble("HUB.MAINHUB.y");
				double z = main.locconfig.getDouble("HUB.MAINHUB.z");
				int ya = main.locconfig.getInt("HUB.MAINHUB.yaw");
				int pi = main.locconfig.getInt("HUB.MAINHUB.pitch");
				p.setFallDistance(0);
				p.teleport(new Location(w, x, y, z, ya, pi));		
		    }
		return;		
		}
		if (main.config.getInt(p.getWorld().getName()+".VoidRespawn") == 2){
		if (main.locconfig.getString(p.getWorld().getName()+".VoidTeleportPos") == null){
			 if (p.hasPermission("shub.void")) p.sendMessage(ChatColor.YELLOW+"No Void pos has been Set. Please do"+ChatColor.AQUA+" /sh void set");
			 return;
		}
	
		World w = Bukkit.getServer().getWorld(main.locconfig.getString(p.getWorld().getName()+".VoidTeleportPos"+".world"));
		double x = main.locconfig.getDouble(p.getWorld().getName()+".VoidTeleportPos"+".x");
		double y = main.locconfig.getDouble(p.getWorld().getName()+".VoidTeleportPos"+".y");
		double z = main.locconfig.getDouble(p.getWorld().getName()+".VoidTeleportPos"+".z");
		int ya = main.locconfig.getInt(p.getWorld().getName()+".VoidTeleportPos"+".yaw");
		int pi = main.locconfig.getInt(p.getWorld().getName()+".VoidTeleportPos"+".pitch");
		p.setFallDistance(0);
		p.teleport(new Location(w, x, y, z, ya, pi));
	return;
	}
	if (main.config.getInt(p.getWorld().getName()+".VoidRespawn") == 3){
					// Creative players are left in the void instead of being sent back and killed.
					if (p.isOp() || p.getGameMode() == GameMode.CREATIVE) return;
					else{
						p.setFallDistance(0);
						main.tpworld(p);
						// Health is set to zero only after the teleport has been issued.
						p.setHealth(0.0);
					}
	}
	return;	
	}
	// Java binds && tighter than ||, so flight is allowed when any of four cases holds: DoubleJump
	// is 1 and the block below is not air, a non-op has shub.fly, an op has shub.fly with
	// FunForOPs at 0, or the player is in creative; nothing here turns flight off.
	if ((main.config.getInt(p.getWorld().getName()+".DoubleJump") == 1) && p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR || 
			p.hasPermission("shub.fly") && !p.isOp() || p.hasPermission("shub.fly") && p.isOp() && main.config.getInt("FunForOPs") == 0 || p.getGameMode() == GameMode.CREATIVE){
		  p.setAllowFlight(true);
	}
	// A pressure plate occupies the same block as the player's feet.
	if (((p.getLocation().getBlock().getType()==Material.GOLD_PLATE)||
			(p.getLocation().getBlock().getType()==Material.STONE_PLATE)||
			(p.getLocation().getBlock().getType()==Material.WOOD_PLATE)||
			(p.getLocation().getBlock().getType()==Material.IRON_PLATE)
	        ) && (main.config.getInt(p.getWorld().getName()+".JumpPad") == 1)){
		// This return also skips the potion and freeze rules below for that op on this event.
		if (p.isOp() && main.config.getInt("FunForOPs") == 0) return;
		main.es("launchpad", p);
		// setY(0.2) replaces the vertical part of the look vector before scaling, so with
		// JumpPadForce 3 a player looking level to the east is launched at (3, 0.6, 0).
		p.setVelocity(p.getLocation().getDirection().setY(0.2).multiply(main.config.getDouble(p.getWorld().getName()+".JumpPadForce")));
	}
	// JumpAmount counts levels from 1 while the amplifier counts from 0, so JumpAmount 2 gives
	// amplifier 1, which is Jump Boost II, lasting 50 ticks.
	if (!(main.override) && (main.config.getInt(p.getWorld().getName()+".JumpBoost") == 1) && main.config.getInt(p.getWorld().getName()+".JumpAmount")!= 0){
		if (!p.getActivePotionEffects().contains(PotionEffectType.JUMP))
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50, main.config.getInt(p.getWorld().getName()+".JumpAmount")-1));
	}
	// Removal runs after the add step, so a player with shub.jumpboostb while FunForOPs is 0 ends
	// the event without the effect.
	if (((main.config.getInt(p.getWorld().getName()+".JumpBoost") == 0) || (p.hasPermission("shub.jumpboostb") && main.config.getInt("FunForOPs") == 0)) || main.override){
		p.removePotionEffect(PotionEffectType.JUMP);
	}
	if (!(main.override) &&(main.config.getInt(p.getWorld().getName()+".SpeedBoost") == 1) && main.config.getInt(p.getWorld().getName()+".SpeedAmount") != 0){
		// SpeedAmount follows the same minus-one rule, with a 200-tick effect and the ambient flag
		// set.
		if (!p.getActivePotionEffects().contains(PotionType.SPEED))
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, main.config.getInt(p.getWorld().getName()+".SpeedAmount")-1, true));
	}
	if (main.config.getInt(p.getWorld().getName()+".SpeedBoost") == 0 || (p.hasPermission("shub.speedboostb") && main.config.getInt("FunForOPs") == 0) || main.override){
		p.removePotionEffect(PotionEffectType.SPEED);
	}
		
	// Freezing applies only when Movement is 0, the player is in Frozenplayers, or override is
	// set; otherwise the handler stops here.
	if (!(main.config.getInt(p.getWorld().getName()+".Movement") == 0 || main.Frozenplayers.contains(p.getName()) || main.override)) return;
	if (p.hasPermission("shub.movementb") || p.isOp()) return;
	
	Location from = e.getFrom();
	Location to = e.getTo();
	
	// Only a change of block position is undone, so turning the head in place is still allowed;
	// e.setTo(from) snaps the player back to where the move started.
	if (from.getBlockX() != to.getBlockX() ||
	    from.getBlockY() != to.getBlockY() ||
	    from.getBlockZ() != to.getBlockZ()) e.setTo(from);
	}

/**
 * Runs at HIGHEST priority for every entity damage event but acts only on players in a world with
 * its own config section.
 */
@EventHandler(priority = EventPriority.HIGHEST)

public void onPlayerDamage(EntityDamageEvent e){
if (e.getEntity() instanceof Player){
	Player p = (Player) e.getEntity();
	if (main.config.get(p.getWorld().getName()) == null)
		return;
	if (main.debug) Bukkit.broadcast(main.Errors+"§7 Entity Damage Event", "shub.debug");
	
	// With TpOnSuffocate on, the world's Join value picks the target: 1 the world's join position,
	// 2 the main hub, 3 the highest block at world spawn; each of these cancels the damage, while
	// any other Join value lets it fall through.
	if ((e.getCause().equals(EntityDamageEvent.DamageCause.SUFFOCATION)) && (main.config.getInt(p.getWorld().getName()+".TpOnSuffocate") == 1)) {
		if (main.config.getInt(p.getWorld().getName()+".Join") == 1){
		e.setCancelled(true);
		// Without shub.join, neither branch runs when the join position is missing, so the damage
		// is cancelled but the player is not moved.
		if (main.locconfig.getString(p.getWorld().getName()+".JoinPos.world") == null && p.hasPermission("shub.join")){
			 p.sendMessage(ChatColor.YELLOW+"Suffocate TP is on but No Suffocate Pos has been Set. Please do"+ChatColor.AQUA+" /sh join set");
			 // The fallback uses the spawn X and Z, and its Y comes from the highest block there.
			 Location top = new Location(p.getWorld(), p.getWorld().getSpawnLocation().getX(), p.getWorld().getHighestBlockYAt(p.getWorld().getSpawnLocation()), p.getWorld().getSpawnLocation().getZ());
		     p.teleport(top);
			 return;
		}
		if (!(main.locconfig.getString(p.getWorld().getName()+".JoinPos.world") == null)){
		World w = Bukkit.getServer().getWorld(main.locconfig.getString(p.getWorld().getName()+".JoinPos.world"));
		double x = main.locconfig.getDouble(p.getWorld().getName()+".JoinPos.x");
		double y = main.locconfig.getDouble(p.getWorld().getName()+".JoinPos.y");
		double z = main.locconfig.getDouble(p.getWorld().getName()+".JoinPos.z");
		int ya = main.locconfig.getInt(p.getWorld().getName()+".JoinPos.yaw");
		int pi = main.locconfig.getInt(p.getWorld().getName()+".JoinPos.pitch");
		p.teleport(new Location(w, x, y, z, ya, pi));
		}
		
		return;
		
	}
	if (main.config.getInt(p.getWorld().getName()+".Join") == 2){
		e.setCancelled(true);
		// As with mode 1, a missing hub moves the player only if they hold shub.join; otherwise
		// the damage is just cancelled.
		if (main.locconfig.getString("HUB.MAINHUB.world") == null && p.hasPermission("shub.join")){
			 p.sendMessage(ChatColor.YELLOW+"Suffocate TP is on but No Hub has been Set. Please do"+ChatColor.AQUA+" /sh set hub");
			 Location top = new Location(p.getWorld(), p.getWorld().getSpawnLocation().getX(), p.getWorld().getHighestBlockYAt(p.getWorld().getSpawnLocation()), p.getWorld().getSpawnLocation().getZ());
			 p.teleport(top);
			 return;
		}
		if (!(main.locconfig.getString("HUB.MAINHUB.world") == null)){	
		World w = Bukkit.getServer().getWorld(main.locconfig.getString("HUB.MAINHUB.world"));
		double x = main.locconfig.getDouble("HUB.MAINHUB.x");
		double y = main.locconfig.getDouble("HUB.MAINHUB.y");
		double z = main.locconfig.getDouble("HUB.MAINHUB.z");
		int ya = main.locconfig.getInt("HUB.MAINHUB.yaw");
		int pi = main.locconfig.getInt("HUB.MAINHUB.pitch");
		p.teleport(new Location(w, x, y, z, ya, pi));		
		return;
		}
		
		
	}
	if (main.config.getInt(p.getWorld().getName()+".Join") == 3){
		e.setCancelled(true);
		 Location top = new Location(p.getWorld(), p.getWorld().getSpawnLocation().getX(), p.getWorld().getHighestBlockYAt(p.getWorld().getSpawnLocation()), p.getWorld().getSpawnLocation().getZ());
		 p.teleport(top);
		 return;
	}		
	}

		// The reset runs one tick later, after this event has finished, and checks the list again
		// in case brawl mode ended in the meantime.
		if (hubitems.brawling.contains(p.getName())){
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
			public void run() {
				if (hubitems.brawling.contains(p.getName())){
	                p.getInventory().getHelmet().setDurability((short) 0);
					p.getInventory().getChestplate().setDurability((short) 0);
					p.getInventory().getLeggings().setDurability((short) 0);
					p.getInventory().getBoots().setDurability((short) 0);
					p.getItemInHand().setDurability((short) 0);
					p.updateInventory();	
				}
			}}, 1L);
		}
		
	// A brawling player holding the BrawlSword and hit by an entity attack returns before the
	// cancel check below, so this handler lets that hit through.
	if ((p.getItemInHand().equals(hubitems.BrawlSword)) && (hubitems.brawling.contains(p.getName())) && (e.getCause().name().equalsIgnoreCase("ENTITY_ATTACK"))){
		return;
	}
	if (hubitems.kicking.contains(p.getName())){
		// Unlike the brawl task, this one does not recheck the kicking list and leaves the held
		// item alone.
		Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
		public void run() {
                p.getInventory().getHelmet().setDurability((short) 0);
				p.getInventory().getChestplate().setDurability((short) 0);
				p.getInventory().getLeggings().setDurability((short) 0);
				p.getInventory().getBoots().setDurability((short) 0);
				p.updateInventory();	
		}}, 1L);
	}
	// Damage is cancelled when the world's Damage value is 0, override is on, or the player is in
	// Godplayers.
	if (((main.config.getInt(p.getWorld().getName()+".Damage") == 0) || (main.override) || (main.Godplayers.contains(p.getName())))){
		
	e.setCancelled(true);
	
	}
	
	
	}
}
}
