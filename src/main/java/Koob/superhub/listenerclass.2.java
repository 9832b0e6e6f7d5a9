package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Handles death, respawn and gamemode change. Each handler does nothing in worlds that have no
 * section of their own in main.config.
 */
public class listenerclass implements Listener{

	double x = 0;
	double y = 0;
	double z = 0;
	
	/**
	 * HIGHEST priority runs this after lower-priority listeners, so its changes to the death
	 * message and drops are the ones that stand.
	 */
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
		if (main.config.getInt(e.getEntity().getWorld().getName() + ".ShowDeathMessage") == 0) {
			e.setDeathMessage("");
		}
		// This check runs after the ShowDeathMessage check. It hides deaths whose message carries
		// the brawler title, even in worlds that show death messages.
		if (e.getDeathMessage().contains(main.itemconfig.getString("Brawler.Title"))) {
			e.setDeathMessage("");
		}
		if (main.config.getInt(e.getEntity().getWorld().getName() + ".ClearDropsOnDeath") == 1) {
			e.getDrops().clear();
		}
		Player p = e.getEntity();
        // With ResetOnDeath at 1 the player leaves stacktrue. Otherwise the stacker is handed back
        // and its last-use time becomes now.
        if (main.itemconfig.getInt("Stacker.ResetOnDeath") == 1) {
            String playername = p.getName();
            stacker.stacktrue.remove(playername);
            p.sendMessage(ChatColor.YELLOW + "Stacking Enabled Again");
        } else {
        	if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
	        	p.getInventory().addItem(hubitems.Stacker);
        	}else{
        		p.getInventory().setItem(main.itemconfig.getInt("Stacker.InvSlot"), hubitems.Stacker);
        	}
            p.updateInventory();
            hubitems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
        }
        // Each item is kept out of the drops only when its per-world Drop is 0 and Enabled is 1,
        // e.g. "lobby.CustomMenu.Drop". List.remove takes out only the first equal stack.
        if (main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.Enabled") == 1) {
			e.getDrops().remove(hubitems.Menu);
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1) {
			e.getDrops().remove(hubitems.Menu2);
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".BowPopper.Enabled") == 1) {
			e.getDrops().remove(hubitems.BowPopper);
		}
        // The three guns are taken out of the drops in every world this handler covers, whatever
        // the config says.
        e.getDrops().remove(hubitems.PaintGun);
        e.getDrops().remove(hubitems.MobGun);
        e.getDrops().remove(hubitems.ItemGun);
        if (main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".InfoBook.Enabled") == 1) {
			e.getDrops().remove(hubitems.InfoBook);
			e.getDrops().removeIf(i -> i.getType() == Material.WRITTEN_BOOK && i.containsEnchantment(Enchantment.OXYGEN));
		}
        if (main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.Drop") == 0 && main.itemconfig.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1) {
        	hubitems.RemoveBrawler2(p);
			e.getDrops().remove(hubitems.BrawlSword);
			e.getDrops().remove(hubitems.DChestplate);
			e.getDrops().remove(hubitems.DBoots);
			e.getDrops().remove(hubitems.DHelmet);
			e.getDrops().remove(hubitems.DLeggings);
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
		// Respawning also restarts the stacker cooldown, the same as the non-reset branch on
		// death.
		hubitems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
		if (main.debug) {
			Bukkit.broadcast(main.Errors + "§7 Player " + p.getName() + " respawned", "shub.debug");
		}
		// An item is given only when three switches are 1: the per-world GiveOnRespawn, the
		// per-world Enabled, and the global Modules.HubItems.
		if (main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".CustomMenu.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			// Presence is checked by material, so any stack of that material stops a second copy
			// from being given.
			if (!p.getInventory().contains(Material.getMaterial(main.itemconfig.getString("CustomMenu.Item")))) {
				// 0 adds the item to the first free space. Any other value overwrites the
				// configured slot.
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
			// Any bow counts, not only the popper.
			if (!p.getInventory().contains(Material.BOW)) {
				if (main.itemconfig.getInt("ItemsAddToOrSetInInventory") == 0) {
					p.getInventory().addItem(hubitems.BowPopper);
				}else{
					p.getInventory().setItem(main.itemconfig.getInt("BowPopper.InvSlot"), hubitems.BowPopper);
				}
			}
		}
		if (main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.GiveOnRespawn") == 1 && main.itemconfig.getInt(p.getWorld().getName() + ".PlayerHider.Enabled") == 1 && main.config.getInt("Modules.HubItems") == 1) {
			// Either toggle state, hider or unhider, counts as already holding the item.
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
			// The sword is withheld when LosePvpSwordIfDiePvping is 1 and this world's per-player
			// LoseSword flag is 1.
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
		// The Respawning values are 3 for tpworld, 1 for the main hub and 2 for the world's
		// RespawnPos. Any other value keeps the server's respawn location.
		if (main.config.getInt("Modules.RespawnTeleporting") == 1) {
			if (main.config.getInt(p.getWorld().getName() + ".Respawning") == 3)
		    {
		      main.tpworld(p);
		      // Returns before the hub and RespawnPos branches.
		      return;
		    }
			if (main.config.getInt(p.getWorld().getName() + ".Respawning") == 1)
		    {
		      // With no main hub world stored, the respawn location is left unchanged.
		      if (main.locconfig.getString("HUB.MAINHUB.world") != null)
		      {
		    	  World w = Bukkit.getServer().getWorld(main.locconfig.getString("HUB.MAINHUB.world"));
					double x = main.locconfig.getDouble("HUB.MAINHUB.x");
					double y = main.locconfig.getDouble("HUB.MAINHUB.y");
					double z = main.locconfig.getDouble("HUB.MAINHUB.z");
					// Yaw and pitch are read as whole numbers, so a stored 90.5 becomes 90.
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
			// Ops and holders of shub.gamemodeb bypass the lock.
			if (p.isOp() || p.hasPermission("shub.gamemodeb")) {
				return;
			}
			// Cancels every gamemode change, in either direction, for everyone else.
			e.setCancelled(true);
		}
	}
}
