package Koob.superhub;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.WorldInitEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.event.world.WorldUnloadEvent;
import org.bukkit.inventory.InventoryHolder;

public class SuperListener implements Listener{

	Random rand = new Random();

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playerinteractev(PlayerInteractEvent e){
		if(MasterCancel(e.getPlayer().getWorld()))return;
		Player p = e.getPlayer();
		if(SHMain.debug)Bukkit.broadcast(SHMain.errors+"§7 Player Interact Event", SHMain.permcfg.getString("DebugMessages"));
		// In override mode every non-op interaction is cancelled before any other handling.
		if(SHMain.override){
			if(!p.isOp()){
				e.setCancelled(true);
				return;
			}
		}
		if(e.getAction().name().equalsIgnoreCase("LEFT_CLICK_AIR")){
			if(p.isInsideVehicle()){
				// Acts only while riding an entity stored in pets; the entity used below is the
				// one keyed by this player.
				if(HubItems.pets.containsValue(p.getVehicle())){
					final Entity en = HubItems.pets.get(p);
					if(en instanceof Skeleton){
						final Projectile arrow = p.launchProjectile(Arrow.class);

						arrow.setVelocity(arrow.getVelocity().multiply(2));
						// Pitch is a random whole number from 0 to 4.
						p.playSound(en.getLocation(), Sound.SHOOT_ARROW, 3, rand.nextInt(5));
						// Removes the arrow after 80 ticks, about four seconds at 20 ticks per
						// second.
						Bukkit.getServer().getScheduler().
						scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
							public void run() {
								arrow.remove();
							}
						}, 80L);
					}
					if(en instanceof Ghast){
						final Projectile arrow = p.launchProjectile(Fireball.class);
						arrow.setCustomName("pp");
						arrow.setVelocity(arrow.getVelocity().multiply(3));
						p.playSound(en.getLocation(), Sound.GHAST_FIREBALL, 3, rand.nextInt(5));
					}
					if(en instanceof Blaze){
						final Projectile arrow = p.launchProjectile(SmallFireball.class);
						arrow.setCustomName("pp");
						arrow.setVelocity(arrow.getVelocity().multiply(4));
						p.playSound(en.getLocation(), Sound.GHAST_FIREBALL, 3, rand.nextInt(5));
					}
				}
			}
		}
		if(!p.isOp() && !p.hasPermission(SHMain.permcfg.getString("Interact bypass"))){
			// Air clicks return here because they carry no clicked block, and the block lookups
			// below would otherwise fail.
			if(e.getAction().equals(Action.LEFT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_AIR))return;
			// Deny is checked before Allow, so a block in both lists is denied.
			if(DataCheck.checkId("DenyInteract", p.getWorld(), e.getClickedBlock().getTypeId(), e.getClickedBlock().getData())){
				e.setCancelled(true);
				return;
			}
			if(DataCheck.checkId("AllowInteract", p.getWorld(), e.getClickedBlock().getTypeId(), e.getClickedBlock().getData())){
				return;
			}
			// Past both lists, only inventory holders are restricted, and only when the world's
			// Interacting value is 0. A missing key also reads as 0, so containers are then
			// cancelled.
			if(e.getClickedBlock().getState() instanceof InventoryHolder){
				if(SHMain.cfg.getInt(p.getWorld().getName()+".Interacting") == 0){
					if(DataCheck.checkId("DenyInteract", p.getWorld(), e.getClickedBlock().getTypeId(), e.getClickedBlock().getData())){
						e.setCancelled(true);
						return;
					}
					if(DataCheck.checkId("AllowInteract", p.getWorld(), e.getClickedBlock().getTypeId(), e.getClickedBlock().getData())){
						return;
					}
					e.setCancelled(true);
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void WorldUnload(WorldUnloadEvent e){
		if(SHMain.debug)Bukkit.broadcastMessage(SHMain.errors+"§7 World unloaded: "+e.getWorld().getName());

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Worldinitev(WorldInitEvent e){
		SuperWorldHandler.populate(e.getWorld());
		if(SHMain.debug)Bukkit.broadcastMessage(SHMain.errors+"§7 World init: "+e.getWorld().getName());

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Worldloadev(WorldLoadEvent e){
		if(SHMain.debug)Bukkit.broadcastMessage(SHMain.errors+"§7 World load: "+e.getWorld().getName());

	}


}
