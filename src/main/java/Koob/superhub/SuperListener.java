/*
 * Applies a hub server's per-world rules and gadgets by reacting to Bukkit events: chat, commands,
 * joins, quits, movement, damage, block changes, inventory clicks and pets. Most handlers first
 * ask MasterCancel whether the event's world is known and not ignored, then read keys such as
 * "<world>.Pvp" from SHMain's config objects, where 0 usually cancels and SHMain.override forces
 * cancelling. State that outlives one event lives in static lists keyed by player name (charge
 * stages, propulsion engine use) and in maps held by HubItems, SHMain and Teleporter. Handlers
 * cooperate through that state: Playermoveev puts players into kick or brawl mode, and the damage,
 * click and drop handlers then check those modes. Timed steps such as the jump drive charge chain
 * and marker cleanup run as sync delayed tasks that recheck the player's state when they fire.
 */
package Koob.superhub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Monster;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Vehicle;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleUpdateEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.event.world.WorldInitEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.event.world.WorldUnloadEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.PistonBaseMaterial;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Bukkit calls the annotated methods for matching events once this listener is registered.
 * Instance fields belong to one listener object, while the gadget lists and ppad are static, so
 * every instance and every scheduled task reads and writes the same per-player state.
 */
public class SuperListener implements Listener {
	/**
	 * Only used for the pitch of the sounds played when a ridden pet shoots; nextInt(5) gives a
	 * whole number from 0 to 4.
	 */
	Random rand=new Random();
	/**
	 * DropJump, DropWarp and DropProp are the visual marker stacks dropped at four corners around
	 * a player: dirt while the jump drive charges, ender pearls while the warp core charges and
	 * coal when the propulsion engine starts. Each dropped marker gets the largest pickup delay
	 * and is removed again by a delayed task.
	 */
	ItemStack DropJump=new ItemStack(Material.DIRT);
	ItemStack DropWarp=new ItemStack(Material.ENDER_PEARL);
	ItemStack DropProp=new ItemStack(Material.COAL);
	boolean ret=false;
	double x=0.0D;double y=0.0D;double z=0.0D;double vx=0.0D;double vz=0.0D;
	Vector f=new Vector();
	/**
	 * Playertogglesneakev only reads this list and warpcoreon to choose between the jump branch
	 * and the warp branch; a name present in both runs both branches on the same toggle.
	 */
	static List<String> jumpdriveon=new ArrayList<String>();//whos turned on jump drive items
	static List<String> warpcoreon=new ArrayList<String>();//whos turned on warp drive items
	/**
	 * chargeStage1, chargeStage2 and chargeStage3 hold the charge stages a player has reached,
	 * chargeCooldown marks a cancel cooldown, and justFired flags that a jump or warp just fired.
	 * All are keyed by player name and shared by every listener instance.
	 */
	static List<String> chargeStage1=new ArrayList<String>();
	static List<String> chargeStage2=new ArrayList<String>();
	static List<String> chargeStage3=new ArrayList<String>();
	static List<String> chargeCooldown=new ArrayList<String>();
	static List<String> justFired=new ArrayList<String>();
	/**
	 * Playertogglesneakev flips a player's membership in propulsionengineuse, and Playermoveev
	 * reads it to push that player along their look direction.
	 */
	static List<String> propulsionengineon=new ArrayList<String>();//is propulsion engine on for this person
	static List<String> propulsionengineuse=new ArrayList<String>();//is propulsion engine on and in use
	/**
	 * A key present here marks the block under a piston pad as busy for the 40 ticks after a
	 * launch, so the pad cannot fire again until the delayed task in Playermoveev removes the
	 * entry and restores the block.
	 */
	static Map<Block,Location> ppad=new HashMap<Block,Location>(); //the pad blocks and location
	static Map<Player,Entity> shoot=new HashMap<Player,Entity>();//all the shooters and their entities

