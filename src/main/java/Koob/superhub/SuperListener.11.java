package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Each handler returns early when MasterCancel is true for the event's world. Otherwise it reads
 * per-world keys named "<world>.<Key>", where 0 cancels and SHMain.override cancels regardless.
 */
public class SuperListener implements Listener {


	@EventHandler(priority=EventPriority.HIGHEST)
	public void Playerquitev(PlayerQuitEvent e) throws Exception {
		// Disguise removal and the quit message run before the MasterCancel check, so they apply
		// in every world. Pet saving and set cleanup only run when the check passes.
		final Player p = e.getPlayer();
		if(SHMain.itemcfg.getInt("RemoveDisguiseOnQuit") == 1) {
			if(HubItems.disguise.containsKey(p)) {
				// valueOf throws if the stored name is not an EntityDisguise constant; the
				// method's throws clause lets that propagate.
				new MyDisguise(p, EntityDisguise.valueOf(HubItems.disguise.get(p)), p.getName()).removeDisguise(p);
				HubItems.disguise.remove(p);
			}
		}
		// 0 sends an empty quit message, 2 uses the QuitMessage text, and any other value keeps
		// the server's default.
		if(SHMain.cfg.getInt("ShowQuitMessage") == 0) {
			e.setQuitMessage("");
		}
		if(SHMain.cfg.getInt("ShowQuitMessage") == 2) {
			String msg = ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("QuitMessage"));
			if(msg.contains("%player%")){
				msg = msg.replaceAll("%player%", p.getName());
			}
			if(msg.contains("%world%")){
				msg = msg.replaceAll("%world%", p.getWorld().getName());
			}
			e.setQuitMessage(msg);
		}
		if(MasterCancel(p.getWorld())) return;
		// && binds tighter than ||. The saved entry for key "<world>.<player>" (e.g. "hub.Steve")
		// is cleared when it exists but no live pet is held, or whenever ReGivePetsOnLogin is 0.
		if(SHMain.petcfg.get(p.getWorld().getName() + "." + p.getName()) != null && HubItems.pets.containsKey(p) == false ||
		   SHMain.petcfg.getInt(p.getWorld().getName() + ".ReGivePetsOnLogin") == 0) {
			SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), null);
			SHMain.petcfg.saveConfig();
		}
		// The type name is saved before the entity is removed, so the record survives the despawn.
		// A pet of a type not listed here stays spawned and stays in pets.
		if(HubItems.pets.containsKey(p) && SHMain.petcfg.getInt(p.getWorld().getName() + ".ReGivePetsOnLogin") == 1) {
			Entity en = HubItems.pets.get(p);
			if(en instanceof Wolf) {
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Wolf");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Enderman) {
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Enderman");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Blaze) {
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Blaze");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Chicken){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Chicken");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Zombie){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Zombie");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Spider){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Spider");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Skeleton){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Skeleton");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof EnderDragon){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "EnderDragon");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Wither){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Wither");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Creeper){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Creeper");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Ghast){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Ghast");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof MushroomCow){
				// The stored name is "MooshroomCow", not the class name; whatever reads this entry
				// must use the same spelling.
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "MooshroomCow");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Giant){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Giant");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
			if(en instanceof Horse){
				SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), "Horse");
				SHMain.petcfg.saveConfig();
				en.remove();
				HubItems.pets.remove(p);
			}
		}
				// These per-player sets and the stacker state are keyed by name, not Player. They
				// are not cleared when MasterCancel returned early above.
				if(HubItems.set1.contains(p.getName())) {
					HubItems.set1.remove(p.getName());
				}
				if(HubItems.set2.contains(p.getName())) {
					HubItems.set2.remove(p.getName());
				}
				if(HubItems.set3.contains(p.getName())) {
					HubItems.set3.remove(p.getName());
				}
				if(HubItems.set4.contains(p.getName())) {
					HubItems.set4.remove(p.getName());
				}
				if(SHMain.itemcfg.getInt("TurnStackerOffOnQuit") == 1) {
					if(Stacker.stacktrue.contains(p.getName()))
						Stacker.stacktrue.remove(p.getName());
				}
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Player Quit Event", SHMain.permcfg.getString("DebugMessages"));
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockfadeev(BlockFadeEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Fade Event", SHMain.permcfg.getString("DebugMessages"));
		// With override on, every fade is cancelled and the debug line may be broadcast more than
		// once.
		if(SHMain.override) {
			e.setCancelled(true);
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors + "§7 Block Fade Event", SHMain.permcfg.getString("DebugMessages"));
		}
		// IceMelt only covers ice, snow and snow blocks; other fading blocks pass unless override
		// is set.
		if((e.getBlock().getType() == Material.ICE || e.getBlock().getType() == Material.SNOW ||
			e.getBlock().getType() == Material.SNOW_BLOCK) &&
			SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".IceMelt") == 0) {
			e.setCancelled(true);
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors + "§7 Block Fade Event", SHMain.permcfg.getString("DebugMessages"));
		}
		if(e.getBlock().getType() == Material.FIRE &&
				SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".FireNeverDies") == 1) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Block Fade Event", SHMain.permcfg.getString("DebugMessages"));
			}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockformev(BlockFormEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Form Event", SHMain.permcfg.getString("DebugMessages"));
		// This cancels every block form in the world, not only freezing, when IceFreeze is 0.
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".IceFreeze") == 0 ||
			SHMain.override) {
			e.setCancelled(true);
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockburnev(BlockBurnEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Burn Event", SHMain.permcfg.getString("DebugMessages"));
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".FireConsume") == 0 ||
			SHMain.override) {
			e.setCancelled(true);
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors + "§7 Block Burn Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockspreadev(BlockSpreadEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Spread Event", SHMain.permcfg.getString("DebugMessages"));
		// BlockSpreadEvent also covers non-fire spreading such as grass or mushrooms, so
		// FireSpread 0 stops those too.
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".FireSpread") == 0 ||
			SHMain.override) {
			e.setCancelled(true);
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors + "§7 Block Spread Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockigniteev(BlockIgniteEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Ignite Event", SHMain.permcfg.getString("DebugMessages"));
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".FireIgnite") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Block Ignite Event Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
		// Ignition by any entity whose name contains "pp" (case-sensitive) is cancelled regardless
		// of FireIgnite or override.
		if(e.getIgnitingEntity() != null) {
			if(e.getIgnitingEntity().getName().contains("pp")) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockfromtoev(BlockFromToEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Flow Event", SHMain.permcfg.getString("DebugMessages"));
		// BlockFromToEvent also fires when a dragon egg teleports, so LiquidFlow 0 stops the egg
		// as well. The egg check below applies when flow is allowed.
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".LiquidFlow") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Block Flow Event Prevented", SHMain.permcfg.getString("DebugMessages"));

		}
		if(e.getBlock().getType() == Material.DRAGON_EGG &&
				(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".ClickableEnderDragonEgg") == 0 ||
				SHMain.override)) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Prevented Dragon Egg Click", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Blockgrowev(BlockGrowEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Block Grow Event", SHMain.permcfg.getString("DebugMessages"));
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".Grow") == 0 ||
			SHMain.override) {
			e.setCancelled(true);
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors + "§7 Block Grow Event Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Leavesdecayev(LeavesDecayEvent e) {
		if(MasterCancel(e.getBlock().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Leaves Decay Event", SHMain.permcfg.getString("DebugMessages"));
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".Decay") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Leaves Decay Event Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void Hangingbreakev(HangingBreakEvent e) {
		if(MasterCancel(e.getEntity().getWorld())) return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors + "§7 Painting Break Event", SHMain.permcfg.getString("DebugMessages"));
		// Every hanging-entity break is cancelled when Breaking is 0, whatever its cause.
		if(SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Breaking") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Painting Break Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	/**
	 * Runs in every world, without the MasterCancel check.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entityteleportev(EntityTeleportEvent e) {
		// Pets may only teleport while something rides them, which keeps them from leaving their
		// owner. containsValue scans all pets on every teleport.
		if(HubItems.pets.containsValue(e.getEntity()) && e.getEntity().getPassenger() == null) {
			e.setCancelled(true);
		}
	}
}
