/*
 * Turns player stacking on and off with the hub's stacker item and lets players with it on carry
 * one another. A right click with HubItems.Stacker adds the player's name to stacktrue and swaps
 * the item for HubItems.UnStacker, a right click with UnStacker does the reverse, and a second
 * handler keeps the carried item in line with stacktrue. Right-clicking a player with an empty
 * hand puts that player on the clicker when both have stacking on. Most changes stamp
 * HubItems.lastUsedstacker, so HubItems.canUseAgainstacker then holds the next one back for
 * FunMenu.Cooldown seconds.
 */
package Koob.superhub;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Stacker implements Listener{
	/**
	 * Names of the players that have stacking on; the stacker item a player carries is kept in
	 * step with membership here.
	 */
	static ArrayList<String> stacktrue = new ArrayList<String>();

	@EventHandler
	public void onED(PlayerInteractEvent event){
		Player p = event.getPlayer();

		// Any interact by a stacking player who carries someone throws that rider off first,
		// before the held item is looked at.
		if (stacktrue.contains(p.getName())){
			if (p.getPassenger() != null){
				PlayerEjectPassenger(p, p.getPassenger());
			}
		}
		
		// The UnStacker branch is tested first; turning stacking off needs no cooldown check but
		// still restarts the cooldown.
		if (p.getItemInHand().equals(HubItems.UnStacker)){
			if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				if (stacktrue.contains(p.getName())){
					stacktrue.remove(p.getName());
					p.getInventory().remove(HubItems.UnStacker);
					p.setItemInHand(HubItems.Stacker);
					
					p.sendMessage(ChatColor.GRAY + "You have turned off stacking!");
					SHMain.es("stacker", p);
					SHMain.ef("stacker", p);
					HubItems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
				}
			}
		}else{
			if (p.getItemInHand().equals(HubItems.Stacker)){
				if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					if (p.getPassenger() == null){
						if (!stacktrue.contains(p.getName())){
							if (!HubItems.canUseAgainstacker(p))
								return;
							
							stacktrue.add(p.getName());
							p.getInventory().remove(HubItems.Stacker);
							p.setItemInHand(HubItems.UnStacker);
							
							p.sendMessage(ChatColor.GREEN + "You have turned on stacking!");
							SHMain.es("stacker", p);
							SHMain.ef("stacker", p);
							HubItems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
						}
					}else{
						if (!stacktrue.contains(p.getName())){
							if (!HubItems.canUseAgainstacker(p))
								return;
							
							// A player who already carries someone has that rider launched off
							// before stacking turns on.
							PlayerEjectPassenger(p, p.getPassenger());
							stacktrue.add(p.getName());
							p.getInventory().remove(HubItems.Stacker);
							p.setItemInHand(HubItems.UnStacker);
							
							p.sendMessage(ChatColor.GREEN + "You have turned on stacking!");
							SHMain.es("stacker", p);
							SHMain.ef("stacker", p);
							HubItems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
						}
					
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		Player p = event.getPlayer();

		if (stacktrue.contains(p.getName())){
			// A stacking player with the plain Stacker gets UnStacker instead. With
			// ItemsAddToOrSetInInventory 0 the new item is added to free room, otherwise it is set
			// in Stacker.InvSlot, replacing what is there. These swaps wait for the cooldown and
			// restart it.
			if (p.getInventory().contains(HubItems.Stacker))
				if (HubItems.canUseAgainstacker(p)){
					p.getInventory().removeItem(HubItems.Stacker);
					if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0){
						p.getInventory().addItem(HubItems.UnStacker);
					}else{
						p.getInventory().setItem(SHMain.itemcfg.getInt("Stacker.InvSlot"), HubItems.UnStacker);
					}
					HubItems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
				}
		}
		
		if (!stacktrue.contains(p.getName())){
			if (p.getInventory().contains(HubItems.UnStacker)){
				if (HubItems.canUseAgainstacker(p)){
					p.getInventory().removeItem(HubItems.UnStacker);
					if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0){
						p.getInventory().addItem(HubItems.Stacker);
					}else{
						p.getInventory().setItem(SHMain.itemcfg.getInt("Stacker.InvSlot"), HubItems.Stacker);
					}
					p.updateInventory();
					HubItems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
				}
			}
		}
		
		// With both items at once, both go and only the one matching stacktrue comes back, placed
		// by the same ItemsAddToOrSetInInventory rule.
		if (p.getInventory().contains(HubItems.Stacker)&& p.getInventory().contains(HubItems.UnStacker)) {
			p.getInventory().removeItem(HubItems.UnStacker);
			p.getInventory().removeItem(HubItems.Stacker);
			p.updateInventory();
			if (stacktrue.contains(p.getName())) {
				if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0){
					p.getInventory().addItem(HubItems.UnStacker);
				}else{
					p.getInventory().setItem(SHMain.itemcfg.getInt("Stacker.InvSlot"), HubItems.UnStacker);
				}
			} else {
				if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0){
					p.getInventory().addItem(HubItems.Stacker);
				}else{
					p.getInventory().setItem(SHMain.itemcfg.getInt("Stacker.InvSlot"), HubItems.Stacker);
				}
				p.updateInventory();
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event){
		if (!(event.getRightClicked() instanceof Player))
			return;
		
		Player p = event.getPlayer();
		
		// Clicking one's own rider throws it off.
		if (PlayerEjectPassenger(p, event.getRightClicked()))
			return;
		
		// A player who already carries someone cannot take another here.
		if (!playerCanRide(p)){
			return;
		}else{
			if (!HubItems.canUseAgainstacker(p))
				return;
			
			if (p.getItemInHand().getType().equals(Material.AIR)){
				// getVehicle finds who carries p; when someone does, the click dismounts p instead
				// of stacking.
				Player vehicle = getVehicle(p);
				if (vehicle == null){
					if (HubItems.canUseAgainstacker(p))
						vehicle = (Player)event.getRightClicked();
					
					if (stacktrue.contains(p.getName())){
						if (stacktrue.contains(vehicle.getName())){
							// p carries nobody here (playerCanRide passed), so getLastPassenger
							// returns p itself and the clicked player is set on p.
							Player player = getLastPassenger(p);
							player.setPassenger(vehicle);
							
							p.sendMessage("§aYou have stacked §c" + vehicle.getName());
							vehicle.sendMessage(ChatColor.RED + p.getName() + " §ahas stacked you");
							HubItems.lastUsedstacker.put(p.getUniqueId(), System.currentTimeMillis());
						}else{
							SHMain.es("set", p);
							p.sendMessage(ChatColor.GRAY + "That player does not have stacking on!");
						}
					}else{
						p.sendMessage(ChatColor.GRAY + "You do not have stacking on!");
						SHMain.es("set", p);
					}
				}else{
					// p rides someone, so that carrier drops p, whichever player was clicked.
					vehicle.eject();
				}
			}
		}
	}

	
	private boolean playerCanRide(final Player p) {
		return p.getPassenger() == null;
	}
	
	private void shootplayer(Player mplayer, Entity passenger){
		passenger.leaveVehicle();
		Vector dir = mplayer.getLocation().getDirection();
		// Launches the rider the way mplayer looks at twice the look vector, with upward speed
		// mplayer's own vertical speed plus 1.4; e.g. looking level along -z with vertical speed
		// 0, the rider gets (0, 1.4, -2).
		dir.multiply(2).setY(mplayer.getVelocity().getY() + 1.4);
		passenger.setVelocity(dir);		
	}
	
	private boolean PlayerEjectPassenger(Player mplayer, Entity passenger){
		if(passenger.equals(mplayer.getPassenger())){
			mplayer.sendMessage("§5You ejected your stackers!");
			SHMain.es("set", mplayer);
			((Player) passenger).sendMessage("§c" + mplayer.getName() + " §5ejected you!");
			shootplayer(mplayer, passenger);
			HubItems.lastUsedstacker.put(mplayer.getUniqueId(), System.currentTimeMillis());
		}
		return false;
	}
	
	private Player getRootVehicle(Player vehicle) {
		// Walks down the carrying chain, one getVehicle scan per step, to the player at the bottom
		// of the stack.
		while (getVehicle(vehicle) != null) {
			vehicle = getVehicle(vehicle);
		}
		return vehicle;
	}
	
	private Player getLastPassenger(Player vehicle) {
		// Climbs the riders while they are players and returns the top one; a non-player rider
		// ends the climb below it.
		while (vehicle.getPassenger() != null && vehicle.getPassenger() instanceof Player) {
			vehicle = (Player)vehicle.getPassenger();
		}
		return vehicle;
	}
	
	@SuppressWarnings("deprecation")
	private Player getVehicle(Player p) {
		// The carrier is found by scanning every online player for one whose rider has p's entity
		// id; null when nobody carries p.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			Entity passenger = onlinePlayer.getPassenger();
			if (passenger instanceof Player && passenger.getEntityId() == p.getEntityId()) {
				return onlinePlayer;
			}
		}
		return null;
	}
}