	/**
	 * returns true if failed, this is a single method all scripts call to cancel events
	 */
	static boolean MasterCancel(World w){
		// Both conditions must pass for a handler to act: the world's name must be in
		// SHMain.worlds and must not be in the IGNOREDWORLDS list. For example, a world that is
		// loaded but listed in IGNOREDWORLDS returns true, and most handlers then leave its events
		// untouched.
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
		// these four rail types counts as a car.
		Location loc=cart.getLocation();
		Material id=loc.getBlock().getType();
		if(id==Material.POWERED_RAIL || id==Material.RAILS || id==Material.DETECTOR_RAIL || id==Material.ACTIVATOR_RAIL){
			return false;
		}
		return true;//a car cause its not on a rail
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void Portalcreateev(PortalCreateEvent e){
		if(MasterCancel(e.getWorld())){return;}
		// A PortalCreation value of 0 for this world cancels the new portal; any other value
		// leaves the event as it came. LOWEST priority means this runs before listeners at higher
		// priorities, and those can still change the cancelled flag afterwards.
		if(SHMain.cfg.getInt(e.getWorld().getName() + ".PortalCreation") == 0){
			e.setCancelled(true);
		}


	}
	/**
	 * Called on every vehicle update, so the early returns matter: off-rail driving only happens
	 * for a player passenger who is in HubItems.minecarting and sits in a Minecart that isACar
	 * reports as off rails.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void Vehicleupdateev(VehicleUpdateEvent e){
		if(MasterCancel(e.getVehicle().getWorld())){return;}
		if(SHMain.cfg.getInt("Modules.HubItems") == 0)
		{
			return;
		}
		Vehicle vehicle=e.getVehicle();
		Location under=vehicle.getLocation();
		// under is the cart's position lowered by one block; only its block Y is used in the
		// comparisons further down.
		under.setY(vehicle.getLocation().getY()-1D);
		Block normalblock=vehicle.getLocation().getBlock();
		// normalblock is the block the cart occupies and below is the block under it; both are
		// tested against passable materials to decide whether to lift the cart.
		Block below=normalblock.getLocation().subtract(0, 1, 0).getBlock();
		Entity passenger = vehicle.getPassenger();
		if (!(passenger instanceof Player))
		{
			return;
		}

		//ok the passenger is a player
		Player p=(Player) passenger;
		// Carts ridden by players outside HubItems.minecarting are left to normal physics.
		if(!HubItems.minecarting.contains(p.getName()))
		{
			return;
		}
		if(vehicle instanceof Minecart)//it is a Minecart
		{
			Minecart car=(Minecart)vehicle;
			if(isACar(car))//it isnt on a rail
			{

				// With speed 200 and the divisor 140, each horizontal part of the look direction
				// is scaled by about 1.43. Looking straight along +X gives a direction X of 1, so
				// the cart's X velocity becomes 200 / 140, roughly 1.43 blocks per tick.
				double speed=200.0D;

				Vector playerVelocity=p.getVelocity();
				if(!p.isInsideVehicle()){
					return;//not in a vehicle
				}
				// If the block below the cart is a powered, detector or plain rail, the handler
				// returns and leaves the cart to rail movement.
				if(car.getLocation().add(0,-1,0).getBlock().getType()==Material.POWERED_RAIL || car.getLocation().add(0,-1,0).getBlock().getType()==Material.DETECTOR_RAIL  || car.getLocation().add(0,-1,0).getBlock().getType()==Material.RAILS){
					return;//these act like normal rails so return controll
				}

				// Vector.setX returns the same Vector object, so Velocity and playerVelocity are
				// one vector, and the setZ on the next line changes Velocity too. Its Y stays
				// whatever the player's velocity had.
				Vector Velocity=playerVelocity.setX(p.getEyeLocation().getDirection().getX() / 140.0D * speed);
				playerVelocity.setZ(p.getEyeLocation().getDirection().getZ() / 140.0D * speed);
				Location current=car.getLocation();
				// The player's yaw is used to turn the cart toward where the rider looks.
				float direction=p.getLocation().getYaw();
				Block block=current.getBlock();
				Material belowid=block.getType();
				if(block.getY()==under.getBlockY() || block.getY()>normalblock.getY()){
					// belowid is the cart's own block; air, liquids, walls, fences, gates and
					// pressure plates count as passable, and the cart is pushed along the rider's
					// look direction.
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
					// A cart whose own block is solid, that is not one of the listed passable or
					// slab types, gets an upward velocity of 1 so it climbs out.
					if(normalblock.getType()!=Material.AIR && normalblock.getType()!=Material.WATER && normalblock.getType()!=Material.STATIONARY_WATER && normalblock.getType()!= Material.STEP
							&& normalblock.getType()!=Material.DOUBLE_STEP && normalblock.getType()!= Material.STONE_PLATE && normalblock.getType()!=Material.WOOD_PLATE && normalblock.getType()!=Material.LONG_GRASS)
					{
						car.setVelocity(new Vector(0,1,0));
					}
					// The same upward push is applied when the block below the cart is solid; if
					// both checks match, the second call sets the same vector again.
					if(below.getType()!=Material.AIR && below.getType()!=Material.WATER && below.getType()!=Material.STATIONARY_WATER && below.getType()!=Material.STEP
							&& below.getType()!=Material.DOUBLE_STEP){
						car.setVelocity(new Vector(0,1,0));
					}
				}
				Location belowidUpLocation=block.getLocation().add(0, 1, 0);
				// belowidU is the block directly above the cart's block and decides whether there
				// is head room to climb.
				Material belowidU=(belowidUpLocation.getBlock().getType());
				// If the cart's block is passable it is driven horizontally. Otherwise, when the
				// block above is air or a slab, Velocity gets Y 1 so the cart steps up, or Y 2
				// when the cart's own block is a slab or double slab.
				if((belowid==Material.AIR) || (belowid==Material.LAVA) || (belowid==Material.STATIONARY_LAVA) || (belowid==Material.WATER) || (belowid==Material.STATIONARY_WATER) || (belowid==Material.COBBLE_WALL) || (belowid==Material.FENCE) || (belowid==Material.FENCE_GATE) || (belowid==Material.NETHER_FENCE) || (belowid==Material.STONE_PLATE) ||
						(belowid==Material.WOOD_PLATE))
				{
					car.getLocation().setYaw(direction);
					car.setVelocity(Velocity);
				}
				else if((belowidU==Material.AIR) || (belowidU==Material.STEP) || (belowidU==Material.DOUBLE_STEP))
				{
					double y=1;
					if(block.getType()==Material.STEP || block.getType()==Material.DOUBLE_STEP){
						y=2.0D;
					}
					Velocity.setY(y);
					car.setVelocity(Velocity);
				}



				// A cart that ends up in water or lava ejects its rider and is removed;
				// Player.playEffect shows the extinguish effect only to that rider.
				if(car.getLocation().getBlock().isLiquid()){//is the car in liquid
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
		// The propulsion engine branch always returns, so a player with it switched on never
		// reaches the jump drive or warp core code below.
		if(propulsionengineon.contains(p.getName())){

			// The event fires both when sneaking starts and when it stops, and this branch does
			// not look at which, so each press and each release flips the engine between in use
			// and off.
			if(propulsionengineuse.contains(p.getName())){
				SHMain.sendActionbar(p, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Propulsion Engine Off");
				propulsionengineuse.remove(p.getName());
			}else{
				// The four coal markers sit at the corners of a square around the player: offsets
				// (-2,1,2), (2,1,-2), (-2,1,-2) and (2,1,2).
				Item i1=p.getWorld().dropItem(p.getLocation().add(-2, 1, 2),DropProp);
				Item i2=p.getWorld().dropItem(p.getLocation().add(2, 1, -2),DropProp);
				Item i3=p.getWorld().dropItem(p.getLocation().add(-2, 1, -2),DropProp);
				Item i4=p.getWorld().dropItem(p.getLocation().add(2, 1, 2),DropProp);
				// The largest possible pickup delay keeps anyone from collecting the markers
				// before the task below removes them.
				i1.setPickupDelay(Integer.MAX_VALUE);
				i2.setPickupDelay(Integer.MAX_VALUE);
				i3.setPickupDelay(Integer.MAX_VALUE);
				i4.setPickupDelay(Integer.MAX_VALUE);


				// Removes the four coal markers 60 ticks later, three seconds at the normal 20
				// ticks per second.
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						i1.remove();
						i2.remove();
						i3.remove();
						i4.remove(); 
					}
				}, 60L); 


				SHMain.sendActionbar(p,ChatColor.DARK_GREEN+ "" +ChatColor.BOLD+"Propulsion Engine On");
				propulsionengineuse.add(p.getName());
			}
			return;
		}

		// Reaching chargeStage3 means a full charge; the next toggle fires whichever gadget is on,
		// and a player with both lists set fires both.
		if(chargeStage3.contains(p.getName())){
			if(jumpdriveon.contains(p.getName())){
				SHMain.sendActionbar(p, ChatColor.BLUE + "" + ChatColor.BOLD + "Jumping!!");
				// The velocity set here is replaced by the next line in the same call, so only the
				// look-direction launch takes effect.
				p.setVelocity(new Vector(p.getVelocity().getX()+6D,1,p.getVelocity().getZ()+6D));
				// getDirection is a unit vector; setY(0.2) replaces its vertical part before
				// scaling, so looking up or down changes only the horizontal share. Looking flat
				// along +X with Force 3 gives (1, 0.2, 0) * 3 = (3, 0.6, 0).
				p.setVelocity(p.getLocation().getDirection().setY(0.2D).multiply(SHMain.itemcfg.getInt("FunMenu.Gadgets.JumpDrive.Force")));


				// Marks the shot so the justFired block further down clears every stage during
				// this same call.
				justFired.add(p.getName());

				p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
				SHMain.ef("jumpsuccess", p);
			}
			if(warpcoreon.contains(p.getName())){

				// getTargetBlock with null treats only air as see-through and looks up to 50
				// blocks; when nothing solid is in range the block returned is air, which the next
				// check rejects.
				Block block=p.getTargetBlock(null, 50);
				// Returning here skips adding the name to justFired, so chargeStage3 stays set and
				// the next toggle tries the warp again.
				if(!block.getType().isBlock() || block.getType() == Material.AIR){
					SHMain.sendActionbar(p,ChatColor.RED +"!Cannot warp into that!");
					return;
				}
				SHMain.sendActionbar(p, ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Warping!!");
				// The destination is the target block's corner raised by two, so a target at y=64
				// sends the player to y=66. A block location has yaw and pitch 0, so the player
				// faces the default direction after the teleport.
				Location jump=block.getLocation();
				int raise=jump.getBlockY();
				jump.setY(raise+2);
				p.teleport(jump);
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				SHMain.ef("stacker", p);
				justFired.add(p.getName());
			}
		}
		// Firing adds the name to justFired just above, so this same call sees it at once, clears
		// every stage and returns; the next sneak toggle then starts from an empty state.
		if(justFired.contains(p.getName())){
			justFired.remove(p.getName());
			chargeStage1.remove(p.getName());
			chargeStage2.remove(p.getName());
			chargeStage3.remove(p.getName());
			chargeCooldown.remove(p.getName());
			return;
		}

		// Reached only when nothing fired on this call; the branch either cancels a charge that is
		// under way or starts a new charge chain.
		if(jumpdriveon.contains(p.getName())){

			// A toggle partway through a charge counts as a cancel. chargeCooldown blocks new charges
			// until the delayed task clears every stage, after 90 ticks for the jump drive and 110
			// for the warp core.
			if(!chargeCooldown.contains(p.getName()) && (chargeStage1.contains(p.getName()) || chargeStage2.contains(p.getName()) || chargeStage3.contains(p.getName()))){
				//this handles a cancel
				chargeCooldown.add(p.getName());
				SHMain.sendActionbar(p, ChatColor.DARK_RED + "Jump cancelled, drives cooling down");
				p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
				SHMain.ef("jumpcancel", p);
				// Ninety ticks after a cancel all stages and the cooldown are cleared together and
				// the player is told the drives are ready.
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						chargeStage1.remove(p.getName());
						chargeStage2.remove(p.getName());
						chargeStage3.remove(p.getName());
						chargeCooldown.remove(p.getName());
						SHMain.sendActionbar(p, ChatColor.GREEN+ "Jump Drives Ready to use");   
					} }, 90L); 

				return;
			}
			// Each stage runs only if the player is still sneaking and not cooling down; letting
			// go ends the chain. The jump drive reaches chargeStage3 after 30+40+40 = 110 ticks of
			// sneaking, and the warp core after 20+30+30 = 80 ticks.
			if(!chargeCooldown.contains(p.getName())){//if this guy can use this
				// Each toggle that is not on cooldown queues a new chain, so pressing and
				// releasing several times queues several chains; the stage guards inside make
				// later copies do nothing once a stage is already set.
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						// Stage 1 needs the player to still be sneaking 30 ticks after the toggle.
						// If they let go earlier the chain ends here and no stage is recorded, so
						// the release is not treated as a cancel.
						if(p.isSneaking() && !chargeCooldown.contains(p.getName()) && !chargeStage1.contains(p.getName())){
							chargeStage1.add(p.getName());
							SHMain.sendActionbar(p, ChatColor.BLUE +"-Jump Drives Coming Online-");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							SHMain.ef("jump", p);

							Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
								public void run(){
									if(p.isSneaking() && !chargeCooldown.contains(p.getName()) && !chargeStage2.contains(p.getName())){
										chargeStage2.add(p.getName());
										SHMain.sendActionbar(p,ChatColor.BLUE +"-Jump Drives almost ready-");
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										SHMain.ef("jump", p);
										// Dirt markers appear at stage 2 and are removed by the
										// stage 3 task 40 ticks later, whether or not stage 3 is
										// reached.
										final Item i1=p.getWorld().dropItem(p.getLocation().add(-2, 1, 2), DropJump);
										final Item i2=p.getWorld().dropItem(p.getLocation().add(2, 1, -2),DropJump);
										final Item i3=p.getWorld().dropItem(p.getLocation().add(-2, 1, -2),DropJump);
										final Item i4=p.getWorld().dropItem(p.getLocation().add(2, 1, 2),DropJump);
										i1.setPickupDelay(Integer.MAX_VALUE);
										i2.setPickupDelay(Integer.MAX_VALUE);
										i3.setPickupDelay(Integer.MAX_VALUE);
										i4.setPickupDelay(Integer.MAX_VALUE);
										Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
											public void run(){
												// The markers are removed before the sneaking check,
												// so they are gone even when the charge stops at
												// stage 2.
												i1.remove();
												i2.remove();
												i3.remove();
												i4.remove();
												if(p.isSneaking() && !chargeCooldown.contains(p.getName()) && !chargeStage3.contains(p.getName())){
													chargeStage3.add(p.getName());
													SHMain.sendActionbar(p,ChatColor.BLUE +""+ChatColor.BOLD+"Ready for Jump!!");
													p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
													SHMain.ef("jumpsuccess", p);
												}else{return;}}}, 40L); 
									}else{return;}}}, 40L);
						}else{return;} } },30L);
			}

		}
		// The warp core charge follows the same cancel and stage logic as the jump drive, with a
		// 110 tick cooldown and steps of 20, 30 and 30 ticks.
		if(warpcoreon.contains(p.getName())){

			// A toggle while any stage is already held, with no cooldown running, counts as a
			// cancel of the warp charge.
			if(!chargeCooldown.contains(p.getName()) && (chargeStage1.contains(p.getName()) || chargeStage2.contains(p.getName()) || chargeStage3.contains(p.getName()))){
				//this handles a cancel
				chargeCooldown.add(p.getName());
				SHMain.sendActionbar(p, ChatColor.DARK_RED + "!Warp cancelled, engines Re-Charging!");
				p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
				SHMain.ef("jumpcancel", p);
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						chargeStage1.remove(p.getName());
						chargeStage2.remove(p.getName());
						chargeStage3.remove(p.getName());
						chargeCooldown.remove(p.getName());
						SHMain.sendActionbar(p,ChatColor.GREEN+ "Warp Core Ready to activate"); 
					} }, 110L); 
				return;
			}if(!chargeCooldown.contains(p.getName())){//if this guy can use this
				// The warp core's first stage needs the player to still be sneaking 20 ticks after
				// the toggle.
				Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
					public void run(){
						if(p.isSneaking() && !chargeCooldown.contains(p.getName()) && !chargeStage1.contains(p.getName())){
							chargeStage1.add(p.getName());
							SHMain.sendActionbar(p, ChatColor.DARK_PURPLE +"-Initializing Warp Core-");
							p.playSound(p.getLocation(), Sound.FUSE, 1, 1);
							SHMain.ef("jump", p);

							Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
								public void run(){
									if(p.isSneaking() && !chargeCooldown.contains(p.getName()) && !chargeStage2.contains(p.getName())){
										chargeStage2.add(p.getName());
										SHMain.sendActionbar(p,ChatColor.DARK_PURPLE +"-Warp Core at half capacity-");
										p.playSound(p.getLocation(), Sound.FUSE, 1, 1);
										// Ender pearl markers mark stage 2 of the warp charge and
										// are removed by the stage 3 task 30 ticks later.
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
												if(p.isSneaking() && !chargeCooldown.contains(p.getName()) && !chargeStage3.contains(p.getName())){
													chargeStage3.add(p.getName());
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
		// Explosions from blocks can come with no entity; those are skipped before the world
		// lookup, which needs an entity.
		if(e.getEntity()==null){return;}
		if(MasterCancel(e.getEntity().getWorld())){return;}
		// Explosions caused by any entity held in HubItems.pets are cancelled; the checks below
		// still run, so the debug message is still sent.
		if(HubItems.pets.containsValue(e.getEntity())){
			e.setCancelled(true);
		}
		// Playerinteractev gives fireballs shot from a ridden Ghast or Blaze the custom name "pp",
		// and explosions whose entity name contains that text are cancelled.
		if(e.getEntity().getName().contains("pp")){
			e.setCancelled(true);
		}
		if(SHMain.debug){Bukkit.broadcast(SHMain.errors+ChatColor.GRAY+" Explosion Event",SHMain.permcfg.getString("DebugMessages"));}
		// Emptying blockList lets the blast go on with its damage and sound but breaks no blocks;
		// this differs from cancelling the whole event.
		if(SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Explosions") == 0){
			e.blockList().clear();
		}

	}

    @EventHandler(priority = EventPriority.HIGHEST)
    public void playerdeathev(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (MasterCancel(p.getWorld())) {
            return;
        }
        if (SHMain.debug) {
            Bukkit.broadcast(SHMain.errors + "§7 Death Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // ShowDeathMessage 0 blanks the message; the Brawler check below still works because it
        // only searches the now empty text.
        if (SHMain.cfg.getInt(p.getWorld().getName() + ".ShowDeathMessage") == 0) {
            e.setDeathMessage("");
        }
        // Deaths whose message mentions the configured Brawler name are hidden in every case,
        // since brawl losses are reported by their own messages.
        if (e.getDeathMessage().contains(SHMain.itemcfg.getString("Brawler.Name"))) {
            e.setDeathMessage("");
        }
        // ClearDropsOnDeath 1 empties the drop list, and the removals that follow then find
        // nothing.
        if (SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".ClearDropsOnDeath") == 1) {
            e.getDrops().clear();
        }
        // Drop 0 with Enabled 1 keeps the fun menu item from dropping; List.remove(Object) takes
        // out only the first stack equal to HubItems.Menu2.
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.Drop") == 0 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1) {
            e.getDrops().remove(HubItems.Menu2);
        }
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".BowPopper.Drop") == 0 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".BowPopper.Enabled") == 1) {
            e.getDrops().remove(HubItems.BowPopper);
        }
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".InfoBook.Drop") == 0 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".InfoBook.Enabled") == 1) {
            e.getDrops().remove(HubItems.InfoBook);
            // Besides the exact InfoBook stack, every written book carrying the OXYGEN enchantment
            // is removed, whether or not it equals HubItems.InfoBook.
            e.getDrops().removeIf(i -> i.getType() == Material.WRITTEN_BOOK && i.containsEnchantment(Enchantment.OXYGEN));
        }
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Drop") == 0 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1) {
            // HubItems.RemoveBrawler2 runs before the drops are filtered; the brawl sword and the
            // four D armor pieces are then removed one stack each.
            HubItems.RemoveBrawler2(p);
            e.getDrops().remove(HubItems.BrawlSword);
            e.getDrops().remove(HubItems.DChestplate);
            e.getDrops().remove(HubItems.DBoots);
            e.getDrops().remove(HubItems.DHelmet);
            e.getDrops().remove(HubItems.DLeggings);
            // Drops whose type matches the configured Brawler.Item material are removed;
            // Material.getMaterial returns null for an unknown name, and then nothing matches.
            e.getDrops().removeIf(i -> i.getType() == Material.getMaterial(SHMain.itemcfg.getString("Brawler.Item")));
        }
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Drop") == 0 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1) {
            // The kicker clean-up mirrors the brawler one, with RemoveKicker, the kick wand and
            // the four G armor pieces.
            HubItems.RemoveKicker(p);
            e.getDrops().remove(HubItems.KickWand);
            e.getDrops().remove(HubItems.GChestplate);
            e.getDrops().remove(HubItems.GBoots);
            e.getDrops().remove(HubItems.GHelmet);
            e.getDrops().remove(HubItems.GLeggings);
            e.getDrops().removeIf(i -> i.getType() == Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item")));
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerrespawnev(PlayerRespawnEvent e) throws Exception {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }
        Player p = e.getPlayer();
        // Re-send disguises: the respawned player's own to others, and others' to the respawned player
        for (Player p1 : HubItems.disguise.keySet()) {
            if (p.getName().equals(p1.getName())) {
                for (Player p2 : Bukkit.getOnlinePlayers()) {
                    // The respawning player's own disguise is sent only to other players in the
                    // same world.
                    if (p.equals(p2) || p.getWorld().getName() != p2.getWorld().getName()) continue;
                    try {
                        // The stored disguise name is turned into an EntityDisguise constant; if
                        // that or the update throws, the stack trace is printed and the loop moves
                        // on to the next player.
                        MyDisguise myDisguise = new MyDisguise(p, EntityDisguise.valueOf(HubItems.disguise.get(p)), p.getName());
                        myDisguise.updateDisguise(p2);
                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // This half sends every other disguised player in the same world to the respawning
            // player, so their disguises show again after the respawn.
            if (p.getName().equals(p1.getName()) || p.getWorld().getName() != p1.getWorld().getName()) continue;
            try {
                MyDisguise myDisguise = new MyDisguise(p1, EntityDisguise.valueOf(HubItems.disguise.get(p1)), p1.getName());
                myDisguise.updateDisguise(p);
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // RespawnProtectionSeconds is turned into ticks; a value of 3 gives 60 ticks without
        // damage.
        p.setNoDamageTicks(20 * SHMain.cfg.getInt("RespawnProtectionSeconds"));
        // Dying drops any pending teleport wait the player had in Teleporter.waiting.
        if (Teleporter.waiting.contains(p.getName())) {
            Teleporter.waiting.remove(p.getName());
        }
        if (SHMain.debug) {
            Bukkit.broadcast(SHMain.errors + "§7 Player " + p.getName() + " respawned", SHMain.permcfg.getString("DebugMessages"));
        }
        // The fun menu item is given back only when GiveOnRespawn and Enabled are 1 for this
        // world, the HubItems module is on and the player holds no item of the configured
        // FunMenu.Item type, so a player never gets a second one.
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.getMaterial(SHMain.itemcfg.getString("FunMenu.Item")))) {
            // ItemsAddToOrSetInInventory 0 adds the item to the first free slot; any other value
            // puts it in the configured InvSlot and replaces whatever was there.
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(HubItems.Menu2);
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("FunMenu.InvSlot"), HubItems.Menu2);
            }
        }
        // The bow popper is judged by material alone, so any bow in the inventory stops it being
        // handed out again.
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".BowPopper.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".BowPopper.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.BOW)) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(HubItems.BowPopper);
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("BowPopper.InvSlot"), HubItems.BowPopper);
            }
        }
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item")))) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(HubItems.KickWand);
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("Kicker.InvSlot"), HubItems.KickWand);
            }
        }
        // The brawl sword is held back only when LosePvpSwordIfDiePvping is 1 and this player's
        // LoseSword flag, set when they lose a brawl, is also 1; if either is anything else the
        // sword is given.
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.getMaterial(SHMain.itemcfg.getString("Brawler.Item"))) && (SHMain.itemcfg.getInt("LosePvpSwordIfDiePvping") != 1 || SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.LoseSword." + p.getName()) != 1)) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(HubItems.BrawlSword);
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("Brawler.InvSlot"), HubItems.BrawlSword);
            }
        }
        if (SHMain.itemcfg.getInt(p.getWorld().getName() + ".InfoBook.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(p.getWorld().getName() + ".InfoBook.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1) {
            // The add-or-set mode is passed on to HubItems.GiveInfoBook instead of being handled
            // here.
            HubItems.GiveInfoBook(p, SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory"));
        }
        // updateInventory resends the inventory so items set during this event show on the client
        // at once.
        p.updateInventory();
        if (SHMain.cfg.getInt("Modules.RespawnTeleporting") == 1) {
            // Respawning mode 3 uses this world's spawn, mode 1 the main hub warp and mode 2 this
            // world's RespawnPos. Any other value keeps the default respawn location.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Respawning") == 3) {
                e.setRespawnLocation(p.getWorld().getSpawnLocation());
            } else if (SHMain.cfg.getInt(p.getWorld().getName() + ".Respawning") == 1) {
                // Mode 1 needs a MAINHUB world name in warpcfg; without one the default respawn
                // location is kept.
                if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {
                    World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
                    double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
                    double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
                    double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
                    // The yaw and pitch are read as whole numbers before they go into the
                    // Location.
                    int ya = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
                    int pi = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
                    e.setRespawnLocation(new Location(w, x, y, z, ya, pi));
                }
            } else if (SHMain.cfg.getInt(p.getWorld().getName() + ".Respawning") == 2 && SHMain.warpcfg.getString(p.getWorld().getName() + ".RespawnPos") != null) {
                // The target world and the coordinates both come from the current world's
                // RespawnPos entry. A world that is not loaded keeps the server's respawn location.
                World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(p.getWorld().getName() + ".RespawnPos.world"));
                double x = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".RespawnPos.x");
                double y = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".RespawnPos.y");
                double z = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".RespawnPos.z");
                int ya = SHMain.warpcfg.getInt(p.getWorld().getName() + ".RespawnPos.yaw");
                int pi = SHMain.warpcfg.getInt(p.getWorld().getName() + ".RespawnPos.pitch");
                if (w != null) e.setRespawnLocation(new Location(w, x, y, z, ya, pi));
            }
        }
        // A player sent to a world while dead (the void's mode 3) respawns at its spawn.
        if (SHMain.respawnAt.containsKey(p.getUniqueId())) {
            // remove both returns the stored location and deletes the entry, so it applies to this
            // respawn only.
            e.setRespawnLocation(SHMain.respawnAt.remove(p.getUniqueId()));
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void playerchangegamemodeev(PlayerGameModeChangeEvent e) {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }
        Player p = e.getPlayer();
        if (SHMain.debug) {
            Bukkit.broadcast(SHMain.errors + "§7 Gamemode Change Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // GamemodeLock 1 stops gamemode changes for everyone except ops and holders of the
        // gamemode bypass permission.
        if (SHMain.cfg.getInt(p.getWorld().getName() + ".GamemodeLock") == 1) {
            if (p.isOp() || p.hasPermission(SHMain.permcfg.getString("/sh gamemode bypass"))) return;
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerchatev(AsyncPlayerChatEvent e) {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }

        Player p = e.getPlayer();
        if (SHMain.debug) {
            Bukkit.broadcast(SHMain.errors + "§7 Chat Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // A default separator of "&f:" is stored in memory when the world has none, so the formats
        // below always have text to splice; it is not saved to disk here.
        if (SHMain.chatcfg.get(p.getWorld().getName() + ".MessageSeparater") == null) {
            SHMain.chatcfg.set(p.getWorld().getName() + ".MessageSeparater", "&f:");
        }
        //===============ChatColor==========================
        if (p.hasPermission(SHMain.permcfg.getString("ColorChat"))) {
            // Only players with the ColorChat node get '&' codes turned into colours; everyone
            // else's '&' stays literal. This happens before the message is read below, so
            // hand-built lines carry the colours too.
            e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
        }
        //==============Chat Muteing======================
        if (SHMain.cfg.getInt("ChatBlocking") == 1) {
            // While ChatBlocking is 1, players without the chat bypass or op are cancelled and
            // told chat is muted. Those who may still talk return too, so their messages skip the
            // custom prefixes below.
            if (!p.hasPermission(SHMain.permcfg.getString("Chat bypass")) && !p.isOp()) {
                e.setCancelled(true);
                p.sendMessage("§4Chat is muted");
                return;
            } else {
                return;
            }
        } else {
            // A muted name in SHMain.mutedplayers is stopped unless they hold the bypass or are
            // op; an allowed muted player also returns before the prefix code, so their line keeps
            // the default format.
            if (SHMain.mutedplayers.contains(p.getName())) {
                if (!p.hasPermission(SHMain.permcfg.getString("Chat bypass")) && !p.isOp()) {
                    e.setCancelled(true);
                    p.sendMessage("§4You are muted");
                    return;
                } else {
                    return;
                }
            }
        }
        //=================/Chat prefixes=========================
        if (SHMain.cfg.getInt("Modules.ControlChat") == 1) {

            // CustomChat is checked per world of the sender; with 0 the event keeps whatever
            // format earlier plugins gave it.
            if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".CustomChat") == 1) {

                // PerWorldPlayerChat is a global key, not per world. When it is 1, lines are built
                // and sent by hand, and the event is cancelled after the loop. Otherwise only the
                // event's format is replaced.
                if (SHMain.chatcfg.getInt("PerWorldPlayerChat") == 1) {
                    // The display name can already carry a nickname, which the join handler
                    // applies 20 ticks after login.
                    String plyr = e.getPlayer().getDisplayName();
                    String msg = e.getMessage();
                    // Only players in the sender's world receive a hand-built line, which keeps
                    // chat separate per world.
                    for (Player p2 : Bukkit.getOnlinePlayers()) {
                        if (p2.getWorld().equals(e.getPlayer().getWorld())) {
                            // Remove<ChatBrackets> 1 builds "name separator message" lines; the
                            // value 0 further down builds "<name> message" lines instead.
                            if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 1) {
                                // WorldPrefixTag and PlayerPrefix pick one of four layouts:
                                // neither tag, world prefix only, player prefix only, or both.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {

                                    // With ShowPlayerNicknameChar 1 and a NICKNAMES entry for the
                                    // sender, the first character of PlayerNicknameChar replaces
                                    // the default name colour in front of the display name.
                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage(SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "" + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);

                                    } else {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                    }
                                }
                                // The world prefix goes first, then the default name colour, a
                                // space, the name, the separator and the message in white.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) { // if world prefix is true
                                    p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor"))
                                            + " " + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                }
                                // The player-prefix-only layout requires a PlayerPrefixes entry
                                // for the sender in this world; without one, none of the four
                                // blocks sends a line in this combination.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                    // The nickname character follows the player's prefix and a
                                    // white space, taking the place of the default name colour.
                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                                + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);

                                    } else {

                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " " + plyr
                                                + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                    }
                                }
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                                    // With both tags on, a player who has no PlayerPrefixes entry
                                    // falls back to the world prefix alone (the else below).
                                    if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                        if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                                    + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                        } else {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor"))
                                                    + " " + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                        }
                                    } else {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor"))
                                                + " " + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                    }
                                }
                            }
                            // The bracket layouts wrap the name in "<" and ">" and leave out the
                            // separator text.
                            if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 0) {
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {

                                    // A nicknamed sender gets the nickname character inside the
                                    // opening bracket; others get the default name colour there.
                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage("<" + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + "§f> " + msg);

                                    } else {
                                        p2.sendMessage("<" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                    }

                                }
                                // The world prefix comes before a white space and the bracketed
                                // name.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {
                                    p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                }
                                // As in the layout without brackets, this needs a PlayerPrefixes
                                // entry for the sender in this world.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {

                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " " + "<"
                                                + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + "§f> " + msg);
                                    } else {

                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                    }
                                }
                                // World prefix, then player prefix, then the bracketed name; a
                                // sender without a player prefix falls back to the world prefix
                                // alone.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                                    if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                        if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " "
                                                    + "<"
                                                    + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + "§f> " + msg);
                                        } else {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <"
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);

                                        }
                                    } else {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <"
                                                + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                    }
                                }
                            }
                        }

                    }
                    // Cancelling after the loop stops Bukkit's own broadcast, so each recipient
                    // sees only the hand-built line. Players in other worlds get nothing.
                    e.setCancelled(true);
                } else {
                    // In this mode the event itself is kept and only its format changes; Bukkit
                    // fills the first %s with the display name and the second with the message.
                    if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 1) {
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {
                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                // Nickname character, name, separator, then the message in white.
                                e.setFormat(SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");

                            } else {
                                // Default name colour, name, separator, then the message in white.
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                            }

                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) { // if world prefix is true
                            // World prefix, default name colour and a space before the name, then
                            // separator and message.
                            e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                        }
                        // As in the hand-built lines, a player without a PlayerPrefixes entry matches
                        // no block here, and the existing format is kept.
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                // Player prefix, white space, nickname character, name, separator
                                // and message.
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                        + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");

                            } else {

                                // Player prefix directly followed by the default name colour and a
                                // space before the name.
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s"
                                        + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                            }
                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                            // With both tags on and no PlayerPrefixes entry for the player, only
                            // the world prefix is used (the else below).
                            if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                    // World prefix, player prefix and nickname character, each set
                                    // apart by a white space.
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                            + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                                } else {
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s"
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");

                                }
                            } else {
                                // Without a PlayerPrefixes entry the format uses the world prefix
                                // and default name colour only.
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s"
                                        + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                            }
                        }
                    }
                    // The bracketed formats mirror the hand-built lines above, with
                    // %s in place of the display name and the message.
                    if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 0) {
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {

                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                // Bracketed format with the nickname character just inside the
                                // opening bracket.
                                e.setFormat("<" + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + "§f> %s");

                            } else {
                                e.setFormat("<" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                            }

                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {
                            // Bracketed format led by the world prefix and a white space.
                            e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {

                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                // Bracketed format led by the player's prefix, with the nickname
                                // character inside the brackets.
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " " + "<"
                                        + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + "§f> %s");
                            } else {

                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                            }
                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                            // The else below covers players with no PlayerPrefixes entry
                            // in this world, so each has exactly one format.
                            if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " "
                                            + "<"
                                            + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + "§f> %s");
                                } else {
                                    // World prefix and player prefix in front of the bracketed
                                    // name in its default colour.
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <"
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");

                                }
                            } else {
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <"
                                        + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                            }
                        }
                    }
                }
            }

        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Projectilelaunchev(ProjectileLaunchEvent e)
    {
        if (MasterCancel(e.getEntity().getWorld())) {
            return;
        }

        if (SHMain.debug == true) {
            Bukkit.broadcast(SHMain.errors + "§7 Projectile Launch Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // Pets must not shoot projectiles
        if (HubItems.pets.containsValue(e.getEntity().getShooter())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerjoinev(PlayerJoinEvent e)
    {
        final Player p = e.getPlayer();

        // In an ignored or unknown world the player is stripped of hub items, has their display
        // and list names reset to the plain name, loses flight and loses any hub scoreboard, then
        // nothing else runs.
        if (MasterCancel(e.getPlayer().getWorld())) {
            SHMain.RemoveItemsP(p);
            p.setDisplayName(p.getName());
            p.setPlayerListName(p.getName());
            p.setAllowFlight(false);
            if (ScoreBoardManager.disp.containsKey(p)) {
                ScoreBoardManager.ClearScoreboard(p);
                ScoreBoardManager.disp.remove(p);
            }
            return;
        }

        // StackerAutoOn 1 puts every joining player into Stacker.stacktrue.
        if (SHMain.itemcfg.getInt("StackerAutoOn") == 1) {
            Stacker.stacktrue.add(p.getName());
        }
        // Disguises are exchanged the same way as on respawn: the joining player's own to others
        // in the world, and everyone else's to the joining player.
        for (Player p1 : HubItems.disguise.keySet()) {
            if (p.getName().equals(p1.getName())) {
                for (Player p2 : Bukkit.getOnlinePlayers()) {
                    if ((!p.equals(p2)) && (p.getWorld().getName() == p2.getWorld().getName())) {
                        try {
                            new MyDisguise(p, EntityDisguise.valueOf(HubItems.disguise.get(p)), p.getName()).updateDisguise(p2);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
            if ((!p.getName().equals(p1.getName())) && (p.getWorld().getName() == p1.getWorld().getName())) {
                try {
                    new MyDisguise(p1, EntityDisguise.valueOf(HubItems.disguise.get(p1)), p1.getName()).updateDisguise(p);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // PlayerJoin.ProtectionSeconds is turned into ticks; 5 seconds gives 100 ticks of no
        // damage.
        p.setNoDamageTicks(20 * SHMain.cfg.getInt("PlayerJoin.ProtectionSeconds"));
        // Any teleport wait left over from the last session is dropped.
        if (Teleporter.waiting.contains(p.getName())) {
            Teleporter.waiting.remove(p.getName());
        }
        if (SHMain.cfg.getInt("PlayerJoin.TitleJoinMessage") == 1) {
            String wlcm = SHMain.langcfg.getString("TitleJoinMessage");
            // replaceAll treats its first argument as a regular expression; "%player%" and
            // "%world%" hold no special characters, so they match literally.
            if (wlcm.contains("%player%")) {
                wlcm = wlcm.replaceAll("%player%", p.getName());
            }
            if (wlcm.contains("%world%")) {
                wlcm = wlcm.replaceAll("%world%", p.getWorld().getName());
            }
            String wlcm2 = SHMain.langcfg.getString("SubtitleJoinMessage");
            if (wlcm2.contains("%player%")) {
                wlcm2 = wlcm2.replaceAll("%player%", p.getName());
            }
            if (wlcm2.contains("%world%")) {
                wlcm2 = wlcm2.replaceAll("%world%", p.getWorld().getName());
            }
            SHMain.sendTitle(p, wlcm, wlcm2, 20, 20, 30);
            if (p.isOp()) {
                Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
                    public void run() {
                    }
                }, 80L);
            }
        }
        // When the scoreboard module is off or this world's scoreboard is disabled, any board the
        // player has is cleared and dropped from ScoreBoardManager.disp.
        if ((SHMain.cfg.getInt("Modules.ScoreBoards") == 0) || (SHMain.sbcfg.getInt(p.getWorld().getName() + ".SCOREBOARD.Enabled") == 0)) {
            if (ScoreBoardManager.disp.containsKey(p)) {
                ScoreBoardManager.ClearScoreboard(p);
                ScoreBoardManager.disp.remove(p);
            }
        }
        // When both are on, the old board is cleared before a new one is created, so a rejoining
        // player never keeps a stale board.
        if ((SHMain.cfg.getInt("Modules.ScoreBoards") == 1) && (SHMain.sbcfg.getInt(p.getWorld().getName() + ".SCOREBOARD.Enabled") == 1)) {
            ScoreBoardManager.ClearScoreboard(p);
            ScoreBoardManager.CreateScoreboard(p);
        }
        // A first-time joiner gets FirstTimeJoinMessage privately, and the public join line is
        // blanked for them here.
        if ((SHMain.cfg.getInt("PlayerJoin.FirstTimeJoinMessage") == 1) && (!p.hasPlayedBefore())) {
            String c = ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("FirstTimeJoinMessage"));
            if (c.contains("%player%")) {
                c = c.replaceAll("%player%", p.getName());
            }
            if (c.contains("%world%")) {
                c = c.replaceAll("%world%", p.getWorld().getName());
            }
            // The text "/n" splits the message into separate chat lines; "Hi/nWelcome" is sent as
            // two messages.
            if (!c.contains("/n")) {
                e.setJoinMessage("");
                p.sendMessage(c);
            }
            if (c.contains("/n")) {
                e.setJoinMessage("");
                String[] parts = c.split("/n");
                for (int i = 0; i < parts.length; i++) {
                    p.sendMessage(parts[i]);
                }
            }
        }
        // ServerWideJoinMessage 0 blanks the public line, 2 replaces it with configured text, and
        // any other value keeps what the event already holds, which may be the blank set by the
        // first-time block.
        if (SHMain.cfg.getInt("PlayerJoin.ServerWideJoinMessage") == 0) {
            e.setJoinMessage("");
        }
        if (SHMain.cfg.getInt("PlayerJoin.ServerWideJoinMessage") == 2) {
            // Returning players get ServerJoinMessage and new players ServerFirstJoinMessage.
            if (p.hasPlayedBefore()) {
                String c = ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("ServerJoinMessage"));
                if (c.contains("%player%")) {
                    c = c.replaceAll("%player%", p.getName());
                }
                if (c.contains("%world%")) {
                    c = c.replaceAll("%world%", p.getWorld().getName());
                }
                if (!c.contains("/n")) {
                    e.setJoinMessage(c);
                }
                // A multi-line text cannot go into the single join message, so the event's line is
                // blanked and each part is broadcast to the whole server.
                if (c.contains("/n")) {
                    e.setJoinMessage("");
                    String[] parts = c.split("/n");
                    for (int i = 0; i < parts.length; i++) {
                        Bukkit.broadcastMessage(parts[i]);
                    }
                }
            } else {
                String c = ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("ServerFirstJoinMessage"));
                if (c.contains("%player%")) {
                    c = c.replaceAll("%player%", p.getName());
                }
                if (c.contains("%world%")) {
                    c = c.replaceAll("%world%", p.getWorld().getName());
                }
                if (!c.contains("/n")) {
                    e.setJoinMessage(c);
                }
                if (c.contains("/n")) {
                    e.setJoinMessage("");
                    String[] parts = c.split("/n");
                    for (int i = 0; i < parts.length; i++) {
                        Bukkit.broadcastMessage(parts[i]);
                    }
                }
            }
        }
        // PlayerJoinMessage reaches the player only when the first-time message is off, or on
        // while the player has joined before, so a new player does not get both.
        if ((SHMain.cfg.getInt("PlayerJoin.PlayerJoinMessage") == 1) && (
                (SHMain.cfg.getInt("PlayerJoin.FirstTimeJoinMessage") == 0) || ((SHMain.cfg.getInt("PlayerJoin.FirstTimeJoinMessage") == 1) && (p.hasPlayedBefore())))) {
            String temp = ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PlayerJoinMessage"));
            if (temp.contains("%player%")) {
                temp = temp.replaceAll("%player%", p.getName());
            }
            if (temp.contains("%world%")) {
                temp = temp.replaceAll("%world%", p.getWorld().getName());
            }
            if (!temp.contains("/n")) {
                p.sendMessage(temp);
            }
            if (temp.contains("/n")) {
                String[] parts = temp.split("/n");
                for (int i = 0; i < parts.length; i++) {
                    p.sendMessage(parts[i]);
                }
            }
        }
        if (SHMain.cfg.getInt("PlayerJoin.JoinFireworks") == 1) {
            // FireworkBuilder launches its join firework at the player's world and position.
            FireworkBuilder.Firework(p.getWorld(), p);
        }
        // The join commands run 20 ticks after login. A value of "none" in any case turns either
        // one off.
        Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable()
        {
            public void run() {
                if ((SHMain.cfg.get("ExecuteCommandOnPlayerJoin.ConsoleCommand") != null) && (!SHMain.cfg.getString("ExecuteCommandOnPlayerJoin.ConsoleCommand").equalsIgnoreCase("none"))) {
                    String a = ChatColor.translateAlternateColorCodes('&', SHMain.cfg.getString("ExecuteCommandOnPlayerJoin.ConsoleCommand"));
                    if (a.contains("%player%")) {
                        a = a.replaceAll("%player%", p.getName());
                    }
                    if (a.contains("%world%")) {
                        a = a.replaceAll("%world%", p.getWorld().getName());
                    }
                    // The console command runs with the console's rights after its placeholders
                    // are filled.
                    Bukkit.dispatchCommand(SHMain.plugin.getServer().getConsoleSender(), a);
                }
                if ((SHMain.cfg.get("ExecuteCommandOnPlayerJoin.PlayerCommand") != null) && (!SHMain.cfg.getString("ExecuteCommandOnPlayerJoin.PlayerCommand").equalsIgnoreCase("none"))) {
                    String b = ChatColor.translateAlternateColorCodes('&', SHMain.cfg.getString("ExecuteCommandOnPlayerJoin.PlayerCommand"));
                    if (b.contains("%player%")) {
                        b = b.replaceAll("%player%", p.getName());
                    }
                    if (b.contains("%world%")) {
                        b = b.replaceAll("%world%", p.getWorld().getName());
                    }
                    // p.chat sends the text as if the player typed it, so it runs as a command
                    // only when it starts with "/".
                    p.chat(b);
                }
            }
        }, 20L);
        if (SHMain.debug) {
            Bukkit.broadcast(SHMain.errors + "§7 Player Join Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // In worlds with Damage 0 the joining player is healed to full and their fire is put out.
        if (SHMain.cfg.getInt(p.getWorld().getName() + ".Damage") == 0) {
            p.setHealth(p.getMaxHealth());
            p.setFireTicks(0);
        }
        // In worlds with Hunger 0 the food bar is filled to 20.
        if (SHMain.cfg.getInt(p.getWorld().getName() + ".Hunger") == 0) {
            p.setFoodLevel(20);
        }
        // A player in none of HubItems.set1 to set4 is placed in set1, so each joining player ends
        // up in at least one of them.
        if ((!HubItems.set1.contains(p.getName())) && (!HubItems.set2.contains(p.getName())) && (!HubItems.set3.contains(p.getName())) && (!HubItems.set4.contains(p.getName()))) {
            HubItems.set1.add(p.getName());
        }
        // Every joining player is added to SHMain.toggleboard once, when that list exists.
        if ((SHMain.toggleboard != null) && (!SHMain.toggleboard.contains(p.getName()))) {
            SHMain.toggleboard.add(p.getName());
        }
        // The join time is stored in HubItems.lastkicked under the player's UUID.
        HubItems.lastkicked.put(p.getUniqueId(), System.currentTimeMillis());
        // With ChangeGamemodeOnWorldEnter 1, players who are neither op nor bypass holders get
        // DefaultGamemode 0 survival, 1 creative or 2 adventure; other values leave their mode
        // alone.
        if (((!p.isOp()) && (!p.hasPermission(SHMain.permcfg.getString("/sh gamemode bypass")))) &&
                (SHMain.cfg.getInt("ChangeGamemodeOnWorldEnter") == 1)) {
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".DefaultGamemode") == 0) {
                p.setGameMode(GameMode.SURVIVAL);
            }
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".DefaultGamemode") == 1) {
                p.setGameMode(GameMode.CREATIVE);
            }
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".DefaultGamemode") == 2) {
                p.setGameMode(GameMode.ADVENTURE);
            }
        }
        // Double jump works through allowFlight, so worlds with DoubleJump 0 take flight away on
        // join.
        if (SHMain.cfg.getInt(p.getWorld().getName() + ".DoubleJump") == 0) {
            p.setAllowFlight(false);
        }
        SHMain.ef("join", p);
        SHMain.es("join", p);

        // The saved pet is handed back 20 ticks after login when a record exists under
        // "<world>.<player>" and ReGivePetsOnLogin is 1; the quit handler writes that record.
        if (SHMain.petcfg.get(p.getWorld().getName() + "." + p.getName()) != null) {
            if (SHMain.petcfg.getInt(p.getWorld().getName() + ".ReGivePetsOnLogin") == 1) {
                Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable()
                {
                    public void run() {
                        PetHandler.petUnite2(SHMain.petcfg.getString(p.getWorld().getName() + "." + p.getName()), p, p.getLocation());
                    }
                }, 20L);
            }
        }
        // The nickname is applied after 20 ticks with white appended, so text after the name shows
        // in white.
        Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable()
        {
            public void run() {
                if ((SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) && (SHMain.cfg.getInt("Modules.ControlChat") == 1)) {
                    p.setDisplayName(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString("NICKNAMES." + p.getName())) + ChatColor.WHITE);
                    p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString("NICKNAMES." + p.getName())) + ChatColor.WHITE);
                }
            }
        }, 20L);
        // With JoinTeleporting on, Join picks the destination: 1 is this world's JoinPos, 2 the
        // main hub and 3 the world saved as "/spawn".
        if (SHMain.cfg.getInt("Modules.JoinTeleporting") == 1) {
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 1) {
                // A missing JoinPos is reported only to players with the join permission; others
                // are not moved and the later checks fail.
                if ((SHMain.warpcfg.getString(p.getWorld().getName() + ".JoinPos.world") == null) && (p.hasPermission(SHMain.permcfg.getString("/sh join")))) {
                    p.sendMessage(ChatColor.YELLOW + "No Join Pos has been Set. Please do" + ChatColor.AQUA + " /sh join set");
                    return;
                }
                if (SHMain.warpcfg.getString(p.getWorld().getName() + ".JoinPos.world") != null) {
                    // The destination world name must be in SHMain.worlds; otherwise the player
                    // hears a door sound, gets a message and stays put.
                    if (!SHMain.worlds.contains(SHMain.warpcfg.getString(p.getWorld().getName() + ".JoinPos.world"))) {
                        p.sendMessage(SHMain.notFound + "§7 Destination's World non-existant. Please try to load it or edit the config");
                        p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
                        return;
                    }
                    World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(p.getWorld().getName() + ".JoinPos.world"));
                    double x = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".JoinPos.x");
                    double y = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".JoinPos.y");
                    double z = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".JoinPos.z");
                    int ya = SHMain.warpcfg.getInt(p.getWorld().getName() + ".JoinPos.yaw");
                    int pi = SHMain.warpcfg.getInt(p.getWorld().getName() + ".JoinPos.pitch");
                    p.teleport(new Location(w, x, y, z, ya, pi));
                    return;
                }
            }
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 2) {
                if ((SHMain.warpcfg.getString("HUB.MAINHUB.world") == null) && (p.hasPermission(SHMain.permcfg.getString("/sh join")))) {
                    p.sendMessage(ChatColor.YELLOW + "No MainHub has been Set. Please do" + ChatColor.AQUA + " /sh set hub");
                    return;
                }
                if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {
                    if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world"))) {
                        p.sendMessage(SHMain.notFound + "§7 Destination's World non-existant. Please try to load it or edit the config");
                        p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
                        return;
                    }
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
                // The "/spawn" entry holds a world name; the first loaded world with that exact
                // name is passed to SHMain.tptoworld.
                if (SHMain.warpcfg.get("/spawn") != null) {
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
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playertogglefly(PlayerToggleFlightEvent e) {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }
        final Player p = e.getPlayer();
        if (SHMain.debug == true) {
            Bukkit.broadcast(SHMain.errors + "§7 Player Flight Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // allowFlight is given on the ground by Playermoveev, so the flight toggle here is the
        // player's double jump press.
        if (SHMain.cfg.getInt(p.getWorld().getName() + ".DoubleJump") == 1) {
            // Players in SHMain.flyplayers keep normal flight and never get the launch.
            if (SHMain.flyplayers.contains(p.getName())) {
                return;
            }
            // Ops get neither the launch nor the cancel unless FunForOPs is not 0.
            if ((p.isOp()) && (SHMain.cfg.getInt("FunForOPs") == 0)) {
                return;
            }
            if (p.getGameMode() == GameMode.CREATIVE) {
                return;
            }
            // Double jump bypass holders only have the flight cancelled, with no launch; an op
            // holding it still launches when FunForOPs is 1.
            if (p.hasPermission(SHMain.permcfg.getString("Doublejump bypass"))) {
                if ((p.isOp()) && (SHMain.cfg.getInt("FunForOPs") == 1)) {
                    e.setCancelled(true);
                    p.setAllowFlight(false);
                    p.setFlying(false);
                    SHMain.es("doublejump", p);
                    // Cancelling the toggle and clearing allowFlight turns the double tap into one
                    // boost; flight comes back only when the move handler sees solid ground.
                    p.setVelocity(p.getLocation().getDirection().multiply(SHMain.cfg.getDouble(p.getWorld().getName() + ".DoubleJumpForce")));
                    return;
                }
                e.setCancelled(true);
                p.setAllowFlight(false);
                p.setFlying(false);
                return;
            }
            e.setCancelled(true);
            p.setAllowFlight(false);
            p.setFlying(false);
            SHMain.es("doublejump", p);
            // The launch is the unit look direction scaled by DoubleJumpForce; looking 45 degrees
            // up along +X with force 1.5 gives about (1.06, 1.06, 0).
            p.setVelocity(p.getLocation().getDirection().multiply(SHMain.cfg.getDouble(p.getWorld().getName() + ".DoubleJumpForce")));
        }
    }

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playermoveev(PlayerMoveEvent e){
		if(MasterCancel(e.getPlayer().getWorld())){
			return;
		}
		Player p = e.getPlayer();
		// With TeleportCancelOnMove 1, a pending teleport in Teleporter.tping is dropped as soon
		// as the block under the player differs from the one stored for them.
		if(SHMain.cfg.getInt("TeleportCancelOnMove") == 1){
			if(Teleporter.tping.containsKey(p)){
				if(!p.getLocation().subtract(0, 1, 0).getBlock().equals(Teleporter.tping.get(p))){
					p.sendMessage(SHMain.errors + " Teleportation Canceled");
					Teleporter.tping.remove(p);
				}
			}
		}
		// Each trail list checked below draws its particle at the player's position on every move
		// event; a name in several lists gets all of those trails.
		if(HubItems.enchantmentTableTrail.contains(p.getName())){
			ParticleBuilder.enchantmenttable.display(0.2F, 0.4F, 0.2F, 0, 15, p.getLocation(), 10);
		}
		if(HubItems.noteTrail.contains(p.getName())){
			ParticleBuilder.note.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.cloudTrail.contains(p.getName())){
			ParticleBuilder.cloud.display(0.2F, 0.2F, 0.2F, 0, 2, p.getLocation(), 10);
		}
		if(HubItems.fireworksSparkTrail.contains(p.getName())){
			ParticleBuilder.fireworksSpark.display(0.2F, 0.2F, 0.2F, 0, 5, p.getLocation(), 10);
		}
		if(HubItems.flameTrail.contains(p.getName())){
			ParticleBuilder.flame.display(0.2F, 0.2F, 0.2F, 0, 6, p.getLocation(), 10);
		}
		if(HubItems.redDustTrail.contains(p.getName())){
			ParticleBuilder.reddust.display(0.2F, 0.2F, 0.2F, 0, 8, p.getLocation(), 10);
		}
		if(HubItems.heartTrail.contains(p.getName())){
			ParticleBuilder.heart.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.witchMagicTrail.contains(p.getName())){
			ParticleBuilder.witchMagic.display(0.2F, 0.2F, 0.2F, 0, 4, p.getLocation(), 10);
		}
		if(HubItems.townAuraTrail.contains(p.getName())){
			ParticleBuilder.townaura.display(0.2F, 0.2F, 0.2F, 0, 30, p.getLocation(), 10);
		}
		if(HubItems.critTrail.contains(p.getName())){
			ParticleBuilder.crit.display(0.2F, 0.2F, 0.2F, 0, 9, p.getLocation(), 10);
		}
		if(HubItems.barrierTrail.contains(p.getName())){
			ParticleBuilder.barrier.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.splashTrail.contains(p.getName())){
			ParticleBuilder.splash.display(0.2F, 0.2F, 0.2F, 0, 15, p.getLocation(), 10);
		}
		if(HubItems.explodeTrail.contains(p.getName())){
			ParticleBuilder.explode.display(0.2F, 0.2F, 0.2F, 0, 2, p.getLocation(), 10);
		}
		if(HubItems.angryVillagerTrail.contains(p.getName())){
			ParticleBuilder.angryVillager.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.happyVillagerTrail.contains(p.getName())){
			ParticleBuilder.happyVillager.display(0.2F, 0.2F, 0.2F, 0, 3, p.getLocation(), 10);
		}
		if(HubItems.smokeTrail.contains(p.getName())){
			ParticleBuilder.smoke.display(0.2F, 0.2F, 0.2F, 0, 15, p.getLocation(), 10);
		}
		if(HubItems.lavaTrail.contains(p.getName())){
			ParticleBuilder.lava.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
		}
		if(HubItems.magicCritTrail.contains(p.getName())){
			ParticleBuilder.magicCrit.display(0.2F, 0.2F, 0.2F, 0, 8, p.getLocation(), 10);
		}
		if(HubItems.mobSpellTrail.contains(p.getName())){
			ParticleBuilder.mobSpell.display(0.2F, 0.2F, 0.2F, 0, 9, p.getLocation(), 10);
		}
		if(HubItems.portalTrail.contains(p.getName())){
			ParticleBuilder.portal.display(0.1F, 0.1F, 0.1F, 0, 25, p.getLocation(), 10);
		}
		if(HubItems.slimeTrail.contains(p.getName())){
			ParticleBuilder.slime.display(0.2F, 0.2F, 0.2F, 0, 8, p.getLocation(), 10);
		}
		if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.Enabled") == 1){
			if(SHMain.itemcfg.getInt("MobGunBatEffect") == 1){
				// MobGunBatEffect pulls the player toward each bat within 2 blocks. A bat 1.5
				// blocks east gives (1.5, 0, 0) * (2 - 1.5) = (0.75, 0, 0) plus the bat's own
				// velocity.
				List<Entity> nearby = p.getNearbyEntities(2, 2, 2);
				for(Entity entity : nearby){
					if(entity.getType() == EntityType.BAT){
						Location loc = p.getLocation();
						Location mloc = entity.getLocation();
						Double distance = mloc.distance(loc);
						if(distance <= 2){
								p.setVelocity(new Vector(mloc.getX() - loc.getX(),0,mloc.getZ() - loc.getZ()).
										multiply(2 - distance).add(entity.getVelocity()));
						}
					}
				}
				// The propulsion push sits inside the MobGunBatEffect check, so it only runs when
				// the fun menu is enabled and that setting is 1. It sets the player's velocity to
				// the unit look direction on every move.
				if(propulsionengineuse.contains(p.getName())){
					p.setVelocity(new Vector(p.getLocation().getDirection().getX(), p.getLocation().getDirection().getY(), p.getLocation().getDirection().getZ()));
					ParticleBuilder.lava.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
					ParticleBuilder.cloud.display(0.2F, 0.2F, 0.2F, 0, 1, p.getLocation(), 10);
				}
			}
		}
		// The mode checks run only while the player is not holding the bow popper.
		if(!p.getInventory().getItemInHand().equals(HubItems.BowPopper)){
			// Brawl mode is dropped when the held item's type is not the configured Brawler.Item
			// material; kick mode is dropped when the held stack does not equal the kick wand.
			if(!p.getInventory().getItemInHand().getType().equals(Material.getMaterial(SHMain.itemcfg.getString("Brawler.Item")))){
				if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1){
					HubItems.RemoveBrawler(p);
				}
			}
			if(!p.getInventory().getItemInHand().equals(HubItems.KickWand)){
				if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1){
					HubItems.RemoveKicker(p);
				}
			}
			if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.Enabled") == 1){
				if(p.getItemInHand().equals(HubItems.KickWand)){
					// Kick mode starts when the wand is held: the name goes into HubItems.kicking
					// and the four G armor pieces are put on. A player without permission is told
					// so and the handler stops, and this happens again on each move while holding
					// it.
					if(!HubItems.kicking.contains(p.getName())){
						if(!p.hasPermission(SHMain.permcfg.getString("Kicker"))){
							p.sendMessage(ChatColor.RED + "Sorry, you do not have permission to use this");
							return;
						}
						HubItems.kicking.add(p.getName());
						SHMain.sendActionbar(p, SHMain.langcfg.getString("KickMode"));
						SHMain.es("success", p);
						p.getInventory().setBoots(HubItems.GBoots);
						p.getInventory().setChestplate(HubItems.GChestplate);
						p.getInventory().setHelmet(HubItems.GHelmet);
						p.getInventory().setLeggings(HubItems.GLeggings);
						p.updateInventory();
					}
				}
			}
			if(SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.Enabled") == 1){
				if(p.getItemInHand().equals(HubItems.BrawlSword)){
					// Brawl mode works the same way with the brawl sword, HubItems.brawling and
					// the four D armor pieces.
					if(!HubItems.brawling.contains(p.getName())){
						if(!p.hasPermission(SHMain.permcfg.getString("Brawler"))){
							p.sendMessage(ChatColor.RED + "Sorry, you do not have permission to use this");
							return;
						}
						HubItems.brawling.add(p.getName());
						SHMain.sendActionbar(p, SHMain.langcfg.getString("BrawlMode"));
						SHMain.es("success", p);
						p.getInventory().setBoots(HubItems.DBoots);
						p.getInventory().setChestplate(HubItems.DChestplate);
						p.getInventory().setHelmet(HubItems.DHelmet);
						p.getInventory().setLeggings(HubItems.DLeggings);
						p.updateInventory();
					}
				}
			}
			// Resends the inventory every time the player moves without holding the bow popper.
			p.updateInventory();
		}
		if((p.getLocation().getBlockY() < 0) && !p.isOp()) {
			// VoidRespawn 0 resets fall distance and hands the player to SHMain.tpworld.
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 0){
				p.setFallDistance(0);
				SHMain.tpworld(p);
			}else if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 1){
				// With no main hub set, permission holders are told and the handler returns; other
				// players fall through to the final return without being moved.
				if(SHMain.warpcfg.getString("HUB.MAINHUB.world") == null){
					if(p.isOp() || p.hasPermission(SHMain.permcfg.getString("/sh void")) == true){
						p.sendMessage(ChatColor.YELLOW + "No MainHub has been Set. Please do" + ChatColor.AQUA + " /sh set hub");
						return;
					}
				}else if(SHMain.warpcfg.getString("HUB.MAINHUB.world") != null){
					// The hub world name must be in SHMain.worlds; otherwise the player stays
					// below Y 0 with a message and a door sound.
					if(!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world"))){
						p.sendMessage(SHMain.notFound + "§7" + " Destination's World non-existant. Please try to load it or edit the config");
						p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1, 0);
						return;
					}
					World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
					double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
					double y =  SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
					double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
					int yaw =  SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
					int pitch = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
					p.setFallDistance(0);
					p.teleport(new Location(w,x,y,z, yaw, pitch));
				}
			}else if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 2){
				// Mode 2 uses this world's VoidTeleportPos; permission holders are told when it is
				// missing.
				if(SHMain.warpcfg.getString(p.getWorld().getName() + ".VoidTeleportPos") == null){
					if(p.isOp() || p.hasPermission(SHMain.permcfg.getString("/sh void")) == true){
						p.sendMessage(ChatColor.YELLOW + "No Void pos has been Set. Please do" + ChatColor.AQUA + " /sh void set");
						return;
					}
				}
				if(!SHMain.worlds.contains(SHMain.warpcfg.getString(p.getWorld().getName() + ".VoidTeleportPos.world"))){
					p.sendMessage(SHMain.notFound + "§7" + " Destination's World non-existant. Please try to load it or edit the config");
					p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1, 0);
					return;
				}
				World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(p.getWorld().getName() + ".VoidTeleportPos.world"));
				double x = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".VoidTeleportPos.x");
				double y =  SHMain.warpcfg.getDouble(p.getWorld().getName() + ".VoidTeleportPos.y");
				double z = SHMain.warpcfg.getDouble(p.getWorld().getName() + ".VoidTeleportPos.z");
				int yaw =  SHMain.warpcfg.getInt(p.getWorld().getName() + ".VoidTeleportPos.yaw");
				int pitch = SHMain.warpcfg.getInt(p.getWorld().getName() + ".VoidTeleportPos.pitch");
				p.setFallDistance(0);
				p.teleport(new Location(w,x,y,z, yaw, pitch));
				return;
			}else if(SHMain.cfg.getInt(p.getWorld().getName() + ".VoidRespawn") == 3){
				if(p.isOp()){
					return;
				}else{
					p.setFallDistance(0);
					// Non-ops are killed, then respawn in the world named under "/spawn". If no
					// loaded world matches, they only get a message.
					p.setHealth(0);
					if(SHMain.warpcfg.get("/spawn") != null){
						String spawnName = SHMain.warpcfg.getString("/spawn");
						for(World w : Bukkit.getWorlds()){
							if(w.getName().equals(spawnName)){
								SHMain.tptoworld(p, w);
								return;
							}
						}
						p.sendMessage(SHMain.notFound + " §7Spawn's World not found");
					}else{
						p.sendMessage(SHMain.notFound +" §7Spawn not found. Try /sh world setspawn");
					}
				}
			}
			// Once a non-op player is below Y 0, the handler always ends here, so pads, boosts
			// and freezing are skipped that tick.
			return;
		}
		//Double jump////
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".DoubleJump") == 1){
			// Standing on any non-air block gives allowFlight so the next jump press can become a
			// double jump. Bypass holders who are not op and not in creative get it taken away
			// instead.
			if(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR){
				if(p.hasPermission(SHMain.permcfg.getString("Doublejump bypass")) && !p.isOp() && !p.getGameMode().equals(GameMode.CREATIVE)){
					p.setAllowFlight(false);
				}else{
					p.setAllowFlight(true);
				}
			}
		}
		// A piston pad is a piston block directly under the player, used only where PistonPad is
		// 1.
		if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.PISTON_BASE && SHMain.cfg.getInt(p.getWorld().getName() + ".PistonPad") == 1){
			if(p.isOp()){
				if(SHMain.cfg.getInt("FunForOPs") == 0){
					return;
				}
			}
			Block pistonpre = p.getLocation().subtract(0, 1, 0).getBlock();
			PistonBaseMaterial piston = ((PistonBaseMaterial)pistonpre.getState().getData());
			// A piston not facing up is no pad; the handler stops.
			if(piston.getFacing() != BlockFace.UP){
				ppad.remove(p.getLocation().subtract(0, 1, 0).getBlock());
				return;
			}
			Boolean jump = false;
			// An entry in ppad for the block under the piston means the pad fired less than 40
			// ticks ago, so no launch happens.
			if(ppad.containsKey(pistonpre.getRelative(BlockFace.DOWN))){
			}else{
				jump = true;
			}
			if(jump == true){
				SHMain.es("launchpad", p);
				final Block padBlock = pistonpre.getRelative(BlockFace.DOWN);
				// The old type id is saved so the delayed task can put the same block type back.
				final int typeId = padBlock.getTypeId();
				// A redstone block directly under the piston powers it, so the piston pushes as
				// the player is launched.
				padBlock.setType(Material.REDSTONE_BLOCK);
				ppad.put(pistonpre.getRelative(BlockFace.DOWN), p.getLocation());
				// The look direction with Y replaced by 0.8 is scaled by PistonPadForce; looking
				// flat along +X with force 2 gives (2, 1.6, 0).
				p.setVelocity(p.getLocation().getDirection().setY(0.8).multiply(SHMain.cfg.getDouble(p.getWorld().getName() + ".PistonPadForce")));
				  // restore the block under the piston after two seconds
				  Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable(){
				  public void run(){
					  padBlock.setTypeId(typeId);
					  ppad.remove(pistonpre.getRelative(BlockFace.DOWN));
				  }
			  	}, 40L);
			}
		}
		//JumpPad////
		if(p.getLocation().getBlock().getType() == Material.GOLD_PLATE || p.getLocation().getBlock().getType() == Material.STONE_PLATE
				|| p.getLocation().getBlock().getType() == Material.WOOD_PLATE || p.getLocation().getBlock().getType() == Material.IRON_PLATE){
			// Standing inside any of the four pressure plate types launches the player with the
			// look direction, Y set to 0.4, times JumpPadForce. The launch repeats on every move
			// event while the player is still in the plate's block.
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".JumpPad") == 1){
				if(p.isOp()){
					if(SHMain.cfg.getInt("FunForOPs") == 0){
						return;
					}
				}
				SHMain.es("launchpad", p);
				p.setVelocity(p.getLocation().getDirection().setY(0.4).multiply(SHMain.cfg.getDouble(p.getWorld().getName() + ".JumpPadForce")));
			}
		}//// JumpboostPerm////
		// Jump boost is given only while override is off, JumpBoost is 1 for the world and
		// JumpAmount is not 0, and only when the player has no jump effect yet.
		if(SHMain.override ==  false && SHMain.cfg.getInt(p.getWorld().getName() + ".JumpBoost") == 1){
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".JumpAmount") != 0){
					if(!p.hasPotionEffect(PotionEffectType.JUMP)){
							// The amplifier is zero-based, so JumpAmount 2 gives amplifier 1,
							// which is Jump II. The 50-tick effect is re-applied on a move after it ends.
							p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50, SHMain.cfg.getInt(p.getWorld().getName() + ".JumpAmount") -1));
					}
			}
		}
		// The effect is removed in worlds with JumpBoost 0, under override, or for bypass holders
		// while FunForOPs is 0. For such a bypass holder the effect added just above is removed
		// again in the same call.
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".JumpBoost") == 0
				|| (p.hasPermission(SHMain.permcfg.getString("Jumpboost bypass")) && SHMain.cfg.getInt("FunForOPs") == 0 || SHMain.override == true)){
			p.removePotionEffect(PotionEffectType.JUMP);
		}//// SpeedBoost////
		if(SHMain.override == false && SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedBoost") == 1){
			if(SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedAmount") != 0){
				if(!p.hasPotionEffect(PotionEffectType.SPEED)){
						// Speed lasts 200 ticks with amplifier SpeedAmount minus 1, and the last
						// argument marks it ambient; it is given again on a move once it has run
						// out.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200,  SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedAmount") -1, true));
					}
			}
		}
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".SpeedBoost") == 0 
				|| (p.hasPermission(SHMain.permcfg.getString("Speedboost bypass")) && SHMain.cfg.getInt("FunForOPs") == 0 || SHMain.override == true)){
			// Removed under the same conditions as jump boost, so a bypass holder's speed is added
			// and then removed in one call.
			p.removePotionEffect(PotionEffectType.SPEED);
		}
		// Movement 0, a name in SHMain.frozenplayers or override freezes players unless they hold
		// the movement bypass or are op.
		if(SHMain.cfg.getInt(p.getWorld().getName() + ".Movement") == 0 || SHMain.frozenplayers.contains(p.getName()) || SHMain.override == true){
			if(p.hasPermission(SHMain.permcfg.getString("Movement bypass"))){
				return;
			}else{
				if(p.isOp()){
					return;
				}
			}
			Location from = e.getFrom();
			Location to = e.getTo();
			// Only a change of block coordinates sends the player back, so turning and small steps
			// inside one block pass. Moving from x=10.2 to 10.8 stays in block 10 and is allowed;
			// moving to 11.1 is reset.
			if(from.getBlockX() != to.getBlockX() || from.getBlockY() != to.getBlockY() || from.getBlockZ() != to.getBlockZ()){
				e.setTo(from);
			}
		}
	}

	/*
	 * Most handlers below run at HIGHEST priority and first ask MasterCancel about the event's
	 * world; when that returns true the event is left exactly as earlier listeners set it.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entitydamageev(EntityDamageEvent e) {
		if (MasterCancel(e.getEntity().getWorld()))
			return;
		if(SHMain.debug)
			Bukkit.broadcast(SHMain.errors+"§7 Entity Damage Event", SHMain.permcfg.getString("DebugMessages"));
		// Pets never take damage in worlds this listener manages.
		if (HubItems.pets.containsValue(e.getEntity())) {
			e.setCancelled(true);
			return;
		}
		// Damage to non-player entities is cancelled where Damage is 0 or under override; after
		// that check nothing else runs for them.
		if (!(e.getEntity() instanceof Player)) {
			if (SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Damage") == 0 || SHMain.override)
				e.setCancelled(true);
			return;
		}

		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// With TpOnSuffocate 1 the Join setting also decides where a suffocating player goes:
			// 0 the top of the spawn column, 1 JoinPos, 2 the main hub and 3 the world saved as
			// "/spawn".
			if ((e.getEntity() instanceof Player)
					&& e.getCause().equals(
							EntityDamageEvent.DamageCause.SUFFOCATION)
					&& SHMain.cfg.getInt(p.getWorld().getName()
							+ ".TpOnSuffocate") == 1) {
				// A player suffocating while riding their own pet only has the damage cancelled
				// and is not moved.
				if (p.getVehicle() != null && p.getVehicle() == HubItems.pets.get(p)) {
					e.setCancelled(true);
					return;
				}
				if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 0) {
					e.setCancelled(true);
					// X and Z come from the world spawn, and Y is the highest block at the
					// spawn column.
					Location top = new Location(p.getWorld(), p.getWorld()
							.getSpawnLocation().getX(), p.getWorld()
							.getHighestBlockYAt(p.getWorld().getSpawnLocation()), p.getWorld()
							.getSpawnLocation().getZ());
					p.teleport(top);
					return;
				}
				if (SHMain.cfg.getInt(p.getWorld().getName() + ".Join") == 1) {
					e.setCancelled(true);
					// Without a JoinPos, permission holders are told and moved to the top of the
					// spawn column; other players only have this damage cancelled.
					if (SHMain.warpcfg.getString(p.getWorld().getName()
							+ ".JoinPos.world") == null && p.hasPermission(SHMain.permcfg.getString("/sh join"))) {	
						p.sendMessage(ChatColor.YELLOW
								+ "Tp on Suffocate is on but No Suffocate Pos has been Set. Please do"
								+ ChatColor.AQUA + " /sh join set");
						Location top = new Location(p.getWorld(), p.getWorld()
								.getSpawnLocation().getX(), p.getWorld()
								.getHighestBlockYAt(p.getWorld().getSpawnLocation()), p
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
					// Without a main hub, permission holders are told and moved to the top of the
					// spawn column.
					if (SHMain.warpcfg.getString("HUB.MAINHUB.world") == null && p.hasPermission(SHMain.permcfg.getString("/sh join"))) {
						p.sendMessage(ChatColor.YELLOW
								+ "Tp on Suffocate is on but No Hub has been Set. Please do"
								+ ChatColor.AQUA + " /sh set hub");
						Location top = new Location(p.getWorld(), p.getWorld()
								.getSpawnLocation().getX(), p.getWorld()
								.getHighestBlockYAt(p.getWorld().getSpawnLocation()), p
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
			// A brawler holding the brawl sword in brawl mode skips the Damage and god checks for
			// melee hits, so brawl damage lands even where Damage is 0.
			if(p.getItemInHand().equals(HubItems.BrawlSword) && HubItems.brawling.contains(p.getName())
					&& e.getCause().name().equalsIgnoreCase("ENTITY_ATTACK"))
						return;
			// Players in SHMain.godplayers take no damage at all.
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
		// BucketUsage 0 or override stops emptying buckets for players who are neither op nor
		// bucket bypass holders.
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
		// Filling buckets follows the same rule and bypass as emptying them.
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
		// Ops always build, before any list is checked.
		if (p.isOp()) return;
		// The fun menu item is never placed by a non-op. The cancel does not return, so a build
		// bypass holder leaves at the next line with the event already cancelled.
		if(e.getItemInHand().equals(HubItems.Menu2)) e.setCancelled(true);
		if (p.hasPermission(SHMain.permcfg.getString("Build bypass"))) return;
		// DenyBuild and AllowBuild are matched by block type id and data value through DataCheck,
		// and the deny list is checked first. A block on AllowBuild can be placed even where
		// Building is 0.
		if (DataCheck.checkId("DenyBuild", p.getWorld(), e.getBlock().getTypeId(), e.getBlock().getData())) {
			e.setCancelled(true);
			return;
		}
		if (DataCheck.checkId("AllowBuild", p.getWorld(), e.getBlock().getTypeId(), e.getBlock().getData()))
			return;
		// Building set to anything but 0, with override off, lets the block be placed; otherwise
		// it is cancelled.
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
		// Breaking follows the same order as building: op or bypass, then DenyBreaking, then
		// AllowBreaking, then the Breaking setting and override.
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
		// A spawn at a location recorded in HubItems.espawn is let through when ForceSpawnPet is
		// 1, so pets can appear even where mobs are blocked.
		if (HubItems.espawn.containsValue(e.getEntity().getLocation())
				&& SHMain.petcfg.getInt(e.getEntity().getWorld().getName() + ".ForceSpawnPet") == 1) {
			if(SHMain.debug && SHMain.entitydebug)
				Bukkit.broadcast(SHMain.errors+"§7 " + e.getEntity().getType().name()+" spawned", SHMain.permcfg.getString("DebugMessages"));
			HubItems.espawn.remove(e.getEntity().getName());
			return;
		}

		// AllowMobs 0 blocks hostile spawns; Slime is named on its own because it is not a Monster
		// subtype in the Bukkit API.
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
			// During SHMain.apocalypse every spawn that gets through shows a lightning effect,
			// which deals no damage.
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

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Inventoryclickev(InventoryClickEvent e)
    {
        if (MasterCancel(e.getWhoClicked().getWorld()))
            return;

        Player p = (Player) e.getWhoClicked();
        if (SHMain.debug)
            Bukkit.broadcast(SHMain.errors + "§7 Inventory Moving Event", SHMain.permcfg.getString("DebugMessages"));
        // Clicks inside the plugin's own named menus are left to other handlers; this one stops at
        // once for them.
        if (e.getClickedInventory() != null && ((e.getClickedInventory().getName().equals(HubItems.funMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.gadgetsMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.specialMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.particlesMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.trailsMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.disguisesMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.petMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.navigationMenu.getName())
                || e.getClickedInventory().getName().equals(HubItems.staffMenu.getName())))) {
            return;
        }
        if (e.getCurrentItem() != null) {
            ItemStack i = e.getCurrentItem();
            // Ops may move anything, and an empty slot shows up as air with nothing to protect.
            if (!p.isOp()) {
                // Air means an empty slot, so there is nothing to guard.
                if (i.getType() == Material.AIR) {
                    return;
                }
                // The G and D armor pieces put on for kick and brawl modes cannot be moved by
                // non-ops, whatever their permissions.
                if (i.equals(HubItems.GChestplate)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.GHelmet)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.GLeggings)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.GBoots)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DChestplate)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DHelmet)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DLeggings)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DBoots)) {
                    e.setCancelled(true);
                    return;
                }
                // Players in HubItems.PaintedPlayers cannot move any leather armor piece.
                if (HubItems.PaintedPlayers.contains(p.getName())) {
                    if ((i.getType().equals(Material.LEATHER_LEGGINGS))
                            || (i.getType().equals(Material.LEATHER_BOOTS))
                            || (i.getType().equals(Material.LEATHER_HELMET))
                            || (i.getType().equals(Material.LEATHER_CHESTPLATE))) {
                        e.setCancelled(true);
                        return;
                    }
                }
                // Holders of the MoveInv bypass skip every rule below.
                if (!(p.hasPermission(SHMain.permcfg.getString("MoveInv bypass")))) {
                    // For the three gadget guns InvMove 0 locks and 1 frees them, both before the
                    // DenyInvMove and AllowInvMove lists, so those lists never apply to the guns.
                    if ((i.equals(HubItems.PaintGun) || i.equals(HubItems.MobGun) || i.equals(HubItems.ItemGun))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".GadgetGuns.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.PaintGun) || i.equals(HubItems.MobGun) || i.equals(HubItems.ItemGun))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".GadgetGuns.InvMove") == 1)) {
                        return;
                    }
                    // Other items are matched against the world's DenyInvMove and then
                    // AllowInvMove lists by type id and data value.
                    if (DataCheck.checkId("DenyInvMove", p.getWorld(), i.getTypeId(),
                            i.getData().getData())) {
                        e.setCancelled(true);
                        return;
                    }
                    if (DataCheck.checkId("AllowInvMove", p.getWorld(), i.getTypeId(),
                            i.getData().getData())) {
                        return;
                    }
                    // For each hub item InvMove 0 cancels the click; the matching value 1 checks
                    // below return early, so InventoryMoving never applies to it.
                    if ((i.equals(HubItems.KickWand)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Kicker.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.BrawlSword)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Brawler.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.BowPopper)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    // && binds tighter than ||, so this matches the InfoBook stack or any written
                    // book carrying OXYGEN, and then needs InvMove 0.
                    if ((i.equals(HubItems.InfoBook) || (i.containsEnchantment(Enchantment.OXYGEN))
                            && (i.getType().equals(Material.WRITTEN_BOOK)))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.Menu2)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.KickWand)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Kicker.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.BrawlSword)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Brawler.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.BowPopper)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.InfoBook) || (i.containsEnchantment(Enchantment.OXYGEN))
                            && (i.getType().equals(Material.WRITTEN_BOOK)))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.Menu2)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 1)) {
                        return;
                    }
                    // Any other item is locked where InventoryMoving is 0 or override is on.
                    if (SHMain.cfg.getInt(p.getWorld().getName() + ".InventoryMoving") == 0
                            || (SHMain.override)) {
                        e.setCancelled(true);
                        return;
                    }
                    if (SHMain.cfg.getInt(p.getWorld().getName() + ".InventoryMoving") == 0
                            || (SHMain.override)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.InvMove") == 0
                            && i.equals(HubItems.KickWand))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.InvMove") == 1
                            && i.equals(HubItems.KickWand))) {
                        HubItems.RemoveKicker(p);
                        p.updateInventory();
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.InvMove") == 0
                            && i.equals(HubItems.BrawlSword))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.InvMove") == 1
                            && i.equals(HubItems.BrawlSword))) {
                        HubItems.RemoveBrawler(p);
                        p.updateInventory();
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 0
                            && i.equals(HubItems.BowPopper))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt("FunMenu.Gadgets.PaintGun.InvMove") == 0
                            && i.equals(HubItems.PaintGun))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt("FunMenu.Gadgets.MobGun.InvMove") == 0
                            && i.equals(HubItems.MobGun))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt("FunMenu.Gadgets.ItemGun.InvMove") == 0
                            && i.equals(HubItems.ItemGun))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 0
                            && i.equals(HubItems.InfoBook))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 0
                            && i.equals(HubItems.Menu2))) {
                        e.setCancelled(true);
                    }
                }
            }
        }
    }

    /**
     * A click on a pet's entry in the pet menu chooses that pet: it is stored under
     * "<world>.<player>" as the quit handler stores it, spawned by its FunMenu.Pets key (the name
     * petUnite2 takes), and the menu closes.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void Petmenuclickev(InventoryClickEvent e) {
        // The open inventory is matched to the pet menu by title, so any inventory with the same
        // title is handled here.
        if (MasterCancel(e.getWhoClicked().getWorld()) || !e.getInventory().getName().equals(HubItems.petMenu.getName()))
            return;
        // Nothing moves into or out of the open menu.
        e.setCancelled(true);
        // Empty slots, items without meta and clicks in the player's own inventory below the menu
        // choose nothing.
        if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getInventory().equals(e.getClickedInventory()))
            return;
        Player p = (Player) e.getWhoClicked();
        Object pets = SHMain.itemcfg.get("FunMenu.Pets");
        // Only a Map value under FunMenu.Pets is walked; any other value ends the handler.
        if (!(pets instanceof Map)) return;
        for (Map.Entry<?, ?> pet : ((Map<?, ?>) pets).entrySet()) {
            // Title, Name, Lore and Item are the menu's own keys, not pets.
            if (!(pet.getValue() instanceof Map) || !ChatColor.translateAlternateColorCodes('&', String.valueOf(SHMain.itemcfg
                    .getString("FunMenu.Pets." + pet.getKey() + ".Name"))).equals(e.getCurrentItem().getItemMeta().getDisplayName()))
                continue;
            // The first entry whose name matches wins: its key is saved to disk at once, the pet
            // is spawned at the player and the menu closes.
            SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), pet.getKey().toString());
            SHMain.petcfg.saveConfig();
            PetHandler.petUnite2(pet.getKey().toString(), p, p.getLocation());
            p.closeInventory();
            return;
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Foodlevelchangeev(FoodLevelChangeEvent e) {
        if (MasterCancel(e.getEntity().getWorld())) {
            return;
        }
        Player p = (Player) e.getEntity();
        {
            // A world with no section in cfg leaves food levels alone.
            if (SHMain.cfg.get(p.getWorld().getName()) == null) {
                return;
            }
            if (SHMain.debug) {
                Bukkit.broadcast(SHMain.errors + "§7 Food Change Event", SHMain.permcfg.getString("DebugMessages"));
            }
            // Hunger 0 or override keeps non-op players without the hunger bypass at 20 food and
            // cancels the change.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Hunger") == 0
                    || (SHMain.override)) {
                if (!(p.isOp())) {
                    if (!(p.hasPermission(SHMain.permcfg.getString("Hunger bypass")))) {
                        p.setFoodLevel(20);
                        e.setCancelled(true);
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerdropitemev(PlayerDropItemEvent e) {
        if (MasterCancel(e.getPlayer().getWorld()))
            return;

        Player p = e.getPlayer();
        if (SHMain.debug)
            Bukkit.broadcast(SHMain.errors + "§7 Item Drop Event", SHMain.permcfg.getString("DebugMessages"));
        // Gadget guns can never be dropped, even by ops, since this check runs before the op test.
        if (e.getItemDrop().getItemStack().equals(HubItems.PaintGun)
                || e.getItemDrop().getItemStack().equals(HubItems.MobGun)
                || e.getItemDrop().getItemStack().equals(HubItems.ItemGun)) {
            e.setCancelled(true);
            return;
        }
        // Restricted players, and anyone dropping the D armor pieces, go through the drop rules
        if (!p.isOp() && !p.hasPermission(SHMain.permcfg.getString("Drop bypass"))
                || e.getItemDrop().getItemStack().equals(HubItems.DChestplate)
                || e.getItemDrop().getItemStack().equals(HubItems.DHelmet)
                || e.getItemDrop().getItemStack().equals(HubItems.DLeggings)
                || e.getItemDrop().getItemStack().equals(HubItems.DBoots)
                || e.getItemDrop().getItemStack().equals(HubItems.DChestplate)
                || e.getItemDrop().getItemStack().equals(HubItems.DHelmet)
                || e.getItemDrop().getItemStack().equals(HubItems.DLeggings)
                || e.getItemDrop().getItemStack().equals(HubItems.DBoots)) {
            // Drops are matched against DenyDrop and then AllowDrop by type id and data value; a
            // listed item wins over every per-item rule below.
            if (DataCheck.checkId("DenyDrop", p.getWorld(), e.getItemDrop()
                    .getItemStack().getTypeId(), e.getItemDrop().getItemStack()
                    .getData().getData())) {
                e.setCancelled(true);
                return;
            }
            if (DataCheck.checkId("AllowDrop", p.getWorld(), e.getItemDrop()
                    .getItemStack().getTypeId(), e.getItemDrop().getItemStack()
                    .getData().getData())) {
                return;
            }
            // For each hub item Drop 0 cancels and the matching value 1 checks below return, so
            // ItemDropping never applies to those items.
            if ((e.getItemDrop().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Kicker.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Brawler.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".BowPopper.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.InfoBook)
                    || e.getItemDrop().getItemStack()
                    .containsEnchantment(Enchantment.OXYGEN)
                    && (e.getItemDrop().getItemStack().getType()
                    .equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".InfoBook.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".FunMenu.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Kicker.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Brawler.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".BowPopper.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.InfoBook)
                    || e.getItemDrop().getItemStack()
                    .containsEnchantment(Enchantment.OXYGEN)
                    && (e.getItemDrop().getItemStack().getType()
                    .equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".InfoBook.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".FunMenu.Drop") == 1)) {
                return;
            }
            // Any other item drops only where ItemDropping is not 0 and override is off.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".ItemDropping") == 0
                    || (SHMain.override)) {
                e.setCancelled(true);
                return;
            } else {
                return;
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerpickupttemevent(PlayerPickupItemEvent e) {
        if (MasterCancel(e.getPlayer().getWorld()))
            return;

        Player p = e.getPlayer();
        if (SHMain.debug)
            Bukkit.broadcast(SHMain.errors + "§7 Item Pickup Event", SHMain.permcfg.getString("DebugMessages"));
        // Gadget guns can never be picked up, even by ops.
        if (e.getItem().getItemStack().equals(HubItems.PaintGun)
                || e.getItem().getItemStack().equals(HubItems.MobGun)
                || e.getItem().getItemStack().equals(HubItems.ItemGun)) {
            e.setCancelled(true);
            return;
        }
        if (!p.isOp()) {
            // Non-op pickup bypass holders take anything; ops never enter this block at all.
            if (p.hasPermission(SHMain.permcfg.getString("Pickup bypass"))) {
                return;
            }
            // DenyPickup and AllowPickup are matched by type id and data value before the per-item
            // Pickup settings.
            if (DataCheck.checkId("DenyPickup", p.getWorld(), e.getItem()
                    .getItemStack().getTypeId(), e.getItem().getItemStack()
                    .getData().getData())) {
                e.setCancelled(true);
                return;
            }
            if (DataCheck.checkId("AllowPickup", p.getWorld(), e.getItem()
                    .getItemStack().getTypeId(), e.getItem().getItemStack()
                    .getData().getData())) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Kicker.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Brawler.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".BowPopper.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.InfoBook) || (e.getItem()
                    .getItemStack().containsEnchantment(Enchantment.OXYGEN))
                    && (e.getItem().getItemStack().getType().equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg
                    .getInt(p.getWorld().getName() + ".InfoBook.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".FunMenu.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Kicker.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Brawler.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".BowPopper.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.InfoBook) || (e.getItem()
                    .getItemStack().containsEnchantment(Enchantment.OXYGEN))
                    && (e.getItem().getItemStack().getType().equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg
                    .getInt(p.getWorld().getName() + ".InfoBook.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".FunMenu.Pickup") == 1)) {
                return;
            }
            // Anything else is picked up only where Pickups is not 0 and override is off.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Pickups") != 0
                    && !(SHMain.override))
                return;
            else {
                e.setCancelled(true);
                return;
            }
        }
    }

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playerinteractev(PlayerInteractEvent e){
		if(MasterCancel(e.getPlayer().getWorld()))return;
		Player p = e.getPlayer();
		if(SHMain.debug)Bukkit.broadcast(SHMain.errors+"§7 Player Interact Event", SHMain.permcfg.getString("DebugMessages"));
		// Under override non-op players cannot interact with anything.
		if(SHMain.override){
			if(!p.isOp()){
				e.setCancelled(true);
				return;
			}
		}
		// A left click in the air while riding any pet fires by the type of the player's own pet:
		// an arrow from a Skeleton, a fireball from a Ghast or a small fireball from a Blaze.
		if(e.getAction().name().equalsIgnoreCase("LEFT_CLICK_AIR")){
			if(p.isInsideVehicle()){
				if(HubItems.pets.containsValue(p.getVehicle())){
					final Entity en = HubItems.pets.get(p);
					if(en instanceof Skeleton){
						final Projectile arrow = p.launchProjectile(Arrow.class);

						// The arrow's launch speed is doubled and the arrow is removed 80 ticks
						// later, so pet arrows do not pile up.
						arrow.setVelocity(arrow.getVelocity().multiply(2));
						p.playSound(en.getLocation(), Sound.SHOOT_ARROW, 3, rand.nextInt(5));
						Bukkit.getServer().getScheduler().
						scheduleSyncDelayedTask(SHMain.plugin, new Runnable() {
							public void run() {
								arrow.remove();
							}
						}, 80L);
					}
					if(en instanceof Ghast){
						final Projectile fireball = p.launchProjectile(Fireball.class);
						// The "pp" name lets explodeev and Blockigniteev cancel this fireball's
						// explosion and fire.
						fireball.setCustomName("pp");
						// Ghast fireballs are sped up three times and blaze fireballs four times.
						fireball.setVelocity(fireball.getVelocity().multiply(3));
						p.playSound(en.getLocation(), Sound.GHAST_FIREBALL, 3, rand.nextInt(5));
					}
					if(en instanceof Blaze){
						final Projectile smallFireball = p.launchProjectile(SmallFireball.class);
						smallFireball.setCustomName("pp");
						smallFireball.setVelocity(smallFireball.getVelocity().multiply(4));
						p.playSound(en.getLocation(), Sound.GHAST_FIREBALL, 3, rand.nextInt(5));
					}
				}
			}
		}
		// Players who are neither op nor interact bypass holders are checked against the world's
		// lists; clicks in the air need no block and pass, so the clicked block is present below.
		if(!p.isOp() && !p.hasPermission(SHMain.permcfg.getString("Interact bypass"))){
			if(e.getAction().equals(Action.LEFT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_AIR))return;
			// DenyInteract is checked before AllowInteract, both by type id and data value of the
			// clicked block.
			if(DataCheck.checkId("DenyInteract", p.getWorld(), e.getClickedBlock().getTypeId(), e.getClickedBlock().getData())){
				e.setCancelled(true);
				return;
			}
			if(DataCheck.checkId("AllowInteract", p.getWorld(), e.getClickedBlock().getTypeId(), e.getClickedBlock().getData())){
				return;
			}
			// Blocks whose state is an InventoryHolder, such as chests and furnaces, cannot be
			// opened where Interacting is 0.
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
		// Runs for every world as it is created, before any MasterCancel check, so ignored worlds
		// are passed to SuperWorldHandler.populate too.
		SuperWorldHandler.populate(e.getWorld());
		if(SHMain.debug)Bukkit.broadcastMessage(SHMain.errors+"§7 World init: "+e.getWorld().getName());

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Worldloadev(WorldLoadEvent e){
		if(SHMain.debug)Bukkit.broadcastMessage(SHMain.errors+"§7 World load: "+e.getWorld().getName());

	}

  @EventHandler(priority=EventPriority.HIGHEST)
  public void Playercommandpreprocessev(PlayerCommandPreprocessEvent e)
  {
    Player p = e.getPlayer();
    
    // In an ignored or unknown world only "/sh world unignore" and the /spawn override are
    // handled; everything else passes through.
    if (MasterCancel(p.getWorld()) == true) {
      // Un-ignoring removes the world name from IGNOREDWORLDS, saves the config, reloads the
      // plugin's configs and then reloads the whole server through Bukkit.reload.
      if (e.getMessage().equalsIgnoreCase("/sh world unignore")) {
        if (SHMain.cfg.getList("IGNOREDWORLDS").contains(p.getWorld().getName())) {
          List<String> iworlds = (List<String>) SHMain.cfg.getList("IGNOREDWORLDS");
          iworlds.remove(p.getWorld().getName());
          SHMain.cfg.set("IGNOREDWORLDS", iworlds);
          SHMain.cfg.saveConfig();
          SuperConfigHandler.reloadconfigs();
          Bukkit.reload();
          p.sendMessage(SHMain.success + " §7World Un-ignored");
          SHMain.es("set", p);
          return;
        }
        else if (!SHMain.cfg.getList("IGNOREDWORLDS").contains(p.getWorld().getName())) {
          p.sendMessage(SHMain.warnings + " §7World already active");
          SHMain.es("toggle", p);
          return;
        }
        return;
      }
      
      // With the /spawn override on, /SpawnSendsToHub 0 sends the player to the world named under
      // "/spawn", while any other value rewrites the command to "/hub".
      if ((e.getMessage().equalsIgnoreCase("/spawn")) && (SHMain.cfg.getInt("SuperHubCommandOverride./spawn") == 1)) {
        if (SHMain.cfg.getInt("/SpawnSendsToHub") == 0) {
          e.setCancelled(true);
          if (!p.hasPermission(SHMain.permcfg.getString("/spawn"))) {
            p.sendMessage("§4Sorry, you do not have permission to use that command");
            return;
          }
          if (SHMain.warpcfg.get("/spawn") != null) {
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
        e.setMessage("/hub");
      }
      return;
    }
    



    // With Teleporting 0, any command whose text contains one of eight teleport words is checked.
    // contains matches anywhere, so "/tphere" counts as "/tp" and "/topic" as "/top".
    if (SHMain.cfg.getInt("Teleporting") == 0) {
      if ((p.hasPermission(SHMain.permcfg.getString("Teleport bypass"))) || (p.isOp())) {
        return;
      }
      if ((e.getMessage().contains("/home")) || (e.getMessage().contains("/tp")) || (e.getMessage().contains("/rtp")) || (e.getMessage().contains("/spawn")) || (e.getMessage().contains("/hub")) || (e.getMessage().contains("/server")) || (e.getMessage().contains("/back")) || (e.getMessage().contains("/top"))) {
        // Blocked when the world has no AlwaysAllowedCommands list, or when a word found in the
        // text is missing from that list.
        if ((SHMain.cfg.get(p.getWorld().getName() + ".AlwaysAllowedCommands") == null) || ((e.getMessage().contains("/home") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/home")) || (e.getMessage().contains("/tp") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/tp")) || (e.getMessage().contains("/rtp") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/rtp")) || (e.getMessage().contains("/spawn") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/spawn")) || (e.getMessage().contains("/hub") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/hub")) || (e.getMessage().contains("/server") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/server")) || (e.getMessage().contains("/back") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/back")) || (e.getMessage().contains("/top") && !SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains("/top"))))
        {

          p.sendMessage("§4Sorry, you do not have permission to use that command");
          e.setCancelled(true);
          return;
        }
        // An allowed teleport command returns here and skips every later rule, including the
        // override rewrites.
        return;
      }
    }
    
    // While chat is blocked, override is on or the player is muted, players without chat bypass or
    // op cannot use chat-style commands; "broadcast" is matched anywhere in the text.
    if ((SHMain.override) || (SHMain.cfg.getInt("ChatBlocking") == 1) || (SHMain.mutedplayers.contains(p.getName()))) {
      if ((p.hasPermission(SHMain.permcfg.getString("Chat bypass"))) || (p.isOp())) {
        return;
      }
      if ((e.getMessage().startsWith("/!")) || (e.getMessage().startsWith("/me")) || (e.getMessage().startsWith("/say")) || (e.getMessage().contains("broadcast")) || (e.getMessage().startsWith("/msg")) || (e.getMessage().startsWith("/r ")) || (e.getMessage().startsWith("/pmsg"))) {
        p.sendMessage("§4Sorry, you do not have permission to use that command");
        e.setCancelled(true);
        return;
      }
      
    }
    
    // With CommandUsage 0 or override, players lacking both command permissions and op may run
    // only commands whose full text is in AlwaysAllowedCommands. With "/hub" listed, "/hub" passes
    // but "/hub 2" is cancelled.
    if ((SHMain.override) || (SHMain.cfg.getInt(p.getWorld().getName() + ".CommandUsage") == 0)) {
      if ((!p.hasPermission(SHMain.permcfg.getString("/sh commands"))) && (!p.hasPermission(SHMain.permcfg.getString("Commands bypass"))) && (!p.isOp())) {
        if ((SHMain.cfg.get(p.getWorld().getName() + ".AlwaysAllowedCommands") == null) || (!SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysAllowedCommands").contains(e.getMessage()))) {
          
          e.setCancelled(true);
          if (SHMain.debug) {
            Bukkit.broadcast(SHMain.errors + "§7 Player " + p.getName() + " was denied command in " + p.getWorld().getName(), SHMain.permcfg.getString("DebugMessages"));
          }
          return;
        }
      }
    }
    else {
      // AlwaysBlockedCommands also matches the whole text exactly, arguments included.
      if ((SHMain.cfg.get(p.getWorld().getName() + ".AlwaysBlockedCommands") != null) && (SHMain.cfg.getList(p.getWorld().getName() + ".AlwaysBlockedCommands").contains(e.getMessage()))) {
        p.sendMessage("§4Sorry, you do not have permission to use that command");
        e.setCancelled(true);
        
        return;
      }
      
      // "/lobby" is turned into "/hub" wherever it occurs when /LobbySendsToHub is 1.
      if ((e.getMessage().startsWith("/lobby")) && (SHMain.cfg.getInt("/LobbySendsToHub") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/lobby")) {
          temp = temp.replaceAll("/lobby", "/hub");
        }
        e.setMessage(temp);
        return;
      }
      // With Modules.OverrideCommands 0 none of the rewrites below apply.
      if (SHMain.cfg.getInt("Modules.OverrideCommands") == 0) {
        return;
      }
      
      if ((e.getMessage().equalsIgnoreCase("/spawn")) && (SHMain.cfg.getInt("SuperHubCommandOverride./spawn") == 1)) {
        if (SHMain.cfg.getInt("/SpawnSendsToHub") == 0) {
          e.setCancelled(true);
          if (!p.hasPermission(SHMain.permcfg.getString("/spawn"))) {
            p.sendMessage("§4Sorry, you do not have permission to use that command");
            return;
          }
          if (SHMain.warpcfg.get("/spawn") != null) {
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
        e.setMessage("/hub");
      }
      // Rewrites without a return let later checks see the new text; for example "/storm" runs
      // "/sh thunder" through p.chat now and continues as "/sh rain".
      if ((e.getMessage().equalsIgnoreCase("/pet")) && (SHMain.cfg.getInt("SuperHubCommandOverride./pet") == 1)) {
        e.setMessage("/sh pet");
      }
      if ((e.getMessage().equalsIgnoreCase("/day")) && (SHMain.cfg.getInt("SuperHubCommandOverride./day") == 1)) {
        e.setMessage("/sh day");
      }
      if ((e.getMessage().equalsIgnoreCase("/night")) && (SHMain.cfg.getInt("SuperHubCommandOverride./night") == 1)) {
        e.setMessage("/sh night");
      }
      if ((e.getMessage().equalsIgnoreCase("/rain")) && (SHMain.cfg.getInt("SuperHubCommandOverride./rain") == 1)) {
        e.setMessage("/sh rain");
      }
      if ((e.getMessage().equalsIgnoreCase("/storm")) && (SHMain.cfg.getInt("SuperHubCommandOverride./storm") == 1)) {
        p.chat("/sh thunder");
        e.setMessage("/sh rain");
      }
      if ((e.getMessage().equalsIgnoreCase("/sun")) && (SHMain.cfg.getInt("SuperHubCommandOverride./sun") == 1)) {
        e.setMessage("/sh clear");
      }
      if ((e.getMessage().equalsIgnoreCase("/thunder")) && (SHMain.cfg.getInt("SuperHubCommandOverride./thunder") == 1)) {
        e.setMessage("/sh thunder");
      }
      if ((e.getMessage().equalsIgnoreCase("/lightning")) && (SHMain.cfg.getInt("SuperHubCommandOverride./lightning") == 1)) {
        e.setMessage("/sh lightning");
      }
      // "/msg" and "/message" anywhere in the text become "/sh msg", keeping the arguments after
      // them.
      if (((e.getMessage().contains("/msg")) || (e.getMessage().contains("/message"))) && (SHMain.cfg.getInt("SuperHubCommandOverride./msg") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/msg")) {
          temp = temp.replaceAll("/msg", "/sh msg");
        }
        if (temp.contains("/message")) {
          temp = temp.replaceAll("/message", "/sh msg");
        }
        e.setMessage(temp);
      }
      // Only the exact text "/clear" is rewritten to clear the sender's own inventory.
      if ((e.getMessage().equals("/clear")) && (SHMain.cfg.getInt("SuperHubCommandOverride./clear") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/clear")) {
          temp = temp.replaceAll("/clear", "/sh clearinv self");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().equals("/website")) && (SHMain.cfg.getInt("SuperHubCommandOverride./website") == 1)) {
        e.setCancelled(true);
        // The configured /website text is broadcast to every online player, not only to the
        // sender.
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("/website")));
        return;
        
      }
      
      // Removing "/say" leaves the leading space, so "/say hi" puts " hi" into %msg%; the result
      // is broadcast without colour translation.
      if ((e.getMessage().startsWith("/say")) && (SHMain.cfg.getInt("SuperHubCommandOverride./say") == 1)) {
        if (p.hasPermission(SHMain.permcfg.getString("/say"))) {
          String temp = e.getMessage();
          if (temp.contains("/say")) {
            temp = temp.replaceAll("/say", "");
          }
          String custom = SHMain.langcfg.getString("/SayFormat");
          if (custom.contains("%msg%")) {
            custom = custom.replace("%msg%", temp);
          }
          Bukkit.broadcastMessage(custom);
          e.setCancelled(true);
          return;
        } else {
          p.sendMessage("§4Sorry, you do not have permission to use that command");
          e.setCancelled(true);
          return;
        }
      }
      if ((e.getMessage().contains("/mute")) && (SHMain.cfg.getInt("SuperHubCommandOverride./mute") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/mute")) {
          temp = temp.replaceAll("/mute", "/sh mute");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/me")) && (SHMain.cfg.getInt("SuperHubCommandOverride./me") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/me")) {
          temp = temp.replaceAll("/me", "/sh me");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().equalsIgnoreCase("/home")) && (SHMain.cfg.getInt("SuperHubCommandOverride./home") == 1)) {
        e.setMessage("/hub");
      }
      // Any text containing "/warp" becomes "/sh list", and its arguments are dropped.
      if ((e.getMessage().contains("/warp")) && (SHMain.cfg.getInt("SuperHubCommandOverride./warp") == 1)) {
        e.setMessage("/sh list");
      }
      if ((e.getMessage().startsWith("/nick")) && (SHMain.cfg.getInt("SuperHubCommandOverride./nick") == 1)) {
        String temp = e.getMessage();
        // "/nickname" also contains "/nick", so the short form is rewritten only when the long
        // form is absent.
        if (temp.contains("/nick") && !temp.contains("/nickname")) {
          temp = temp.replaceAll("/nick", "/sh nickname");
          e.setMessage(temp);
          return;
        }
        if (temp.contains("/nickname")) {
          temp = temp.replaceAll("/nickname", "/sh nickname");
          e.setMessage(temp);
          return;
        }
      }
      // "/sh staff" and "/hat" are rewritten whatever the override settings say.
      if (e.getMessage().contains("/sh staff")) {
        String temp = e.getMessage();
        if (temp.contains("/sh staff")) {
          temp = temp.replaceAll("/sh staff", "/staff");
        }
        e.setMessage(temp);
        return;
      }
      if (e.getMessage().contains("/hat")) {
        String temp = e.getMessage();
        if (temp.contains("/hat")) {
          temp = temp.replaceAll("/hat", "/sh hat");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/speed")) && (SHMain.cfg.getInt("SuperHubCommandOverride./speed") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/speed")) {
          temp = temp.replaceAll("/speed", "/sh speed");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/god")) && (SHMain.cfg.getInt("SuperHubCommandOverride./god") == 1)) {
        // "/god" becomes "/sh damage" with the sender's name, and any arguments are dropped.
        e.setMessage("/sh damage " + p.getName());
      }
      if ((e.getMessage().startsWith("/feed")) && (SHMain.cfg.getInt("SuperHubCommandOverride./feed") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/feed")) {
          temp = temp.replaceAll("/feed", "/sh feed");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/heal")) && (SHMain.cfg.getInt("SuperHubCommandOverride./heal") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/heal")) {
          temp = temp.replaceAll("/heal", "/sh heal");
        }
        e.setMessage(temp);
        return;
      }
      // "/gm 1" becomes "/sh gamemode 1"; "/gamemode" does not contain "/gm", so the two
      // replacements never touch the same text.
      if ((e.getMessage().startsWith("/gamemode")) || (e.getMessage().startsWith("/gm")))
        if (SHMain.cfg.getInt("SuperHubCommandOverride./gamemode") == 1) {
          String temp = e.getMessage();
          if (temp.contains("/gm")) {
            temp = temp.replaceAll("/gm", "/sh gamemode");
          }
          if (temp.contains("/gamemode")) {
            temp = temp.replaceAll("/gamemode", "/sh gamemode");
          }
          e.setMessage(temp);
          return;
        }
      if ((e.getMessage().startsWith("/broadcast")) && (SHMain.cfg.getInt("SuperHubCommandOverride./broadcast") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/broadcast")) {
          temp = temp.replaceAll("/broadcast", "/sh broadcast");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/world")) && (SHMain.cfg.getInt("SuperHubCommandOverride./world") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/world")) {
          temp = temp.replaceAll("/world", "/sh world");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/kickall")) && (SHMain.cfg.getInt("SuperHubCommandOverride./kickall") == 1)) {
        // "/kickall" and "/top" are replaced outright, arguments included.
        e.setMessage("/superkick");
      }
      if ((e.getMessage().startsWith("/top")) && (SHMain.cfg.getInt("SuperHubCommandOverride./top") == 1)) {
        e.setMessage("/sh top");
      }
      if ((e.getMessage().startsWith("/fly")) && (SHMain.cfg.getInt("SuperHubCommandOverride./fly") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/fly")) {
          temp = temp.replaceAll("/fly", "/sh fly");
        }
        e.setMessage(temp);
        return;
      }
      if ((e.getMessage().startsWith("/clearchat")) && (SHMain.cfg.getInt("SuperHubCommandOverride./clearchat") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/clearchat")) {
          temp = temp.replaceAll("/clearchat", "/sh cc");
        }
        e.setMessage(temp);
        return;
      }
      
      if (((e.getMessage().startsWith("/wb")) || (e.getMessage().startsWith("/workbench"))) && (SHMain.cfg.getInt("SuperHubCommandOverride./workbench") == 1)) {
        e.setCancelled(true);
        if (!p.hasPermission(SHMain.permcfg.getString("/workbench"))) {
          p.sendMessage("§4Sorry, you do not have permission to use that command");
        }
        
        else {
          // A null location with force true opens a crafting screen without a real workbench
          // block; the enchanter below works the same way.
          p.openWorkbench(null, true);
        }
      }
      else if ((e.getMessage().equalsIgnoreCase("/enchanter")) && (SHMain.cfg.getInt("SuperHubCommandOverride./enchanter") == 1)) {
        e.setCancelled(true);
        if (!p.hasPermission(SHMain.permcfg.getString("/enchanter"))) {
          p.sendMessage("§4Sorry, you do not have permission to use that command");
        }
        
        else {
          p.openEnchanting(null, true);
        }
      }
      else if ((e.getMessage().equalsIgnoreCase("/clean")) && (SHMain.cfg.getInt("SuperHubCommandOverride./clean") == 1)) {
        e.setMessage("/sh clean");
      }
      else if ((e.getMessage().equalsIgnoreCase("/enderchest")) && (SHMain.cfg.getInt("SuperHubCommandOverride./enderchest") == 1)) {
        e.setCancelled(true);
        if (!p.hasPermission(SHMain.permcfg.getString("/enderchest"))) {
          p.sendMessage("§4Sorry, you do not have permission to use that command");
        }
        
        else {
          p.openInventory(p.getEnderChest());
        }
      }
    }
  }

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entitydamagebyentityev(EntityDamageByEntityEvent e) {

		if (MasterCancel(e.getEntity().getWorld())) {

			return;

		}

		// Damage dealt by any pet is cancelled, whoever the target is.
		if (HubItems.pets.containsValue(e.getDamager())) {

			e.setCancelled(true);
			return;

		}

		if (SHMain.debug == true) {

			Bukkit.broadcast(SHMain.errors + "§7 PVP Event",
					SHMain.permcfg.getString("DebugMessages"));

		}

		// Damage to anything other than a player
		if (!(e.getEntity() instanceof Player)) {

			// Cancels the damage if Pvp is off in this world or override is
			// on
			if ((SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Pvp") == 0)
					|| (SHMain.override == true)) {

				e.setCancelled(true);

			}
			return;

		} else {

			// Only direct player-on-player hits go further; an arrow or other projectile as
			// damager leaves the event unchanged.
			if (e.getEntity() instanceof Player
					&& e.getDamager() instanceof Player) {

				final Player p = (Player) e.getEntity();

				// A world with no section in cfg leaves PvP to other plugins.
				if (SHMain.cfg.get(p.getWorld().getName()) == null) {

					return;
				}

				Player p2 = (Player) e.getDamager(); // Attacker or Damager

				// Kicker
				if (p2.getItemInHand().getType()
						.equals(
								Material.getMaterial(SHMain.itemcfg
										.getString("Kicker.Item")))
						&& p.getItemInHand().getType()
								.equals(
										Material.getMaterial(SHMain.itemcfg
												.getString("Kicker.Item")))) {
					if (HubItems.kicking.contains(p.getName())
							&& HubItems.kicking.contains(p2.getName())) {

						// Ops cannot be kicked unless FunForOPs is non-zero. The attacker gets a
						// message and a sound, and no kick happens.
						if ((p.isOp()) && SHMain.cfg.getInt("FunForOPs") == 0) {

							p2.sendMessage(ChatColor.DARK_RED + "Sorry"
									+ ChatColor.GRAY
									+ ", you cannot Kick an OP");

							p2.playSound(p2.getLocation(),
									Sound.BLAZE_HIT, 1, 0);

						} else {

							// Checking if they can kick another person in
							// Cooldown

							if (HubItems.canKickAgain(p2)) {

								// Check if this person was just kicked by this
								// person.
								if (HubItems.canbeKickedAgain(p, p2)) {

									// recording the time of this kick
									HubItems.lastdidkick.put(p2.getUniqueId(), System.currentTimeMillis());

									p2.playSound(p2.getLocation(),
											Sound.BLAZE_HIT, 1, 0);
									p.playSound(p.getLocation(),
											Sound.GHAST_SCREAM, 1, 0);
									p.getWorld().strikeLightningEffect(
											p2.getLocation());

									String kick = ChatColor
											.translateAlternateColorCodes(
													'&',
													SHMain.itemcfg
															.getString("Kicker.KickMessage"));
									// The kick message's %player% is the kicker's name and %world%
									// the kicker's world.
									if (kick.contains("%player%")) {
										kick = kick
												.replaceAll("%player%",
														p2.getName());
									}
									if (kick.contains("%world%")) {
										kick = kick
												.replaceAll("%world%",
														p2.getWorld().getName());
									}
									// kickPlayer disconnects the target, showing the filled-in
									// message.
									p.kickPlayer(kick);
									p2.sendMessage("§cYou kicked §a"
											+ p.getName());
									// The attacker's kick count is stored under KICKER.Kicks and
									// saved at once.
									if (SHMain.itemcfg.get("KICKER.Kicks."
											+ p2.getName()) == null) {
										SHMain.itemcfg.set("KICKER.Kicks."
												+ p2.getName(), 1);
									} else {
										SHMain.itemcfg.set("KICKER.Kicks."
												+ p2.getName(), SHMain.itemcfg
												.getInt("KICKER.Kicks."
														+ p2.getName()) + 1);

									}

									SHMain.itemcfg.saveConfig();

								}

							}

						}

						// Kicker hits between two kickers return here even when the cooldown
						// blocks the kick. The hit then reaches neither the Brawler branch nor the
						// Pvp check below, so its damage is cancelled here where Pvp is off.
						if (SHMain.cfg.getInt(p.getWorld().getName() + ".Pvp") == 0 || SHMain.override) e.setCancelled(true);
						return;
					}

				}

				// Brawler

				if (p2.getItemInHand().getType()
						.equals(
								Material.getMaterial(SHMain.itemcfg
										.getString("Brawler.Item")))
						&& p.getItemInHand().getType()
								.equals(
										Material.getMaterial(SHMain.itemcfg
												.getString("Brawler.Item")))) {

					// Brawl rules apply when both hold the configured Brawler.Item type and both
					// are in brawl mode.
					if (HubItems.brawling.contains(p.getName())
							&& HubItems.brawling.contains(p2.getName())) {

						// The duel ends when the target already has under 3 health before this
						// hit lands, or when this hit would kill them. BrawlerPvpingDeathEvent
						// then picks the outcome: 2 sends
						// them to their world's JoinPos, 1 to HUB.MAINHUB, 3 to their world's
						// brawl respawn, and 0 gives a real death. Any other value does nothing
						// here, yet still reaches the return below.
						if (p.getHealth() < 3 || e.getDamage() >= p.getHealth()) {

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 2) {

								// Each ending credits the attacker with a kill under Brawler.Kills
								// and saves it at once.
								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();

								// The loser is healed to full. When JoinPos is missing the event
								// is not cancelled, so this hit still lands on the refilled
								// health; with 20 maximum health and a 5 damage hit they end at
								// 15.
								p.setHealth(p.getMaxHealth());

								// LosePvpSwordIfDiePvping 1 stores a LoseSword flag for the loser,
								// which stops the respawn handler from giving the sword back.
								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}

								p.sendMessage("§cYou were killed by §a"
										+ p2.getName());
								p2.sendMessage("§cYou killed §a"
										+ p.getName());

								// The coordinates are read under the JoinPos world's own name, so
								// for a JoinPos pointing at another world, that world's JoinPos
								// entry supplies x, y and z.
								if (SHMain.warpcfg.getString(p.getWorld()
										.getName() + ".JoinPos") != null) {

									World w = Bukkit
											.getServer()
											.getWorld(
													SHMain.warpcfg
															.getString(p
																	.getWorld()
																	.getName()
																	+ ".JoinPos.world"));
									double x = SHMain.warpcfg.getDouble(w
											.getName() + ".JoinPos.x");
									double y = SHMain.warpcfg.getDouble(w
											.getName() + ".JoinPos.y");
									double z = SHMain.warpcfg.getDouble(w
											.getName() + ".JoinPos.z");
									int ya = SHMain.warpcfg.getInt(w.getName()
											+ ".JoinPos.yaw");
									int pi = SHMain.warpcfg.getInt(w.getName()
											+ ".JoinPos.pitch");
									Location newl = new Location(w, x, y, z,
											ya, pi);
									p.teleport(newl);

									e.setCancelled(true);

								}

								return;

							}

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 1) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();

								p.setHealth(p.getMaxHealth());
								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}

								p.sendMessage("§cYou were killed by §a"
										+ p2.getName());
								p2.sendMessage("§cYou killed §a"
										+ p.getName());

								// Mode 1 sends the loser to the main hub and cancels the hit only
								// when a hub world is set.
								if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {

									World w = Bukkit.getServer().getWorld(
											SHMain.warpcfg
													.getString("HUB.MAINHUB.world"));
									double x = SHMain.warpcfg
											.getDouble("HUB.MAINHUB.x");
									double y = SHMain.warpcfg
											.getDouble("HUB.MAINHUB.y");
									double z = SHMain.warpcfg
											.getDouble("HUB.MAINHUB.z");

									int ya = SHMain.warpcfg
											.getInt("HUB.MAINHUB.yaw");
									int pi = SHMain.warpcfg
											.getInt("HUB.MAINHUB.pitch");

									Location newl = new Location(w, x, y, z,
											ya, pi);

									p.teleport(newl);

									e.setCancelled(true);

								}

								return;

							}

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 3) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();

								p.setHealth(p.getMaxHealth());

								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}

								p.sendMessage("§cYou were killed by §a"
										+ p2.getName());
								p2.sendMessage("§cYou killed §a"
										+ p.getName());

								// Mode 3 reads the world's BrawlRespawnPos, again taking the
								// coordinates under that target world's name.
								if (SHMain.warpcfg.getString(p.getWorld()
										.getName() + ".BrawlRespawnPos") != null) {

									World w = Bukkit
											.getServer()
											.getWorld(
													SHMain.warpcfg
															.getString(p
																	.getWorld()
																	.getName()
																	+ ".BrawlRespawnPos.world"));
									double x = SHMain.warpcfg.getDouble(w
											.getName() + ".BrawlRespawnPos.x");
									double y = SHMain.warpcfg.getDouble(w
											.getName() + ".BrawlRespawnPos.y");
									double z = SHMain.warpcfg.getDouble(w
											.getName() + ".BrawlRespawnPos.z");
									int ya = SHMain.warpcfg.getInt(w.getName()
											+ ".BrawlRespawnPos.yaw");
									int pi = SHMain.warpcfg.getInt(w.getName()
											+ ".BrawlRespawnPos.pitch");
									Location newl = new Location(w, x, y, z,
											ya, pi);
									p.teleport(newl);

									e.setCancelled(true);

								}

								return;

							}

							if (SHMain.itemcfg.getInt("BrawlerPvpingDeathEvent") == 0) {

								if (SHMain.itemcfg.get("Brawler.Kills."
										+ p2.getName()) == null) {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(), 1);

								} else {

									SHMain.itemcfg.set("Brawler.Kills."
											+ p2.getName(),
											SHMain.itemcfg
													.getInt("Brawler.Kills."
															+ p2.getName()) + 1);

								}

								SHMain.itemcfg.saveConfig();
								if (SHMain.itemcfg
										.getInt("LosePvpSwordIfDiePvping") == 1) {
									SHMain.itemcfg
											.set(p.getWorld().getName()
													+ ".Brawler.LoseSword."
													+ p.getName(), 1);
									SHMain.itemcfg.saveConfig();

									HubItems.RemoveBrawler2(p);
								} else {
									HubItems.RemoveBrawler(p);
								}
								// Mode 0 clears the loser's inventory before killing them, so the
								// death handler sees no items to drop.
								p.getInventory().clear();
								p.setHealth(0);

								p.sendMessage("§cYou were killed by §a"
										+ p2.getName());
								p2.sendMessage("§cYou killed §a"
										+ p.getName());

							}

						}

						// Brawl hits return here even when the duel goes on, so the Pvp setting
						// below never applies between two brawlers.
						return;
					}

				}

				// Cancels pvp if it is off in this world or override is on
				if (((SHMain.cfg.getInt(p.getWorld().getName() + ".Pvp") == 0) || SHMain.override)) {

					// If the attacker has bypass pvp permission or is op return to
					// avoid cancellation.
					if (p2.isOp()
							|| p2.hasPermission(SHMain.permcfg
									.getString("Pvp bypass"))) {

						return;

					}

					e.setCancelled(true);

				}

			}

		}

	}

	@EventHandler
	public void Playerinteractentityev(PlayerInteractEntityEvent e) {

		if (MasterCancel(e.getPlayer().getWorld())) {

			return;

		}

		Player p = e.getPlayer();

		if (SHMain.debug == true) {

			Bukkit.broadcast(SHMain.errors
					+ "§7 Player Interact Entity Event",
					SHMain.permcfg.getString("DebugMessages"));

		}

		// A player who owns a pet and lacks the PetMenu permission is stopped here only when
		// right-clicking that pet.
		if (HubItems.pets.containsKey(p)) {

			// Without the PetMenu permission the player gets a message and the event is not
			// cancelled.
			if (!p.hasPermission(SHMain.permcfg
					.getString("PetMenu")) && e.getRightClicked().equals(HubItems.pets.get(p))) {

				p.sendMessage("§4Sorry, you do not have permission to use the Pet Menu");
				return;

			}

			Entity en = HubItems.pets.get(p);

			if (e.getRightClicked()
					.equals(en)) {

				e.setCancelled(true);

				// CreatePetMenu rebuilds the shared pet menu for this player before it opens.
				HubItems.CreatePetMenu(p);
				p.openInventory(HubItems.petMenu);

				return;

			}

		}

		if (e.getRightClicked() instanceof Player) {
			Player p2 = (Player) e.getRightClicked();

			// Right-click kicking mirrors the damage handler with the roles reversed: p is the
			// kicker and p2 the target.
			if (p.getItemInHand().getType() == Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item"))
					&& p2.getItemInHand().getType() == Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item"))) {

				if (HubItems.kicking.contains(p.getName())
						&& HubItems.kicking.contains(p2.getName())) {

					if ((p2.isOp()) && SHMain.cfg.getInt("FunForOPs") == 0) {

						p.sendMessage(ChatColor.DARK_RED + "Sorry" + ChatColor.GRAY
								+ ", you cannot Kick an OP");

						p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1, 0);

					} else {

						// Checking if they can kick another person in Cooldown

						if (HubItems.canKickAgain(p)) {

							// Check if this person was just kicked by this
							// person.
							if (HubItems.canbeKickedAgain(p2, p)) {

								// recording the time of this kick
								HubItems.lastdidkick.put(p.getUniqueId(),System.currentTimeMillis());

								p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1, 0);
								p2.playSound(p2.getLocation(),Sound.GHAST_SCREAM, 1, 0);
								p2.getWorld().strikeLightningEffect(p2.getLocation());

								String kick = ChatColor
										.translateAlternateColorCodes(
												'&',
												SHMain.itemcfg
														.getString("Kicker.KickMessage"));
								if (kick.contains("%player%")) {
									kick = kick.replaceAll("%player%",
											p.getName());
								}
								if (kick.contains("%world%")) {
									kick = kick.replaceAll("%world%",
											p.getWorld().getName());
								}
								p2.kickPlayer(kick);
								p.sendMessage("§cYou kicked §a"
										+ p2.getName());

								if (SHMain.itemcfg.get("KICKER.Kicks."
										+ p.getName()) == null) {

									SHMain.itemcfg.set("KICKER.Kicks."
											+ p.getName(), 1);
								} else {

									SHMain.itemcfg.set("KICKER.Kicks."
											+ p.getName(), SHMain.itemcfg
											.getInt("KICKER.Kicks."
													+ p.getName()) + 1);
								}

								SHMain.itemcfg.saveConfig();

							}

						}

					}

					return;
				}

			}
		}

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playerteleportev(PlayerTeleportEvent e) {

		if (MasterCancel(e.getPlayer().getWorld())) {

			return;

		}

		Player p = e.getPlayer();

		if (HubItems.pets.containsKey(p)) {

			// Only the X axis is compared, and the difference is truncated to an int. For example,
			// a pet at x=105.7 and a destination at x=80.2 gives 25, which is over 20, so the pet
			// is replaced.
			int dist = (int) (HubItems.pets.get(p).getLocation().getX() - e.getTo().getX());

			// Taking the absolute value makes a move in either X direction count the same.
			if (dist < 0) {

				dist = dist * -1;

			}

			if (dist <= 20) {

				return;

			} else {

				if (HubItems.pets.containsKey(p)) {
					// The old pet is removed before the new one is spawned, so the player never
					// has two.
					HubItems.pets.get(p).remove();
					HubItems.pets.remove(p);
				}

				// Bukkit fires this event before the move, so p.getWorld() here is still the world
				// the player is leaving. The pet entry is read from petcfg under "<world>.<player
				// name>", and the pet comes at the destination.
				PetHandler.petUnite2(SHMain.petcfg.getString(p.getWorld().getName() + "."
						+ p.getName()), p, e.getTo());

			}

		}

	}

	/*
	 * Most handlers below return early when MasterCancel is true for the event's world. Otherwise
	 * they read per-world keys named "<world>.<Key>", where 0 cancels and SHMain.override cancels
	 * regardless.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void Playerquitev(PlayerQuitEvent e) throws Exception {
		final Player p = e.getPlayer();
		// Disguise removal and quit messages run before the MasterCancel check, so they apply in
		// every world.
		if(SHMain.itemcfg.getInt("RemoveDisguiseOnQuit") == 1) {
			if(HubItems.disguise.containsKey(p)) {
				// valueOf throws if the stored name is not an EntityDisguise constant; nothing
				// here catches it.
				new MyDisguise(p, EntityDisguise.valueOf(HubItems.disguise.get(p)), p.getName()).removeDisguise(p);
				HubItems.disguise.remove(p);
			}
		}
		// ShowQuitMessage 0 blanks the quit line, 2 uses QuitMessage with placeholders filled, and
		// any other value keeps the default.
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
		// && binds before ||, so the pet record is cleared when it exists without a live pet, or
		// in any case where ReGivePetsOnLogin is 0.
		if(SHMain.petcfg.get(p.getWorld().getName() + "." + p.getName()) != null && HubItems.pets.containsKey(p) == false ||
		   SHMain.petcfg.getInt(p.getWorld().getName() + ".ReGivePetsOnLogin") == 0) {
			SHMain.petcfg.set(p.getWorld().getName() + "." + p.getName(), null);
			SHMain.petcfg.saveConfig();
		}
		// The type name is saved before the entity is removed, so the record survives the despawn.
		// A pet of a type not listed here, or one not saved, is removed below without a record.
		if(HubItems.pets.containsKey(p) && SHMain.petcfg.getInt(p.getWorld().getName() + ".ReGivePetsOnLogin") == 1) {
			Entity en = HubItems.pets.get(p);
			// The type names written here are the names PetHandler.petUnite2 receives at login;
			// MushroomCow is saved as "MooshroomCow".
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
		// A pet still stored after the type checks is removed with no record kept.
		if(HubItems.pets.containsKey(p)) {
			HubItems.pets.get(p).remove();
			HubItems.pets.remove(p);
		}
				// Quitting clears the name from set1 to set4, and the join handler puts it back
				// into set1.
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
				// TurnStackerOffOnQuit 1 takes the name out of Stacker.stacktrue.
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
		// Override cancels every fade; the checks below may cancel the same event again.
		if(SHMain.override) {
			e.setCancelled(true);
			if(SHMain.debug)
				Bukkit.broadcast(SHMain.errors + "§7 Block Fade Event", SHMain.permcfg.getString("DebugMessages"));
		}
		// IceMelt only covers ice, snow and snow blocks, and FireNeverDies below covers fire; other
		// fading blocks pass unless override is set.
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
		// IceFreeze 0 cancels every BlockFormEvent in the world, not only ice forming.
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
		// FireConsume 0 or override stops fire from destroying blocks.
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
		// BlockSpreadEvent also covers grass, mycelium and mushrooms spreading, so FireSpread 0
		// stops those as well.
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
		// FireIgnite 0 or override stops every kind of ignition in the world.
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".FireIgnite") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Block Ignite Event Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
		if(e.getIgnitingEntity() != null) {
			// Fire started by an entity named with "pp", the ridden pets' fireballs, is always
			// cancelled.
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
		// BlockFromToEvent also fires when a dragon egg teleports, so LiquidFlow 0 stops that too.
		if(SHMain.cfg.getInt(e.getBlock().getWorld().getName() + ".LiquidFlow") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Block Flow Event Prevented", SHMain.permcfg.getString("DebugMessages"));

		}
		// ClickableEnderDragonEgg 0 or override keeps a dragon egg from teleporting when clicked.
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
		// Grow 0 or override stops crops and other plants growing.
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
		// Decay 0 or override keeps leaves from decaying.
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
		// Paintings and item frames follow the same Breaking key that block breaking uses.
		if(SHMain.cfg.getInt(e.getEntity().getWorld().getName() + ".Breaking") == 0 ||
				SHMain.override) {
				e.setCancelled(true);
				if(SHMain.debug)
					Bukkit.broadcast(SHMain.errors + "§7 Painting Break Prevented", SHMain.permcfg.getString("DebugMessages"));
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Entityteleportev(EntityTeleportEvent e) {
		// No MasterCancel check here, so in every world a pet with no rider cannot teleport by
		// itself, while a pet carrying a passenger can.
		if(HubItems.pets.containsValue(e.getEntity()) && e.getEntity().getPassenger() == null) {
			e.setCancelled(true);
		}
	}
}
