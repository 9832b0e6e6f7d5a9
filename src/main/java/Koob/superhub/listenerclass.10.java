/*
 * Bukkit listener for hub worlds: each handler first returns unless the event's world has an entry
 * in main.config, so worlds without one are left untouched. Right-clicking another player lets two
 * opted-in players kick each other, using the hubitems kicking set and cooldown map and saving a
 * per-player kick count to itemconfig. Quitting removes the player's name from the shared hubitems
 * and stacker sets. The block handlers cancel fade, form, burn, spread and ignite events when the
 * world's Prevent flag is 1 or main.override is on.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class listenerclass implements Listener {
	
	@EventHandler
	public void ClickWithStick(PlayerInteractEntityEvent e){
		final Player p = e.getPlayer();
		
		if(main.config.get(p.getWorld().getName()) == null) return;
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Player Interact Entity Event", "shub.debug");
		
		/*
		 * Kicking Part
		 */
		if(e.getRightClicked() instanceof Player) {
			final Player p2 = (Player) e.getRightClicked();
			
			// Both players must hold the configured Kicker item, and both must be in
			// the kicking set, so a kick only happens between two opted-in players.
			if(p.getItemInHand().getType() == Material.getMaterial(main.itemconfig.getString("Kicker.Item")) && p2.getItemInHand().getType() == Material.getMaterial(main.itemconfig.getString("Kicker.Item"))) {
				if(hubitems.kicking.contains(p.getName()) && hubitems.kicking.contains(p2.getName())) {
					// With FunForOPs set to 0, operators cannot be kicked; the kicker gets a
					// message and a sound, and no cooldown is recorded.
					if(p2.isOp() && main.config.getInt("FunForOPs") == 0) {
						p.sendMessage(ChatColor.DARK_RED + "Sorry" + ChatColor.GRAY + ", you cannot Kick an OP");
						p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0f, 0.0f);
						return;
					}
					
                    //start kickpart
                    if(hubitems.canKickAgain(p)) {
                    	// Returning here, before the timestamp is stored, means a refused target
                    	// does not start the kicker's cooldown.
                    	if(!hubitems.canbeKickedAgain(p2, p)) return;
                        // The time is stored in milliseconds under the kicker's UUID, and
                        // hubitems.canKickAgain reads this map.
                        hubitems.lastdidkick.put(p.getUniqueId(), System.currentTimeMillis());
                       
                        p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0f, 0.0f);
                        p2.playSound(p2.getLocation(), Sound.GHAST_SCREAM, 1.0f, 0.0f);
                        p2.getWorld().strikeLightningEffect(p2.getLocation());
                       
                        String kick = ChatColor.translateAlternateColorCodes('&', main.itemconfig.getString("Kicker.KickMessage"));
                        
                        // After '&' colour codes are translated, placeholders are filled in; for
                        // example "%player% kicked you from %world%" becomes "Steve kicked you
                        // from hub" when Steve kicks in world hub.
                        if(kick.contains("%player%")) kick = kick.replaceAll("%player%", p.getName());
                        if(kick.contains("%world%")) kick = kick.replace("%world%", p.getWorld().getName());
                        
                        p2.kickPlayer(kick);
                        p.sendMessage("§cYou kicked §a" + p2.getName());
                       
                        // A missing entry starts at 1, otherwise the stored value goes up by one
                        // (4 becomes 5), and the file is saved after each kick.
                        if(main.itemconfig.get("KICKER.Kicks." + p.getName()) == null) {
                            main.itemconfig.set("KICKER.Kicks." + p.getName(), 1);
                        } else {
                            main.itemconfig.set("KICKER.Kicks." + p.getName(), main.itemconfig.getInt("KICKER.Kicks." + p.getName()) + 1);
                        }
                        main.itemconfig.saveConfig();
                    }
				}
			}
		}
	}

	/**
	 * Clears the quitting player's name sets and shows every online player to them again.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(main.config.get(p.getWorld().getName()) == null) return;
		
		hubitems.set1.remove(p.getName());
		hubitems.set2.remove(p.getName());
		hubitems.set3.remove(p.getName());
		hubitems.set4.remove(p.getName());
		
		stacker.stacktrue.remove(p.getName());
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Player Quit Event", "shub.debug");
		
		// Shows every online player to the quitting one, so players it had hidden are visible
		// again.
		for(Player p2 : Bukkit.getOnlinePlayers()) {
			p.showPlayer(p2);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockFade(BlockFadeEvent e) {
		if(main.config.get(e.getBlock().getWorld().getName()) == null) return;
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Fade Event", "shub.debug");
		
		// Override cancels every fade event in the world, whatever the block type.
		if(main.override) {
			e.setCancelled(true);
		}
		
		// Without override, only ice, snow and snow blocks are protected, and only when
		// PreventMelt is 1 for this world.
		if(e.getBlock().getType() == Material.ICE || e.getBlock().getType() == Material.SNOW || e.getBlock().getType() == Material.SNOW_BLOCK) {
			if(main.config.getInt(e.getBlock().getWorld().getName() + ".PreventMelt") == 1) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockForm(BlockFormEvent e) {	
		if(main.config.get(e.getBlock().getWorld().getName()) == null) return;
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Form Event", "shub.debug");
		
		// Cancels any block forming, such as ice or snow, when PreventFreeze is 1 or override is
		// on.
		if(main.config.getInt(e.getBlock().getWorld().getName() + ".PreventFreeze") == 1 || main.override) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBurn(BlockBurnEvent e) {
		if(main.config.get(e.getBlock().getWorld().getName()) == null) return;
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Burn Event", "shub.debug");
		
		// Fire destroying a block is stopped when PreventBurn is 1 or override is on.
		if(main.config.getInt(e.getBlock().getWorld().getName() + ".PreventBurn") == 1 || main.override) {
			e.setCancelled(true);
			if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Burn Prevented", "shub.debug");
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockSpread(BlockSpreadEvent e) {
		if(main.config.get(e.getBlock().getWorld().getName()) == null) return;
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Spread Event", "shub.debug");
		
		// grass and dirt are left alone
		if(e.getBlock().getType() == Material.GRASS || e.getBlock().getType() == Material.DIRT) return;
		
		// Grass and dirt have already returned above, so this cancels any other spread, such as
		// fire or mushrooms, when PreventSpread is 1 or override is on.
		if(main.config.getInt(e.getBlock().getWorld().getName() + ".PreventSpread") == 1 || main.override) {
			e.setCancelled(true);
		}
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Spread Prevented", "shub.debug");
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockIgnite(BlockIgniteEvent e) {	
		if(main.config.get(e.getBlock().getWorld().getName()) == null) return;
		
		if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Ignite Event", "shub.debug");
		
		// Any ignition, from a player or from lava, lightning or fire spread, is cancelled when
		// PreventIgnite is 1 or override is on.
		if(main.config.getInt(e.getBlock().getWorld().getName() + ".PreventIgnite") == 1 || main.override) {
			e.setCancelled(true);
			if(main.debug) Bukkit.broadcast(main.Errors + "§7 Block Ignite Event Prevented", "shub.debug");
		}
	}
}
