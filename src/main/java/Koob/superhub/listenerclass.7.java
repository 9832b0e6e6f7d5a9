/*
 * Enforces per-world limits on dropping items, picking items up, right-clicking blocks and opening
 * inventories. It reads three configurations held as static fields on main: config holds the world
 * switches, bypassconfig holds lists of numeric item and block ids, and itemconfig holds a flag
 * for each hub item. Each handler except the world-unload one first returns unless config has a
 * section named after the player's world. Operators and holders of the matching shub permission
 * skip most checks, and the id lists can force an allow or a deny. Handlers only ever cancel
 * events and never uncancel them.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.world.WorldUnloadEvent;

/**
 * The class has no fields of its own; all state it reads lives in static fields on main and
 * hubitems.
 */
public class listenerclass implements Listener{
	
	/**
	 * HIGHEST priority runs after lower-priority listeners, so a cancel set here overrides their
	 * decision; only MONITOR listeners run later.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onItemDrop(PlayerDropItemEvent e){
		// A world with no section in config is not managed, so drops there pass untouched.
		if(main.config.get(e.getPlayer().getWorld().getName()) == null) return;
		// The debug notice reaches only holders of shub.debug.
		if(main.debug)
			Bukkit.broadcast(main.Errors+"§7 Item Drop Event", "shub.debug");
		// The restriction block is entered in two cases. One is a player with neither op nor
		// shub.dropb dropping an item whose numeric id is not on the world's AlwaysAllowDrop list.
		// The other is anyone, ops included, dropping one of the hubitems armor stacks. Stacks are
		// matched with ItemStack.equals, which also compares amount and meta.
		if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")&&!main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".Ids.AlwaysAllowDrop").contains(e.getItemDrop().getItemStack().getTypeId())||
						e.getItemDrop().getItemStack().equals(hubitems.DChestplate)||
						e.getItemDrop().getItemStack().equals(hubitems.DHelmet)||
						e.getItemDrop().getItemStack().equals(hubitems.DLeggings)||
						e.getItemDrop().getItemStack().equals(hubitems.DBoots)
						||
						e.getItemDrop().getItemStack().equals(hubitems.DChestplate)||
						e.getItemDrop().getItemStack().equals(hubitems.DHelmet)||
						e.getItemDrop().getItemStack().equals(hubitems.DLeggings)||
						e.getItemDrop().getItemStack().equals(hubitems.DBoots)
						){
			// Op-and-permission players reach this only through the armor clause. For everyone
			// else, an item on AlwaysDenyDrop is cancelled outright before any per-item flag is
			// read.
			if(e.getPlayer().isOp()&&e.getPlayer().hasPermission("shub.dropb")){

			} else if (main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".Ids.AlwaysDenyDrop").contains(e.getItemDrop().getItemStack().getTypeId())) {
	    		e.setCancelled(true);
	    		return;
	    	}
			// A non-zero ItemDrop allows drops in general, so only the listed hub items are
			// blocked below. An ItemDrop of 0 cancels every drop that reached this point, and so
			// does a missing key, because getInt gives 0, or an active override. Example: in world
			// hub with ItemDrop 1 and Kicker.Drop 0, a plain player's KickWand drop is cancelled,
			// while a dropped stone block goes through.
			if (main.config.getInt(e.getPlayer().getWorld().getName()+".ItemDrop")!=0&&!main.override){
				// Each per-item check works the same way: a flag of 0 forbids dropping that item,
				// and a bypass player leaves the whole handler at that point. A cancel does not
				// return, so later checks still run, but they can only add cancellation.
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".Kicker.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.KickWand)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".Brawler.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.BrawlSword)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".BowPopper.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.BowPopper)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				// A gun is cancelled for players without the bypass; other items go on to the
				// checks below.
				if(e.getItemDrop().getItemStack().equals(hubitems.PaintGun)){
					if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.dropb")){
						return;
					}
					e.setCancelled(true);
				}
				if (e.getItemDrop().getItemStack().equals(hubitems.MobGun)){
					if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.dropb")){
						return;
					}
					e.setCancelled(true);
				}

				if (e.getItemDrop().getItemStack().equals(hubitems.ItemGun)){
					if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.dropb")){
						return;
					}
					e.setCancelled(true);
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".InfoBook.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.InfoBook)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".PlayerHider.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						// Either of the two hider stacks matches.
						if(e.getItemDrop().getItemStack().equals(hubitems.PlayerHider) || 
								e.getItemDrop().getItemStack().equals(hubitems.PlayerHider2)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".Stacker.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.Stacker) || e.getItemDrop().getItemStack().equals(hubitems.UnStacker)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".CustomMenu.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.Menu)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".FunMenu.Drop")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.dropb")){
						if(e.getItemDrop().getItemStack().equals(hubitems.Menu2)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
			} else{
				// This branch runs when ItemDrop is 0 or override is on. Any drop that got here is
				// cancelled, including an op dropping an armor piece.
				e.setCancelled(true);
			}
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPickupItem(PlayerPickupItemEvent e){
		// Pickups in unmanaged worlds are left alone.
		if(main.config.get(e.getPlayer().getWorld().getName()) == null) return;
		if(main.debug)
			Bukkit.broadcast(main.Errors+"§7 Item Pickup Event", "shub.debug");
		// Only players with neither op nor shub.pickupb, picking up an item whose id is not on
		// AlwaysAllowPickup, reach the checks. Unlike drops, there is no armor clause and no
		// Stacker flag.
		if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")&&!main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".Ids.AlwaysAllowPickup").contains(e.getItem().getItemStack().getTypeId())){
			if(e.getPlayer().isOp()&&e.getPlayer().hasPermission("shub.pickupb")){

			} else if (main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".Ids.AlwaysDenyPickup").contains(e.getItem().getItemStack().getTypeId())) {
	    		e.setCancelled(true);
	    		return;
	    	}
			// This uses the same rule as drops, with the Pickup key. A non-zero value allows
			// pickups except the listed hub items, while 0, a missing key or an active override
			// cancels every pickup that reached here.
			if (main.config.getInt(e.getPlayer().getWorld().getName()+".Pickup")!=0&&!main.override){
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".Kicker.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						if(e.getItem().getItemStack().equals(hubitems.KickWand)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".Brawler.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						if(e.getItem().getItemStack().equals(hubitems.BrawlSword)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".BowPopper.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						if(e.getItem().getItemStack().equals(hubitems.BowPopper)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(e.getItem().getItemStack().equals(hubitems.PaintGun)){
					if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.pickupb")){
						return;
					}
					e.setCancelled(true);
				}
				if (e.getItem().getItemStack().equals(hubitems.MobGun)){
					if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.pickupb")){
						return;
					}
					e.setCancelled(true);
				}

				if (e.getItem().getItemStack().equals(hubitems.ItemGun)){
					if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.pickupb")){
						return;
					}
					e.setCancelled(true);
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".InfoBook.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						// Besides the exact InfoBook stack, any written book carrying the OXYGEN
						// enchantment is caught. A book that differs from InfoBook in amount or
						// other meta still matches as long as it has that enchantment.
						if(e.getItem().getItemStack().equals(hubitems.InfoBook)||
								(e.getItem().getItemStack().containsEnchantment(Enchantment.OXYGEN)&&e.getItem().getItemStack().getType().equals(Material.WRITTEN_BOOK))
								){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".PlayerHider.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						if(e.getItem().getItemStack().equals(hubitems.PlayerHider) || e.getItem().getItemStack().equals(hubitems.PlayerHider2)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".CustomMenu.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						if(e.getItem().getItemStack().equals(hubitems.Menu)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
				if(main.itemconfig.getInt(e.getPlayer().getWorld().getName()+".FunMenu.Pickup")==0){
					if (!e.getPlayer().isOp()&&!e.getPlayer().hasPermission("shub.pickupb")){
						if(e.getItem().getItemStack().equals(hubitems.Menu2)){
							e.setCancelled(true);
						}
					} else {
						return;
					}
				}
			} else{
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onUse(PlayerInteractEvent e){
		// Interactions in unmanaged worlds are left alone.
		if(main.config.get(e.getPlayer().getWorld().getName()) == null) return;
		if(main.debug)
			Bukkit.broadcast(main.Errors+"§7 Player Interact Event", "shub.debug");
		// With override on, every interaction by a non-op in a managed world is cancelled, left
		// clicks included, and shub.interactb gives no exemption here.
		if(main.override){ if(!e.getPlayer().isOp()){e.setCancelled(true);return;}}
		// Only right clicks are filtered, and only when the world's Interact is 0 or absent, or
		// when override is on. Left clicks and physical actions pass.
		if((main.config.getInt(e.getPlayer().getWorld().getName()+".Interact")==0||main.override)
				&&(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
			// clicking air has no block to check
			if (e.getClickedBlock()==null) return;
			// A player bypasses the check through op, through shub.interactb, or when the clicked
			// block's numeric id is on AlwaysAllowInteract. Otherwise the click is cancelled only
			// if the block id is on AlwaysDenyInteract or NoInteractBlockIds, and other blocks
			// stay usable. Example: with Interact 0, a plain player right-clicking a block whose
			// id is on NoInteractBlockIds is cancelled.
			if (e.getPlayer().isOp()||e.getPlayer().hasPermission("shub.interactb") || main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".Ids.AlwaysAllowInteract").contains(e.getClickedBlock().getTypeId())){
				return;
			} else if (!e.getPlayer().isOp()||!e.getPlayer().hasPermission("shub.interactb")){
				if (main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".Ids.AlwaysDenyInteract").contains(e.getClickedBlock().getTypeId()) || 
						main.bypassconfig.getIntegerList(e.getPlayer().getWorld().getName()+".NoInteractBlockIds").contains(e.getClickedBlock().getTypeId())){
					e.setCancelled(true);
				}
				return;
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInteract(InventoryOpenEvent e){
		// The viewer is a HumanEntity, so non-player viewers are dropped before the world lookup.
		HumanEntity ent = e.getView().getPlayer();
		if (!(ent instanceof Player)) return;
		Player p = (Player) ent;
		if(main.config.get(p.getWorld().getName()) == null) return;
		if(main.debug)
			Bukkit.broadcast(main.Errors+"§7 Inventory Open Event", "shub.debug");
		// When Interact is 0 or absent, or override is set, opening any inventory is cancelled for
		// players without a bypass. NoOpenBlockInvOnIntOff is read from the root of config, not
		// from the world section, so one value governs every managed world. A value of 0 or a
		// missing key lets inventories open.
		if ((main.config.getInt(p.getWorld().getName()+".Interact")==0||main.override)){
			if(p.isOp()||p.hasPermission("shub.interactb")||main.config.getInt("NoOpenBlockInvOnIntOff")==0)return;
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void WorldUnload(WorldUnloadEvent e){
		// This handler skips the world-config check and uses broadcastMessage, so with debug on
		// every online player sees the unload notice, not only holders of shub.debug.
		if(main.debug)
		Bukkit.broadcastMessage(main.Errors+"§7 World unloaded: " + e.getWorld().getName());
	}

}
