/*
 * Handles the hub, games, lobby, market and shop commands for players by teleporting them to
 * locations stored in main.locconfig, under keys built from the command name and an optional
 * argument. With no argument the target is the command's MAIN entry, for example HUB.MAINHUB for
 * /hub. With one argument the target is COMMAND.ARG. Each path checks permissions, the world list
 * and the Teleporting switch, then teleports the player at once or through a task delayed by
 * TeleportDelay, and may clear the inventory. msg and msg2 build the arrival text into the shared
 * static custom field, which callers read right after calling them, and del sends the delay
 * notice.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Serves as executor for several command names, and all branching depends on cmd.getName() and
 * args.length.
 */
public class teleport implements CommandExecutor{

	/**
	 * Holds the last warp message built by msg or msg2; it is static, so every instance shares it,
	 * and each call overwrites it.
	 */
	static String custom;

	/**
	 * Holds the last delay notice built by del, and is static like custom.
	 */
	static String delay;
	/**
	 * Sends WarpDelayMessage from the language config with & colour codes translated and %delay%
	 * replaced by the TeleportDelay integer, so a setting of 3 turns "in %delay%s" into "in 3s".
	 */
	public void del(Player player){
		delay = ChatColor.translateAlternateColorCodes('&', main.languageconfig.getString("WarpDelayMessage"));	
		if(delay.contains("%delay%")){
			delay = delay.replaceAll("%delay%", ""+main.config.getInt("TeleportDelay"));
		}
		player.sendMessage(delay);
	}	
	
	
	/**
	 * Builds the arrival text for a no-argument warp from WarpMessage.<WARP>, for example
	 * WarpMessage.HUB for /hub. It fills %player% with the player name and %world% with the world
	 * the player is in when this runs, then stores the text in custom and also returns it.
	 */
	public String msg(Player player, String warp){
		warp = warp.toUpperCase();
		custom = ChatColor.translateAlternateColorCodes('&', main.languageconfig.getString("WarpMessage."+warp));	
		if(custom.contains("%player%")){
			custom = custom.replaceAll("%player%", player.getName());
		}
		if(custom.contains("%world%")){
			custom = custom.replaceAll("%world%", player.getWorld().getName());
		}
		return custom;
	}
	
	
	/**
	 * Works like msg but for an argument warp: it reads WarpMessage.CUSTOM<WARP>, so /hub spawn
	 * reads WarpMessage.CUSTOMHUB, and it also fills %name% with the upper-cased argument, which
	 * is SPAWN in that example.
	 */
	public String msg2(Player player, String warp, String name){
		warp = warp.toUpperCase();
		name = name.toUpperCase();
		custom = ChatColor.translateAlternateColorCodes('&', main.languageconfig.getString("WarpMessage.CUSTOM"+warp));	
		if(custom.contains("%player%")){
			custom = custom.replaceAll("%player%", player.getName());
		}
		if(custom.contains("%world%")){
			custom = custom.replaceAll("%world%", player.getWorld().getName());
		}
		if(custom.contains("%name%")){
			custom = custom.replaceAll("%name%", name);
		}
		
		return custom;
	}
	
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
	if (sender instanceof Player) {
		Player player = (Player) sender;
	if (cmd.getName().equalsIgnoreCase("hub") || cmd.getName().equalsIgnoreCase("games")
			|| cmd.getName().equalsIgnoreCase("lobby") ||cmd.getName().equalsIgnoreCase("market") || cmd.getName().equalsIgnoreCase("shop")){
		
		// When main.override is set, only ops with shub.teleportb get past this check; otherwise
		// everyone does.
		if (main.override == false || (player.isOp() == true && player.hasPermission("shub.teleportb"))) {
			
		// With no argument, the player is sent to the command's main destination.
		if(args.length < 1){
			// When /LobbySendsToHub is 1, /lobby is rerun as /hub by making the player chat it, so
			// the hub rules apply instead.
			if(main.config.getInt("/LobbySendsToHub") == 1 && cmd.getName().equalsIgnoreCase("lobby")){
				player.chat("/hub");
				return true;
			}
			
			// Requires shub.<command>.main.use, for example shub.shop.main.use; without it the
			// player gets the denial message.
			if (player.hasPermission("shub."+cmd.getName().toLowerCase()+".main.use")){
				
			// When /HubSendsToBungeeServer is 1, any of these commands forwards the player by
			// chatting /server with the BungeeServer name, and nothing is teleported locally.
			if (main.config.getInt("/HubSendsToBungeeServer") == 1){
				player.chat("/server "+main.config.getString("BungeeServer"));
				return true;
			}
			
			// Non-hub commands that have a main entry, such as SHOP.MAINSHOP for /shop, are
			// handled here and always return inside this block; /hub and commands without a main
			// entry go on to the next block.
			if (!cmd.getName().equalsIgnoreCase("hub") && main.locconfig.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()) != null){
				
				// The stored world name must appear in main.worldlist before it is looked up, so a
				// destination in an unlisted world is refused here.
				if(!main.worldlist.contains(main.locconfig.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"))){
					player.sendMessage(main.NotFound+"§7 Destination's World non-existant. Please try to load it or edit the config");
					player.playSound(player.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
					return true;
				}
					
			World world = Bukkit.getServer().getWorld(main.locconfig.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"));
			// The coordinates are final so the delayed Runnable below can capture them, and yaw
			// and pitch are read as whole numbers.
			final double x = main.locconfig.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".x");
			final double y = main.locconfig.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".y");
			final double z = main.locconfig.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".z");
			final int  yaw = main.locconfig.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".yaw");
			final int  pitch = main.locconfig.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".pitch");

			// The empty branch means the teleport is allowed: it passes when Teleporting is 1 or
			// the player has shub.teleportb, and otherwise it is refused before anything is
			// scheduled.
			if (main.config.getInt("Teleporting") == 1 || player.hasPermission("shub.teleportb") == true){
			
			}else{
				player.sendMessage(main.Errors+"§7 Sorry, Teleporting is blocked");
				player.playSound(player.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
				return true;
			}
			
			// Players without shub.teleportdelayb wait TeleportDelay seconds, and in this branch
			// no delay notice is sent, unlike the /hub and argument paths.
			if (!player.hasPermission("shub.teleportdelayb")){
				// TeleportDelay is in seconds, the scheduler counts ticks
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
				    public void run() {
				    	player.teleport(new Location(world, x, y, z, yaw, pitch));
				    	main.es("teleport", player);
						main.ef("teleport", player);

				            // msg runs after the teleport, so %world% names the destination world,
				            // and the reply is then read from custom.
				            msg(player, cmd.getName()); 
							player.sendMessage(custom);

				    	// The inventory is cleared after arrival when ClearInvOn<COMMAND> is 1 or
				    	// the destination's own ClearInv is 1, unless the player has
				    	// shub.clearinvb.
				    	if ((main.config.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1 || main.config.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1) && !player.hasPermission("shub.clearinvb")){
							player.getInventory().clear();
						}
				    }
				}, main.config.getInt("TeleportDelay") * 20L);
				return true;
				
			}else{
				player.teleport(new Location(world, x, y, z, yaw, pitch));
				main.es("teleport", player);
				main.ef("teleport", player);

		            msg(player, cmd.getName()); 
					player.sendMessage(custom);
			
		    		if ((main.config.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1 || main.config.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1) && !player.hasPermission("shub.clearinvb")){
						player.getInventory().clear();
					}
			
			return true;
			
			}

			}
			
			// This block is reached for /hub, because every other command with a main entry
			// returned above; other commands without one fall through to the not-found message.
			if(main.locconfig.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()) != null){
				
				if(!main.worldlist.contains(main.locconfig.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"))){
					player.sendMessage(main.NotFound+"§7 Destination's World non-existant. Please try to load it or edit the config");
					player.playSound(player.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
					return true;
				}
					
			World world = Bukkit.getServer().getWorld(main.locconfig.getString(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".world"));
			final double x = main.locconfig.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".x");
			final double y = main.locconfig.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".y");
			final double z = main.locconfig.getDouble(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".z");
			final int  yaw = main.locconfig.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".yaw");
			final int  pitch = main.locconfig.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".pitch");

			if (main.config.getInt("Teleporting") == 1 || player.hasPermission("shub.teleportb") == true){
			
			}else{
				player.sendMessage(main.Errors+"§7 Sorry, Teleporting is blocked");
				player.playSound(player.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
				return true;
			}
			
			// del announces the wait first, and with TeleportDelay set to 3 the task runs 60 ticks
			// later.
			if (!player.hasPermission("shub.teleportdelayb")){
				del(player);
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
				    public void run() {
				    	// Here the inventory is cleared before the teleport, not after it as in
				    	// the non-hub path.
				    	if ((main.config.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1 || main.config.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1) && !player.hasPermission("shub.clearinvb")){
							player.getInventory().clear();
						}
				    	
				    	player.teleport(new Location(world, x, y, z, yaw, pitch));
				    	main.es("teleport", player);
						main.ef("teleport", player);
				    		
				            msg(player, cmd.getName()); 
							player.sendMessage(custom);
				    }
				}, main.config.getInt("TeleportDelay") * 20L);
				return true;
				
			}else{
						if ((main.config.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1 || main.config.getInt(cmd.getName().toUpperCase()+".MAIN"+cmd.getName().toUpperCase()+".ClearInv") == 1) && !player.hasPermission("shub.clearinvb")){
							player.getInventory().clear();
						}
					
					player.teleport(new Location(world, x, y, z, yaw, pitch));
					main.es("teleport", player);
					main.ef("teleport", player);

		            msg(player, cmd.getName()); 
					player.sendMessage(custom);
			
			return true;
			
			}

			}
				
			// No main entry exists for this command, for example SHOP.MAINSHOP is missing for
			// /shop.
			player.sendMessage(main.NotFound+"§7 Main §a"+cmd.getName().toUpperCase()+"§7 non-existant");
			player.playSound(player.getLocation(), Sound.GLASS, 1.0F, 0.0F);
				
			return true;
		
		}else{
			player.sendMessage("§4Sorry, you do not have permission to access this "+cmd.getName().toUpperCase());
			
			return true;
			}
		
		}else
		
		if(args.length == 1){
			// A first character of ? reruns /superhub to show the help text instead of warping.
			if(args[0].charAt(0) == '?') {
				player.chat("/superhub");
				player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
				
				return true;
			}
			if(main.config.getInt("/LobbySendsToHub") == 1 && cmd.getName().equalsIgnoreCase("lobby")){
				player.chat("/hub "+args[0]);
				return true;
			}
		// Requires both shub.<command><arg>.use, with no dot between command and argument
		// (shub.hubspawn.use for /hub spawn), and shub.use*.
		if(player.hasPermission("shub."+cmd.getName().toLowerCase()+args[0].toLowerCase()+".use") && player.hasPermission("shub.use*")){
			
		// The destination key is COMMAND.ARG, for example HUB.SPAWN, and the inventory rule reads
		// that entry's ClearInv child.
		if(main.locconfig.getString(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()) != null){
			
			if(!main.worldlist.contains(main.locconfig.getString(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".world"))){
				player.sendMessage(main.NotFound+"§7 Destination's World non-existant. Please try to load it or edit the config");
				player.playSound(player.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
				return true;
			}
				
		World world = Bukkit.getServer().getWorld(main.locconfig.getString(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".world"));
		final double x = main.locconfig.getDouble(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".x");
		final double y = main.locconfig.getDouble(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".y");
		final double z = main.locconfig.getDouble(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".z");
		final int  yaw = main.locconfig.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".yaw");
		final int  pitch = main.locconfig.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".pitch");

		if (main.config.getInt("Teleporting") == 1 || player.hasPermission("shub.teleportb") == true){
		
		}else{
			player.sendMessage(main.Errors+"§7 Sorry, Teleporting is blocked");
			player.playSound(player.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
			return true;
		}
		
		if (!player.hasPermission("shub.teleportdelayb")){
			
			del(player);
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
			    public void run() {
			    	
					if ((main.config.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1 || main.config.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".ClearInv")== 1) && !player.hasPermission("shub.clearinvb")){
						player.getInventory().clear();
					}

			    	player.teleport(new Location(world, x, y, z, yaw, pitch));
			    		
			            // msg2 runs after the teleport, so %world% is filled with the destination
			            // world's name.
			            msg2(player, cmd.getName(), args[0]); 
						player.sendMessage(custom);
			    		
				        main.es("teleport", player);
						main.ef("teleport", player);
			    }
			}, main.config.getInt("TeleportDelay") * 20L);

			return true;
			
		}else{
				if ((main.config.getInt("ClearInvOn"+cmd.getName().toUpperCase()) == 1 || main.config.getInt(cmd.getName().toUpperCase()+"."+args[0].toUpperCase()+".ClearInv")== 1) && !player.hasPermission("shub.clearinvb")){
					player.getInventory().clear();
				}

	            player.teleport(new Location(world, x, y, z, yaw, pitch));

	            msg2(player, cmd.getName(), args[0]); 
				player.sendMessage(custom);
				     
	            main.es("teleport", player);
				main.ef("teleport", player);
			
		return true;
		}
		}else{
			
			// No COMMAND.ARG entry, such as HUB.SPAWN, exists in the location config.
			player.sendMessage(main.NotFound+" §a"+cmd.getName().toUpperCase()+" "+args[0]+"§7 non-existant");
			player.playSound(player.getLocation(), Sound.GLASS, 1.0F, 0.0F);
			
		return true;
		}
		
		}else{
			player.sendMessage("§4Sorry, you do not have permission to access this "+cmd.getName().toUpperCase());
			
		return true;
		}
		
		}else{
			
			// Two or more arguments only show the short help.
			player.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
			player.sendMessage("§7- §a/"+cmd.getName().toLowerCase()+" ?§7 - Display Helpful Information");
			player.sendMessage("§7- §a/sh list§7 - Lists all destinations");
			player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1.0F, 0.0F);
			
			return true;
		}

		}else{
			// Reached when main.override is set and the player is not an op who also holds
			// shub.teleportb.
			player.sendMessage(main.Errors+"§7 SERVER TELEPORTING BLOCKED");
			player.playSound(player.getLocation(), Sound.ENDERMAN_SCREAM, 1.0F, 0.0F);
			
		return true;
		}
		
		}
	}
		
		// Reached by non-players, and by players whose command name is none of the five handled
		// above.
		sender.sendMessage("§5Sorry, you do not have permission to use that command");
		
		return true;
}

}
