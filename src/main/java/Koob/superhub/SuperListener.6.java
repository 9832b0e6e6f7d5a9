package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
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
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;

/**
 * Every handler runs at HIGHEST priority and first asks MasterCancel about the event's world; when
 * that returns true the event is left exactly as earlier listeners set it.
 */
public class SuperListener implements Listener
{
	double x = 0;
	double y = 0;
	double z = 0;

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entitydamageev(EntityDamageEvent e) {
		if (MasterCancel(e.getEntity().getWorld()))
			return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors+"§7 Entity Damage Event", SHMain.permcfg.getString("DebugMessages"));
		// Pets are never damaged, whatever the world's Damage setting, because this check comes
		// before it.
		if (HubItems.pets.containsValue(e.getEntity())) {
			e.setCancelled(true);
			return;
		}
		// Non-player entities are handled here only, so the player rules below never apply to
		// them.
		if (!(e.getEntity() instanceof Player)) {
			if (SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Damage") == 0 || SHMain.override)
				e.setCancelled(true);
			return;
		}

		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// With TpOnSuffocate set to 1, the world's Join value picks the destination: 0 is the
			// spawn column, 1 is the world's JoinPos, 2 is the main hub, 3 is the spawn world. The
			// damage is cancelled in every case.
			if ((e.getEntity() instanceof Player)
					&& e.getCause().equals(
							EntityDamageEvent.DamageCause.SUFFOCATION)
					&& SHMain.cfg.getInt(p.getWorld().getName()
							+ ".TpOnSuffocate") == 1) {
				// A player suffocating while riding their own pet keeps their place; only the
				// damage is cancelled.
				if (p.getVehicle() != null && p.getVehicle() == HubItems.pets.get(p)) {
					e.setCancelled(true);
					return;
				}
				if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 0) {
					e.setCancelled(true);
					// X and Z come from the world spawn, but Y is the highest block at the
					// player's current column, not at the spawn column.
					Location top = new Location(p.getWorld(), p.getWorld()
							.getSpawnLocation().getX(), p.getWorld()
							.getHighestBlockYAt(p.getLocation()), p.getWorld()
							.getSpawnLocation().getZ());
					p.teleport(top);
					return;
				}
				if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 1) {
					e.setCancelled(true);
					// The warning and the fallback teleport go only to holders of the "/sh join"
					// permission. Others with no JoinPos set lose the damage but stay where they
					// are.
					if (SHMain.warpcfg.getString(p.getWorld().getName()
							+ ".JoinPos.world") == null && p.hasPermission(SHMain.permcfg.getString("/sh join"))) {	
						p.sendMessage(ChatColor.YELLOW
								+ "Tp on Suffocate is on but No Suffocate Pos has been Set. Please do"
								+ ChatColor.AQUA + " /sh join set");
						Location top = new Location(p.getWorld(), p.getWorld()
								.getSpawnLocation().getX(), p.getWorld()
								.getHighestBlockYAt(p.getLocation()), p
								.getWorld().getSpawnLocation().getZ());
						p.teleport(top);
						return;
					}
					if (SHMain.warpcfg.getString(p.getWorld().getName()
							+ ".JoinPos.world") != null) {
						World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(p.getWorld().getName()
										+ ".JoinPos.world"));
						double x = SHMain.warpcfg.getDouble(p.getWorld().getName()
										+ ".JoinPos.x");
						double y = SHMain.warpcfg.getDouble(p.getWorld().getName()
										+ ".JoinPos.y");
						double z = SHMain.warpcfg.getDouble(p.getWorld().getName()
										+ ".JoinPos.z");
						int ya = SHMain.warpcfg.getInt(p.getWorld().getName()
										+ ".JoinPos.yaw");
						int pi = SHMain.warpcfg.getInt(p.getWorld().getName()
										+ ".JoinPos.pitch");
						p.teleport(new Location(w, x, y, z, ya, pi));
						return;
					}
					return;
				}
				if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 2) {
					e.setCancelled(true);
					if (SHMain.warpcfg.getString("HUB.MAINHUB.world") == null && p.hasPermission(SHMain.permcfg.getString("/sh join"))) {
						p.sendMessage(ChatColor.YELLOW
								+ "Tp on Suffocate is on but No Hub has been Set. Please do"
								+ ChatColor.AQUA + " /sh set hub");
						Location top = new Location(p.getWorld(), p.getWorld()
								.getSpawnLocation().getX(), p.getWorld()
								.getHighestBlockYAt(p.getLocation()), p
								.getWorld().getSpawnLocation().getZ());
						p.teleport(top);
						return;
					}
					if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {
						World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
						double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
						double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
						double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
						int ya = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
						int pi = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
						p.teleport(new Location(w, x, y, z, ya, pi));
						return;
					}
				}
				if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 3) {
					e.setCancelled(true);
					// "/spawn" holds a world name, matched exactly against the loaded worlds. The
					// player goes to the first match.
					if (SHMain.warpcfg.get("/spawn") !=  null) {
						String s = SHMain.warpcfg.getString("/spawn");
						for (World w : Bukkit.getWorlds()) {
					        if (w.getName().equals(s)) {
					            SHMain.tptoworld(p, w);
					            return;
					        }
					    }
						p.sendMessage(SHMain.notFound + " §7Spawn's World not found");
						return;
					}
					p.sendMessage(SHMain.notFound + " §7Spawn not found. Try /sh world setspawn");
					return;
				}
			}
			// A brawling player holding the BrawlSword takes entity-attack damage even where
			// Damage is 0, override is on or they are in godplayers.
			if(p.getItemInHand().equals(HubItems.BrawlSword) && HubItems.brawling.contains(p.getName())
					&& e.getCause().name().equalsIgnoreCase("ENTITY_ATTACK"))
						return;
			if (SHMain.cfg.getInt(p.getWorld().getName() + ".Damage") == 0
					|| SHMain.override || SHMain.godplayers.contains(p.getName()))
				e.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Bucketemptyev(PlayerBucketEmptyEvent e) {
		if (MasterCancel(e.getPlayer().getWorld()))
			return;
		Player p = e.getPlayer();
		// Buckets are blocked when BucketUsage is 0 or override is on. Ops and the bypass
		// permission are exempt, and the debug line is sent only when the event is actually
		// cancelled.
		if (SHMain.cfg.getInt(p.getWorld().getName() + ".BucketUsage") == 0
				|| SHMain.override) {
			if (p.isOp()
					|| p.hasPermission(SHMain.permcfg.getString("Bucket bypass")))
				return;
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors+"§7 Bucket Empty Event", SHMain.permcfg.getString("DebugMessages"));
			e.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Bucketfillev(PlayerBucketFillEvent e) {
		if (MasterCancel(e.getPlayer().getWorld()))
			return;
		Player p = e.getPlayer();
		if (SHMain.cfg.getInt(p.getWorld().getName() + ".BucketUsage") == 0
				|| SHMain.override) {
			if (p.isOp()
					|| p.hasPermission(SHMain.permcfg.getString("Bucket bypass")))
				return;
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors+"§7 Bucket Fill Event", SHMain.permcfg.getString("DebugMessages"));
			e.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Blockplaceev(BlockPlaceEvent e) {
		if (MasterCancel(e.getPlayer().getWorld()))
			return;
		final Player p = e.getPlayer();
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors+"§7 Block Place Event", SHMain.permcfg.getString("DebugMessages"));
		// Ops return before the Menu2 check, so only non-ops are stopped from placing it. For them
		// the cancel stays set, because the later early returns never clear it.
		if (p.isOp()) return;
		if(e.getItemInHand().equals(HubItems.Menu2)) e.setCancelled(true);
		if (p.hasPermission(SHMain.permcfg.getString("Build bypass"))) return;
		// Deny lists are checked before Allow lists, so an id found in both is denied. Ids in
		// neither list follow the world's Building setting, with override forcing a cancel.
		if (DataCheck.checkId("DenyBuild", p.getWorld(), e.getBlock().getTypeId(), e.getBlock().getData())) {
			e.setCancelled(true);
			return;
		}
		if (DataCheck.checkId("AllowBuild", p.getWorld(), e.getBlock().getTypeId(), e.getBlock().getData()))
			return;
		if (SHMain.cfg.getInt(p.getWorld().getName() + ".Building") != 0
				&& !SHMain.override)
			return;
		e.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Blockbreakev(BlockBreakEvent e) {
		if (MasterCancel(e.getPlayer().getWorld()))
			return;
		Player p = e.getPlayer();
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors+"§7 Block Break Event", SHMain.permcfg.getString("DebugMessages"));
		if (p.isOp() || p.hasPermission(SHMain.permcfg.getString("Break bypass"))) return;
		if (DataCheck.checkId("DenyBreaking", p.getWorld(), e.getBlock().getTypeId(), e.getBlock().getData())) {
			e.setCancelled(true);
			return;
		}
		if (DataCheck.checkId("AllowBreaking", p.getWorld(), e.getBlock().getTypeId(), e.getBlock().getData()))
			return;
		if (SHMain.cfg.getInt(p.getWorld().getName() + ".Breaking") != 0
				&& !SHMain.override)
			return;
		e.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entityspawnev(CreatureSpawnEvent e) {
		if (MasterCancel(e.getEntity().getWorld()))
			return;
		// Spawns at a location stored in espawn skip the mob and animal rules when ForceSpawnPet
		// is 1.
		if (HubItems.espawn.containsValue(e.getEntity().getLocation())
				&& SHMain.petcfg.getInt(e.getEntity().getWorld().getName() + ".ForceSpawnPet") == 1) {
			if(SHMain.debug && SHMain.entitydebug)
				Bukkit.broadcast(SHMain.errors+"§7 " + e.getEntity().getType().name()+" spawned", SHMain.permcfg.getString("DebugMessages"));
			HubItems.espawn.remove(e.getEntity().getName());
			return;
		}

		// Slimes are blocked alongside Monster when AllowMobs is 0. Animals are governed
		// separately by AllowAnimals.
		if (!(e.getEntity().getType().name() == "PLAYER")
				&& SHMain.cfg.getInt(e.getLocation().getWorld().getName()
						+ ".AllowMobs") == 0
				&& (e.getEntity() instanceof Monster || e.getEntity() instanceof Slime)) {
			if(SHMain.debug && SHMain.entitydebug)
				Bukkit.broadcast(SHMain.errors+"§7 " + e.getEntity().getType().name()+" did not spawn", SHMain.permcfg.getString("DebugMessages"));
			e.setCancelled(true);
		} else if (!(e.getEntity().getType().name() == "PLAYER")
				&& SHMain.cfg.getInt(e.getLocation().getWorld().getName()
						+ ".AllowAnimals") == 0 && e.getEntity() instanceof Animals ) {
			if(SHMain.debug && SHMain.entitydebug)
				Bukkit.broadcast(SHMain.errors+"§7 " + e.getEntity().getType().name()+" did not spawn", SHMain.permcfg.getString("DebugMessages"));
			e.setCancelled(true);
		} else {
			// Apocalypse adds a lightning effect at each allowed spawn. The effect is visual only
			// and deals no damage.
			if (SHMain.apocalypse
					&& !(e.getEntity().getType().name() == "PLAYER"))
				e.getEntity()
						.getWorld()
						.strikeLightningEffect(
								e.getLocation());
			if(SHMain.debug && SHMain.entitydebug)
				Bukkit.broadcast(SHMain.errors+"§7 " + e.getEntity().getType().name()+" spawned", SHMain.permcfg.getString("DebugMessages"));
		}
	}
}
