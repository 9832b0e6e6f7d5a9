/*
 * Enforces per-world hub restrictions by cancelling Bukkit events for bucket use, block placing
 * and breaking, mob and animal spawns, inventory clicks and hunger changes. Every handler reads
 * shared static state on main (config, bypassconfig, itemconfig, override, debug, entitydebug,
 * apocalypse) and item constants on hubitems. A world is managed only when its name is a top-level
 * key in main.config; otherwise the handlers return early or, for spawns, stop before cancelling.
 * A setting of 0, or main.override being true, means the action is blocked, and ops or holders of
 * the matching shub permission bypass most rules.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no state of its own, so each decision reflects the shared config and flags as they are
 * when the event fires.
 */
public class listenerclass implements Listener{
	


	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBucketUse(PlayerBucketEmptyEvent e) {
		Player p = e.getPlayer();
		// Worlds without a config section are left alone, so the settings below only act in
		// managed worlds.
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}
		// getInt yields 0 for a missing key, so a managed world with no Bucket entry blocks
		// buckets. With Bucket set to 1 and override off, the else branch lets the event through.
		if (main.config.getInt(p.getWorld().getName() + ".Bucket") == 0 || main.override) {
			if (!p.isOp() && !p.hasPermission("shub.bucketb")) {
				if (main.debug) {
					Bukkit.broadcast(main.Errors + "§7 Bucket Empty Event", "shub.debug");
				}
				e.setCancelled(true);

			}
		} else{
			return;
		}
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBucketUse(PlayerBucketFillEvent e) {
		// Fill events follow the same Bucket rule and bypass permission as empty events.
		Player p = e.getPlayer();
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}
		if (main.config.getInt(p.getWorld().getName() + ".Bucket") == 0 || main.override) {
			if (!p.isOp() && !p.hasPermission("shub.bucketb")) {
				if (main.debug) {
					Bukkit.broadcast(main.Errors + "§7 Bucket Fill Event", "shub.debug");
				}
				e.setCancelled(true);
				
			}
		} else{
			return;
		}
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBucketUse2(PlayerBucketFillEvent e) {
		Player p = e.getPlayer();
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}
		if (main.config.getInt(p.getWorld().getName() + ".Bucket") == 0 || main.override) {
			if (!p.isOp() && !p.hasPermission("shub.bucketb")) {
				if (main.debug) {
					Bukkit.broadcast(main.Errors + "§7 Bucket Fill Event", "shub.debug");
				}
				e.setCancelled(true);
				
			}
		} else{
			return;
		}
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}	
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Block Place Event", "shub.debug");
		}
		
		// ItemStack equality also compares amount and meta, so only a held stack exactly matching
		// a stored hider item is stopped from being placed, and this applies even to ops.
		if (e.getItemInHand().equals(hubitems.PlayerHider)) {
			e.setCancelled(true);
		}
		if (e.getItemInHand().equals(hubitems.PlayerHider2)) {
			e.setCancelled(true);
		}

		// The checks run in a fixed order: allow list, then deny list, then the Build setting. A
		// block id in both lists is therefore allowed.
		if (!p.isOp() && !p.hasPermission("shub.buildb")) {
			// The lists hold numeric block type ids taken per world from bypassconfig.
			if(main.bypassconfig.getIntegerList(p.getWorld().getName() + ".Ids.AlwaysAllowBuild").contains(e.getBlock().getTypeId())){
				return;
			} 
			if(p.isOp() && p.hasPermission("shub.buildb")){
				return;
			}
			if(main.bypassconfig.getIntegerList(p.getWorld().getName() + ".Ids.AlwaysDenyBuild").contains(e.getBlock().getTypeId())){
				e.setCancelled(true);
				return;
			}
			// Reached only when the block is on neither list. Build 0 or override cancels, and any
			// other value lets the placement stand.
			if (main.config.getInt(p.getWorld().getName() + ".Build") == 0 || main.override) {
				e.setCancelled(true);
				return;
			}
		} else{
			return;
		}
	} 
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Block Break Event", "shub.debug");
		}
		
		// Breaking follows the same order as placing, using the Break lists, the Break setting and
		// shub.breakb.
		if (!p.isOp() && !p.hasPermission("shub.breakb")) {
			if(main.bypassconfig.getIntegerList(p.getWorld().getName() + ".Ids.AlwaysAllowBreak").contains(e.getBlock().getTypeId())){
				return;
			} 
			if(p.isOp() && p.hasPermission("shub.breakb")){
				return;
			}
			if(main.bypassconfig.getIntegerList(p.getWorld().getName() + ".Ids.AlwaysDenyBreak").contains(e.getBlock().getTypeId())){
				e.setCancelled(true);
				return;
			}
			if (main.config.getInt(p.getWorld().getName() + ".Break") == 0 || main.override) {
				e.setCancelled(true);
				return;
			}
		} else{
			return;
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void MobSpawn(CreatureSpawnEvent e) {
		if (!(e.getEntity().getType().name() == "PLAYER")) {
			// AllowMobs is read before the managed-world check. In an unmanaged world it reads as
			// 0, and the check inside then returns.
			if (main.config.getInt(e.getLocation().getWorld().getName() + ".AllowMobs") == 0) {
				// Only Monster and Slime entities are blocked here, so other hostile-looking types
				// that are not Monsters still spawn.
				if (e.getEntity() instanceof Monster || e.getEntity() instanceof Slime){
					// This return leaves the whole handler, so the animal, lightning and debug
					// steps below are also skipped.
					if (main.config.get(e.getEntity().getWorld().getName()) == null) {
						return;
					}
					if (main.debug && main.entitydebug) {
						Bukkit.broadcast(main.Errors + "§7 " + e.getEntity().getType().name() + " didnt spawn", "shub.debug");
					}
					e.setCancelled(true);
				}
			}
		}
		
		if (!(e.getEntity().getType().name() == "PLAYER")) {
			// Animals are blocked separately from monsters, so a world can allow one group and not
			// the other.
			if (main.config.getInt(e.getLocation().getWorld().getName() + ".AllowAnimals") == 0) {
				if (e.getEntity() instanceof Animals) {
					if (main.config.get(e.getEntity().getWorld().getName()) == null) {
						return;
					}
					if (main.debug && main.entitydebug) {
						Bukkit.broadcast(main.Errors + "§7 " + e.getEntity().getType().name() + " didnt spawn", "shub.debug");
					}
					e.setCancelled(true);
				}
			}
		}
		// The lightning effect is visual only and still plays for spawns cancelled above, since
		// cancelling does not end the handler.
		if (main.apocalypse && !(e.getEntity().getType().name() == "PLAYER")) {
			if (main.config.get(e.getEntity().getWorld().getName()) == null) {
				return;
			}
			e.getEntity().getWorld().strikeLightningEffect(e.getLocation());
		}
		if (main.debug && main.entitydebug) {
			Bukkit.broadcast(main.Errors + "§7 " + e.getEntity().getType().name() + " spawned", "shub.debug");
		}
	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInventory(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}		
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Inventory Moving Event", "shub.debug");
		}
		if(e.getCurrentItem() != null){
			ItemStack i = e.getCurrentItem();
			// Players in PaintedPlayers cannot move any leather armour piece unless they are ops.
			// This matches by material, not by exact stack.
			if (hubitems.PaintedPlayers.contains(p.getName())) {

				if ((i.getType().equals(Material.LEATHER_LEGGINGS)) || (i.getType().equals(Material.LEATHER_BOOTS)) || (i.getType().equals(Material.LEATHER_HELMET)) || (i.getType().equals(Material.LEATHER_CHESTPLATE))) {
					if (!p.isOp()) {
						e.setCancelled(true);
					}
				}
			}
			// These armour stacks are locked for everyone, ops included, because the check comes
			// before the bypass return.
			if (i.equals(hubitems.GChestplate)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.GHelmet)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.GLeggings)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.GBoots)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.DChestplate)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.DHelmet)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.DLeggings)) {
				e.setCancelled(true);
			}
			if (i.equals(hubitems.DBoots)) {
				e.setCancelled(true);
			}


			if(i != null){

				// Ops and shub.moveinvb holders leave here, so every item rule below applies only
				// to other players.
				if(p.isOp() || p.hasPermission("shub.moveinvb")){
					return;
				}
				if(main.bypassconfig.getIntegerList(p.getWorld().getName() + ".Ids.AlwaysAllowInvMove").contains(i.getTypeId())){
					return;
				}
				// The permission test here is already settled by the return above. In effect, a
				// listed id cancels the click.
				if((!p.isOp() || !p.hasPermission("shub.moveinvb")) && main.bypassconfig.getIntegerList(p.getWorld().getName() + ".Ids.AlwaysDenyInvMove").contains(i.getTypeId())){
					e.setCancelled(true);
					return;
				}
				// MoveInv 0 or override locks the whole inventory, so the per-item InvMove
				// settings below apply only when MoveInv is nonzero.
				if (main.config.getInt(p.getWorld().getName() + ".MoveInv") == 0 || main.override == true) {
					e.setCancelled(true);
					return;
				}
				// For the kicker item, InvMove 0 cancels the click. InvMove 1 lets the click
				// proceed but calls RemoveKicker and resends the inventory to the client.
				if (main.itemconfig.getInt(p.getWorld().getName() + ".Kicker.InvMove") == 0) {
					if(i.equals(hubitems.KickWand)){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".Kicker.InvMove") == 1) {
					if(i.equals(hubitems.KickWand)){
						hubitems.RemoveKicker(p);
						p.updateInventory();
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.InvMove") == 0) {
					if(i.equals(hubitems.BrawlSword)){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.InvMove") == 1) {
					if(i.equals(hubitems.BrawlSword)){
						hubitems.RemoveBrawler(p);
						p.updateInventory();
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 0) {
					if(i.equals(hubitems.BowPopper)){
						e.setCancelled(true);
					}
				}
				// Gadget settings use fixed FunMenu.Gadgets keys and are not tied to the player's
				// world name.
				if (main.itemconfig.getInt("FunMenu.Gadgets.PaintGun.InvMove") == 0) {
					if(i.equals(hubitems.PaintGun)){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt("FunMenu.Gadgets.MobGun.InvMove") == 0) {
					if(i.equals(hubitems.MobGun)){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt("FunMenu.Gadgets.ItemGun.InvMove") == 0) {
					if(i.equals(hubitems.ItemGun)){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 0) {
					if(i.equals(hubitems.InfoBook)){
						e.setCancelled(true);
					}
				}
				// Both hider variants share one setting, as do Stacker and UnStacker below.
				if (main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.InvMove") == 0) {
					if( i.equals(hubitems.PlayerHider) || i.equals(hubitems.PlayerHider2) ){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".Stacker.InvMove") == 0) {
					if( i.equals(hubitems.Stacker) || i.equals(hubitems.UnStacker) ){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.InvMove") == 0) {
					if(i.equals(hubitems.Menu)){
						e.setCancelled(true);
					}
				}
				if (main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 0) {
					if(i.equals(hubitems.Menu2)){
						e.setCancelled(true);
					}
				}



			}
		}
		
	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerHunger(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		if (main.config.get(p.getWorld().getName()) == null) {
			return;
		}
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Food Change Event", "shub.debug");
		}
		// When hunger is disabled, the food bar is reset to 20 (full) and the change is cancelled,
		// unless the player is an op or has shub.hungerb.
		if (main.config.getInt(p.getWorld().getName() + ".Hunger") == 0 || main.override) {
			if (!p.isOp() && !p.hasPermission("shub.hungerb")) {
				p.setFoodLevel(20);
				e.setCancelled(true);
			}
		}
		
	}

}
