package Koob.superhub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleUpdateEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class SuperListener implements Listener {
	Random rand=new Random();
	ItemStack DropJump=new ItemStack(Material.DIRT);
	ItemStack DropWarp=new ItemStack(Material.ENDER_PEARL);
	ItemStack DropProp=new ItemStack(Material.COAL);
	boolean ret=false;
	double x=0.0D;double y=0.0D;double z=0.0D;double vx=0.0D;double vz=0.0D;
	Vector f=new Vector();
	static List<String> jumpdriveon=new ArrayList<String>();//whos turned on jump drive items
	static List<String> warpcoreon=new ArrayList<String>();//whos turned on warp drive items
	/**
	 * one, two and three hold the charge stages a player has reached, four marks a cancel
	 * cooldown, and five flags that a jump or warp just fired. All are keyed by player name and
	 * shared by every listener instance.
	 */
	static List<String> one=new ArrayList<String>();
	static List<String> two=new ArrayList<String>();
	static List<String> three=new ArrayList<String>();
	static List<String> four=new ArrayList<String>();
	static List<String> five=new ArrayList<String>();
	static List<String> propulsionengineon=new ArrayList<String>();//is propulsion engine on for this person
	static List<String> propulsionengineuse=new ArrayList<String>();//is propulsion engine on and in use
	static Map<Block,Location> ppad=new HashMap<Block,Location>(); //the pad blocks and location
	static Map<Player,Entity> shoot=new HashMap<Player,Entity>();//all the shooters and their entities

	/**
	 * returns true if failed, this is a single method all scripts call to cancel events
	 */
	static boolean MasterCancel(World w){
		// Returns true when the world is listed in IGNOREDWORLDS or missing from SHMain.worlds;
		// every handler returns early in that case.
		if(SHMain.cfg.getList("IGNOREDWORLDS").contains(w.getName()) || !SHMain.worlds.contains(w.getName()))
		{
			return true;
		}else{
			return false;
		}

	}

	/**
	 * is this entity a car
	 */
	boolean isACar(Minecart cart) {
		// Only the block at the cart's own position is checked, so a cart resting on anything but
		// these three rail types counts as a car.
		Location loc=cart.getLocation();
		Material id=loc.getBlock().getType();
		if(id==Material.POWERED_RAIL || id==Material.RAILS || id==Material.DETECTOR_RAIL){
			return false;
		}
		return true;//a car cause its not on a rail
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void Portalcreateev(PortalCreateEvent e){
		if(MasterCancel(e.getWorld())){return;}
		// A PortalCreation of 0 for this world cancels the portal; any other value allows it.
		if(SHMain.cfg.getInt(e.getWorld().getName() + ".PortalCreation") == 0){
			e.setCancelled(true);
		}


	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void Vehicleupdateev(VehicleUpdateEvent e){
		if(MasterCancel(e.getVehicle().getWorld())){return;}
		if(SHMain.cfg.getInt("Modules.HubItems") == 0)
		{
			return;
		}
		Vehicle vehicle=e.getVehicle();
		Location under=vehicle.getLocation();
		under.setY(vehicle.getLocation().getY()-1D);
		Block underblock=under.getBlock();
		underblock.getRelative(BlockFace.DOWN);
		Block normalblock=vehicle.getLocation().getBlock();
		Block up=normalblock.getLocation().subtract(0, 1, 0).getBlock();
		Entity passenger = vehicle.getPassenger();
		if (!(passenger instanceof Player))
		{
			return;
		}

		//ok the passenger is a player
		Player p=(Player) passenger;
		// Only players in HubItems.minecarting get steering; other riders keep normal vehicle
		// physics.
		if(!HubItems.minecarting.contains(p.getName()))
		{
			return;
		}
		if(vehicle instanceof Minecart)//it is a Minecart
		{
			Minecart car=(Minecart)vehicle;
			if(isACar(car))//it isnt on a rail
			{

				double speed=200.0D;

				Location turnYaw=car.getLocation();
				Vector playerVelocity=p.getVelocity();
				speed=200.0D;
				if(!p.isInsideVehicle()){
					return;//not in a vehicle
				}
				// A rail one block below also hands control back to normal rail movement.
				if(car.getLocation().add(0,-1,0).getBlock().getType()==Material.POWERED_RAIL || car.getLocation().add(0,-1,0).getBlock().getType()==Material.DETECTOR_RAIL  || car.getLocation().add(0,-1,0).getBlock().getType()==Material.RAILS){
					return;//these act like normal rails so return controll
				}

				// setX returns the same vector, so Velocity and playerVelocity are one object and
				// the next line changes both. The scale is 200/140, about 1.43, so a look
				// direction X of 0.7 gives an X velocity of 1.0.
				Vector Velocity=playerVelocity.setX(p.getEyeLocation().getDirection().getX() / 140.0D * speed);
				playerVelocity.setZ(p.getEyeLocation().getDirection().getZ() / 140.0D * speed);
				Location current=car.getLocation();
				float direction=p.getLocation().getYaw();
				Block block=current.getBlock();
				Material belowid=block.getType();
				if(block.getY()==under.getBlockY() || block.getY()>normalblock.getY()){
					if((belowid==Material.AIR) || (belowid==Material.LAVA) || (belowid==Material.STATIONARY_LAVA) || (belowid==Material.WATER) || (belowid==Material.STATIONARY_WATER)
							|| (belowid==Material.COBBLE_WALL) || (belowid==Material.FENCE) || (belowid==Material.FENCE_GATE) || (belowid==Material.NETHER_FENCE) || (belowid==Material.STONE_PLATE) ||
							(belowid==Material.WOOD_PLATE)){
						car.getLocation().setYaw(direction);
						car.setVelocity(Velocity);
					}else if(block.getY()==under.getBlockY()){
						car.getLocation().setYaw(direction);
						car.setVelocity(Velocity);
					}
					return;
				}else{
					// A solid block at the car's position pushes it straight up by one, letting it
					// climb out.
					if(normalblock.getType()!=Material.AIR && normalblock.getType()!=Material.WATER && normalblock.getType()!=Material.STATIONARY_WATER && normalblock.getType()!= Material.STEP
							&& normalblock.getType()!=Material.DOUBLE_STEP && normalblock.getType()!= Material.STONE_PLATE && normalblock.getType()!=Material.WOOD_PLATE && normalblock.getType()!=Material.LONG_GRASS)
					{
						car.setVelocity(new Vector(0,1,0));
					}
					if(up.getType()!=Material.AIR && up.getType()!=Material.WATER && up.getType()!=Material.STATIONARY_WATER && up.getType()!=Material.STEP
							&& up.getType()!=Material.DOUBLE_STEP){
						car.setVelocity(new Vector(0,1,0));
					}
				}
				Location NewLocation=block.getLocation();
				Location belowidUpLocation=block.getLocation().add(0, 1, 0);
				Material belowidU=(belowidUpLocation.getBlock().getType());
				// Passable or liquid blocks get the look-direction velocity; otherwise, with room
				// above, the car hops by 1, or by 2 when it sits in a slab.
				if((belowid==Material.AIR) || (belowid==Material.LAVA) || (belowid==Material.STATIONARY_LAVA) || (belowid==Material.WATER) || (belowid==Material.STATIONARY_WATER) || (belowid==Material.COBBLE_WALL) || (belowid==Material.FENCE) || (belowid==Material.FENCE_GATE) || (belowid==Material.NETHER_FENCE) || (belowid==Material.STONE_PLATE) ||
						(belowid==Material.WOOD_PLATE))
				{
					car.getLocation().setYaw(direction);
					car.setVelocity(Velocity);
				}
				else if((belowidU==Material.AIR) || (belowidU==Material.STEP) || (belowidU==Material.DOUBLE_STEP))
				{
					NewLocation.add(0, 1.5D, 0);
					double y=1;
					if(block.getType()==Material.STEP || block.getType()==Material.DOUBLE_STEP){
						y=2.0D;
					}
					Velocity.setY(y);
					car.setVelocity(Velocity);
				}



				// Once the car is in liquid the player is ejected and the cart removed, with an
				// extinguish effect at the player.
				if(car.getLocation().subtract(0D, 0D, 0D).getBlock().isLiquid()){//is the car in liquid
					car.eject();
					car.remove();
					p.playEffect(p.getLocation(), Effect.EXTINGUISH, null);

				}
			}
		}


	}

	@EventHandler
	public void onVehicleEnter(VehicleEnterEvent e){
		if(MasterCancel(e.getVehicle().getWorld())){return;}
		if(SHMain.cfg.getInt("Modules.HubItems") == 0)
		{
			return;
		}
		Entity passenger = e.getEntered();
		Vehicle car=e.getVehicle();
		if(!(passenger instanceof Player))
		{
			return;
		}
		if(!(car instanceof Minecart)){return;}

		return;
	}
	@EventHandler
	public void Playertogglesneakev(PlayerToggleSneakEvent e){
		if(MasterCancel(e.getPlayer().getWorld())){return;}
		if(SHMain.cfg.getInt("Modules.HubItems") == 0)
		{
			return;
		}
		final Player p=e.getPlayer();
		// A propulsion engine owner only flips the in-use flag; the jump and warp logic below is
		// never reached for them.
		if(propulsionengineon.contains(p.getName())){

			if(propulsionengineuse.contains(p.getName())){
				SHMain.sendActionbar(p, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Propulsion Engine Off");
				propulsionengineuse.remove(p.getName());
			}else{
				Item i1=p.getWorld().dropItem(p.getLocation().add(-2, 1, 2),DropProp);
				Item i2=p.getWorld().dropItem(p.getLocation().add(2, 1, -2),DropProp);
				Item i3=p.getWorld().dropItem(p.getLocation().add(-2, 1, -2),DropProp);
				Item i4=p.getWorld().dropItem(p.getLocation().add(2, 1, 2),DropProp);
				// Integer.MAX_VALUE keeps these display items from being picked up; the task below
				// removes them after 60 ticks.
				i1.setPickupDelay(Integer.MAX_VALUE);
				i2.setPickupDelay(Integer.MAX_VALUE);
				i3.setPickupDelay(Integer.MAX_VALUE);
				i4.setPickupDelay(Integer.MAX_VALUE);

				final Item item1=i1;
				final Item item2=i2;
				final Item item3=i3;
				final Item item4=i4;


				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						item1.remove();
						item2.remove();
						item3.remove();
						item4.remove(); 
					}
				}, 60L); 


				SHMain.sendActionbar(p,ChatColor.DARK_GREEN+ "" +ChatColor.BOLD+"Propulsion Engine On");
				propulsionengineuse.add(p.getName());
			}
			return;
		}

		// Only a player who reached stage three can fire. The toggle that gets here is the one
		// after the charge finished, since each stage required the player to still be sneaking.
		if(three.contains(p.getName())){
			if(jumpdriveon.contains(p.getName())){
				SHMain.sendActionbar(p, ChatColor.BLUE + "" + ChatColor.BOLD + "Jumping!!");
				p.setVelocity(new Vector(p.getVelocity().getX()+6D,1,p.getVelocity().getZ()+6D));
				// This velocity replaces the one set above. It is the look direction with Y fixed
				// at 0.2, times the configured Force; a Force of 3 gives a Y of 0.6.
				p.setVelocity(p.getLocation().getDirection().setY(0.2D).multiply(SHMain.itemcfg.getInt("FunMenu.Gadgets.JumpDrive.Force")));


				five.add(p.getName());

				p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
				SHMain.ef("jumpsuccess", p);
			}
			if(warpcoreon.contains(p.getName())){

				// The target is searched up to 50 blocks away, and the player lands two blocks
				// above that block's Y.
				Block block=p.getTargetBlock(null, 50);
				if(!block.getType().isBlock()){
					SHMain.sendActionbar(p,ChatColor.RED +"!Cannot warp into that!");
					return;
				}
				SHMain.sendActionbar(p, ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Warping!!");
				Location jump=block.getLocation();
				int raise=jump.getBlockY();
				jump.setY(raise+2);
				p.teleport(jump);
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				SHMain.ef("stacker", p);
				five.add(p.getName());
			}
		}
		// Firing adds the name to five just above, so this same call sees it at once, clears every
		// stage and returns; the next sneak toggle then starts from an empty state.
		if(five.contains(p.getName())){
			five.remove(p.getName());
			one.remove(p.getName());
			two.remove(p.getName());
			three.remove(p.getName());
			four.remove(p.getName());
			return;
		}

		if(jumpdriveon.contains(p.getName())){

			// A toggle partway through a charge counts as a cancel. four blocks new charges until
			// the delayed task clears every stage, after 90 ticks for the jump drive and 110 for
			// the warp core.
			if(!four.contains(p.getName()) && (one.contains(p.getName()) || two.contains(p.getName()) || three.contains(p.getName()))){
				//this handles a cancel
				four.add(p.getName());
				SHMain.sendActionbar(p, ChatColor.DARK_RED + "Jump cancelled, drives cooling down");
				p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
				SHMain.ef("jumpcancel", p);
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						one.remove(p.getName());
						two.remove(p.getName());
						three.remove(p.getName());
						four.remove(p.getName());
						SHMain.sendActionbar(p, ChatColor.GREEN+ "Jump Drives Ready to use");   
					} }, 90L); 

				return;
			}
			// Each stage runs only if the player is still sneaking and not cooling down; letting
			// go ends the chain. The jump drive reaches three after 30+40+40 = 110 ticks of
			// sneaking, and the warp core after 20+30+30 = 80 ticks.
			if(!four.contains(p.getName())){//if this guy can use this
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						if(p.isSneaking() && !four.contains(p.getName()) && !one.contains(p.getName())){
							one.add(p.getName());
							SHMain.sendActionbar(p, ChatColor.BLUE +"-Jump Drives Coming Online-");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							SHMain.ef("jump", p);

							Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
								public void run(){
									if(p.isSneaking() && !four.contains(p.getName()) && !two.contains(p.getName())){
										two.add(p.getName());
										SHMain.sendActionbar(p,ChatColor.BLUE +"-Jump Drives almost ready-");
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										SHMain.ef("jump", p);
										final Item i1=p.getWorld().dropItem(p.getLocation().add(-2, 1, 2), DropJump);
										final Item i2=p.getWorld().dropItem(p.getLocation().add(2, 1, -2),DropJump);
										final Item i3=p.getWorld().dropItem(p.getLocation().add(-2, 1, -2),DropJump);
										final Item i4=p.getWorld().dropItem(p.getLocation().add(2, 1, 2),DropJump);
										i1.setPickupDelay(Integer.MAX_VALUE);
										i2.setPickupDelay(Integer.MAX_VALUE);
										i3.setPickupDelay(Integer.MAX_VALUE);
										i4.setPickupDelay(Integer.MAX_VALUE);
										i1.setPickupDelay(Integer.MAX_VALUE);
										Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
											public void run(){
												i1.remove();
												i2.remove();
												i3.remove();
												i4.remove();
												if(p.isSneaking() && !four.contains(p.getName()) && !three.contains(p.getName())){
													three.add(p.getName());
													SHMain.sendActionbar(p,ChatColor.BLUE +""+ChatColor.BOLD+"Ready for Jump!!");
													p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
													SHMain.ef("jumpsuccess", p);
												}else{return;}}}, 40L); 
									}else{return;}}}, 40L);
						}else{return;} } },30L);
			}

		}
		if(warpcoreon.contains(p.getName())){

			if(!four.contains(p.getName()) && (one.contains(p.getName()) || two.contains(p.getName()) || three.contains(p.getName()))){
				//this handles a cancel
				four.add(p.getName());
				SHMain.sendActionbar(p, ChatColor.DARK_RED + "!Warp cancelled, engines Re-Charging!");
				p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
				SHMain.ef("jumpcancel", p);
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						one.remove(p.getName());
						two.remove(p.getName());
						three.remove(p.getName());
						four.remove(p.getName());
						SHMain.sendActionbar(p,ChatColor.GREEN+ "Warp Core Ready to activate"); 
					} }, 110L); 
				return;
			}if(!four.contains(p.getName())){//if this guy can use this
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						if(p.isSneaking() && !four.contains(p.getName()) && !one.contains(p.getName())){
							one.add(p.getName());
							SHMain.sendActionbar(p, ChatColor.DARK_PURPLE +"-Initializing Warp Core-");
							p.playSound(p.getLocation(), Sound.FUSE, 1, 1);
							SHMain.ef("jump", p);

							Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
								public void run(){
									if(p.isSneaking() && !four.contains(p.getName()) && !two.contains(p.getName())){
										two.add(p.getName());
										SHMain.sendActionbar(p,ChatColor.DARK_PURPLE +"-Warp Core at half capacity-");
										p.playSound(p.getLocation(), Sound.FUSE, 1, 1);
										final Item i1=p.getWorld().dropItem(p.getLocation().add(-2, 1, 2), DropWarp);
										final Item i2=p.getWorld().dropItem(p.getLocation().add(2, 1, -2),DropWarp);
										final Item i3=p.getWorld().dropItem(p.getLocation().add(-2, 1, -2),DropWarp);
										final Item i4=p.getWorld().dropItem(p.getLocation().add(2, 1, 2),DropWarp);
										i1.setPickupDelay(Integer.MAX_VALUE);
										i2.setPickupDelay(Integer.MAX_VALUE);
										i3.setPickupDelay(Integer.MAX_VALUE);
										i4.setPickupDelay(Integer.MAX_VALUE);
										SHMain.ef("jump", p);
										Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
											public void run(){
												i1.remove();i2.remove();i3.remove();i4.remove();
												if(p.isSneaking() && !four.contains(p.getName()) && !three.contains(p.getName())){
													three.add(p.getName());
													SHMain.sendActionbar(p,ChatColor.DARK_PURPLE + "" +ChatColor.BOLD+"Ready for Warp!!");
													SHMain.ef("stacker", p);
													p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
												}

											}}, 30L); 
									}else{return;}}}, 30L);
						}else{return;} } },20L);
			}
		}
	}

	@EventHandler
	public void explodeev(final EntityExplodeEvent e){
		// Explosions without a source entity are ignored here.
		if(e.getEntity()==null){return;}
		if(MasterCancel(e.getEntity().getWorld())){return;}
		// Explosions from pets, or from entities whose name contains "pp", are cancelled outright.
		if(HubItems.pets.containsValue(e.getEntity())){
			e.setCancelled(true);
		}
		if(e.getEntity().getName().contains("pp")){
			e.setCancelled(true);
		}
		if(SHMain.debug){Bukkit.broadcast(SHMain.errors+ChatColor.GRAY+" Explosion Event",SHMain.permcfg.getString("DebugMessages"));}
		// Clearing the block list keeps the explosion but breaks no blocks when Explosions is 0
		// for this world.
		if(SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Explosions") == 0){
			e.blockList().clear();
		}

	}


}
