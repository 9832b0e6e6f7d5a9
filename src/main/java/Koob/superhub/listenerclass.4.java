/*
 * Handles two player events for the hub plugin. On join, it sets the server-wide join message,
 * runs the configured join commands one second later, and resets health and food. It then sends
 * titles and a personal message, restores a saved nickname, and rebuilds the player's scoreboard.
 * In worlds that have a config section, it also applies inventory clearing, gamemode, the
 * double-jump flag and a teleport to the join point or main hub. On a flight toggle in a
 * double-jump world, it turns the double-tap of jump into a launch along the player's view.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class listenerclass implements Listener{

  double x = 0.0;
  double y = 0.0;
  double z = 0.0;

  @SuppressWarnings("deprecation")
@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
	  final Player p = e.getPlayer();
	  // ServerJoinMessage 0 blanks the broadcast and 2 replaces it with the language-file text;
	  // any other value leaves the server's default message in place.
	  if(main.config.getInt("ServerJoinMessage") == 0){
	      e.setJoinMessage("");
	       }
	      if(main.config.getInt("ServerJoinMessage") == 2){
	    	  String c = ChatColor.translateAlternateColorCodes('&', main.languageconfig.getString("ServerJoinMessage"));
		      if(c.contains("%player%")){
		    	  c = c.replaceAll("%player%", p.getName());
		      }
		      if(c.contains("%world%")){
		    	  c = c.replaceAll("%world%", p.getWorld().getName());
		      }
		      e.setJoinMessage(c);
		       }
		       if(main.config.getInt("JoinFireworks") == 1){
		    	    players.Firework(p.getWorld(), p);
		    	       }
	      
	      // The commands run on the main thread 20 ticks (about one second) after the join. The
	      // runnable reads the final p captured here, so the placeholders use the player's name
	      // and world at the time the task fires.
	      Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
			
			@Override
			public void run() {
				// Each command is skipped when its key is absent or set to the literal "none". The
				// console command runs with console rights, while the player command goes through
				// p.chat, so it runs only with the player's own permissions.
				if(main.config.get("ExecuteCommandOnPlayerJoin.ConsoleCommand") != null && !"none".equals(main.config.getString("ExecuteCommandOnPlayerJoin.ConsoleCommand"))){
					String a = ChatColor.translateAlternateColorCodes('&', main.config.getString("ExecuteCommandOnPlayerJoin.ConsoleCommand"));
					if(a.contains("%player%")){
				    	  a = a.replaceAll("%player%", p.getName());
				      }
				      if(a.contains("%world%")){
				    	  a = a.replaceAll("%world%", p.getWorld().getName());
				      }
				      Bukkit.dispatchCommand(main.plugin.getServer().getConsoleSender(), a);
				}
				if(main.config.get("ExecuteCommandOnPlayerJoin.PlayerCommand") != null && !"none".equals(main.config.getString("ExecuteCommandOnPlayerJoin.PlayerCommand"))){
					String b = ChatColor.translateAlternateColorCodes('&', main.config.getString("ExecuteCommandOnPlayerJoin.PlayerCommand"));
					if(b.contains("%player%")){
				    	  b = b.replaceAll("%player%", p.getName());
				      }
				      if(b.contains("%world%")){
				    	  b = b.replaceAll("%world%", p.getWorld().getName());
				      }
					p.chat(b);
				}
			}
		}, 20L);
	      
	      if(main.debug){
	    	  Bukkit.broadcast(main.Errors + "§7 Player Join Event", "shub.debug");
	      }
	      // When a world disables damage or hunger, the player arrives at full health with no
	      // fire, and food is set to 20, the vanilla maximum.
	      if(main.config.getInt(p.getWorld().getName() + ".Damage") == 0){
				p.setHealth(p.getMaxHealth());
				p.setFireTicks(0);
			}
			if(main.config.getInt(p.getWorld().getName() + ".Hunger") == 0){
				p.setFoodLevel(20);
			}
			// A name is added to set1 only if it is in none of the four sets, so a name that is
			// already in a set keeps that set.
			if(!(hubitems.set1.contains(p.getName())) && !(hubitems.set2.contains(p.getName())) && !(hubitems.set3.contains(p.getName())) && !(hubitems.set4.contains(p.getName()))){
				hubitems.set1.add(p.getName());
			}
			if(main.config.getInt("TitleJoinMessage") == 1){
		    	  String wlcm = main.languageconfig.getString("TitleJoinMessage");
		    	  if(wlcm.contains("%player%")){
		    		  wlcm = wlcm.replaceAll("%player%", p.getName());

		    	  }
		    	  if(wlcm.contains("%world%")){
		    		  wlcm = wlcm.replaceAll("%world%", p.getWorld().getName());
		    	  }
		    	  
		    	  String wlcm2 = main.languageconfig.getString("SubtitleJoinMessage");
		    	  if(wlcm2.contains("%player%")){
		    		  wlcm2 = wlcm2.replaceAll("%player%", p.getName());

		    	  }
		    	  if(wlcm2.contains("%world%")){
		    		  wlcm2 = wlcm2.replaceAll("%world%", p.getWorld().getName());

		    	  }
		    	  // The subtitle is sent before the title because the vanilla title command shows
		    	  // a stored subtitle only when the title itself is displayed.
		    	  Bukkit.dispatchCommand(main.plugin.getServer().getConsoleSender(), "title " + p.getName() + " subtitle " + wlcm2);
		    	  Bukkit.dispatchCommand(main.plugin.getServer().getConsoleSender(), "title " + p.getName() + " title " + wlcm);
		      }
			
			if(main.config.getInt("PlayerJoinMessage") == 1){
				String temp = ChatColor.translateAlternateColorCodes('&',  main.languageconfig.getString("PlayerJoinMessage"));
				  if(temp.contains("%player%")){
					  temp=temp.replaceAll("%player%", p.getName());
				  }
				p.sendMessage(temp);
			}
			
			  // A nickname is applied to both the chat display name and the tab-list name only
			  // when the ControlChat module is on. The trailing §f resets the colour for the text
			  // that follows.
			  if(main.chatconfig.get("NICKNAMES." + p.getName()) != null)
				  if(main.config.getInt("Modules.ControlChat") == 1){
					  p.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.chatconfig.getString("NICKNAMES." + p.getName())) + "§f");
					  p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', main.chatconfig.getString("NICKNAMES." + p.getName()))+ "§f");
				  }
		    		  
			// An existing scoreboard entry for this player is cleared first, so ScoreBoardCreate
			// always starts fresh.
			if(main.scoreboards.containsValue(p)){
				main.ClearScoreBoard(p);
			}
		    main.ScoreBoardCreate(p);
		    
			   // Everything below runs only for worlds with their own config section; other worlds
			   // stop after the scoreboard step.
			   if(main.config.get(p.getWorld().getName()) == null) return;
		
				if(main.config.getInt(p.getWorld().getName() + ".ClearInv") == 1 && !(p.hasPermission("shub.clearinvb"))){
					p.getInventory().clear();
				}
				
				p.updateInventory();
				hubitems.lastkicked.put(p.getUniqueId(), System.currentTimeMillis());
				// The default gamemode is skipped only for players who are both op and hold
				// shub.gamemodeb; a value other than 0, 1 or 2 leaves the gamemode unchanged.
				if(!(p.isOp()) || !(p.hasPermission("shub.gamemodeb"))){
					if(main.config.getInt("ChangeGamemodeOnWorldEnter") == 1){
						if(main.config.getInt(p.getWorld().getName() + ".DefaultGamemode")== 0) p.setGameMode(GameMode.SURVIVAL);
						if(main.config.getInt(p.getWorld().getName() + ".DefaultGamemode") == 1) p.setGameMode(GameMode.CREATIVE);
						if(main.config.getInt(p.getWorld().getName()+ ".DefaultGamemode")== 2) p.setGameMode(GameMode.ADVENTURE);
					}
				}
				
				if(main.config.getInt(p.getWorld().getName() + ".DoubleJump") == 0){
					   p.setAllowFlight(false);
					  }
				main.ef("join",p);
				main.es("join",p);

		
			   if(main.config.getInt("Modules.JoinTeleporting") == 1){
			    if(main.config.getInt(p.getWorld().getName() + ".Join") == 1){
			    	// When no join point is stored, only holders of shub.join get the setup hint.
			    	// For everyone else, the null check below simply skips the teleport.
			    	if(main.locconfig.getString(p.getWorld().getName() + ".JoinPos.world") == null){
			    		if(p.hasPermission("shub.join")){
			    	p.sendMessage(ChatColor.YELLOW +"No Join Pos has been Set. Please do" + ChatColor.AQUA + " /sh join set"); return;
			    		}
			    	}
			    if (main.locconfig.getString(p.getWorld().getName() + ".JoinPos.world") != null) {
				World w = Bukkit.getServer()
						.getWorld(main.locconfig.getString(p.getWorld().getName() + ".JoinPos.world"));
				double x = main.locconfig.getDouble(p.getWorld().getName() + ".JoinPos.x");
				double y = main.locconfig.getDouble(p.getWorld().getName() + ".JoinPos.y");
				double z = main.locconfig.getDouble(p.getWorld().getName() + ".JoinPos.z");
				// Yaw and pitch are read as whole numbers, so any fractional part of a stored
				// angle is lost.
				int ya = main.locconfig.getInt(p.getWorld().getName() + ".JoinPos.yaw");
				int pi = main.locconfig.getInt(p.getWorld().getName() + ".JoinPos.pitch");
				p.teleport(new Location(w, x, y, z, ya, pi));
			    } 

						}
			   else{
				   // Join value 2 sends the player to the single global MAINHUB location, which
				   // may lie in another world.
				   if(main.config.getInt(p.getWorld().getName() + ".Join") == 2){
				    	if(main.locconfig.getString( "HUB.MAINHUB.world") == null){
				    		if(p.hasPermission("shub.join")){
				    	p.sendMessage(ChatColor.YELLOW +"No MainHub has been Set. Please do" + ChatColor.AQUA + " /sh set hub"); return;
				    		}
				    	}
				    if (main.locconfig.getString("HUB.MAINHUB.world") != null) { 
				World w = Bukkit.getServer()
						.getWorld(main.locconfig.getString("HUB.MAINHUB.world"));
				double x = main.locconfig.getDouble("HUB.MAINHUB.x");
				double y = main.locconfig.getDouble("HUB.MAINHUB.y");
				double z = main.locconfig.getDouble("HUB.MAINHUB.z");
				int ya = main.locconfig.getInt("HUB.MAINHUB.yaw");
				int pi = main.locconfig.getInt("HUB.MAINHUB.pitch");
				p.teleport(new Location(w, x, y, z, ya, pi));
				   }
			   }
			  }
			}
			    
}
    
  
  /**
   * The event fires when a player double-taps jump while flight is allowed. Worlds without a
   * config section are ignored.
   */
  @EventHandler(priority = EventPriority.HIGHEST)
  public void onPlayerFly(PlayerToggleFlightEvent e) {
	  Player p = e.getPlayer();

	 if(main.config.get(p.getWorld().getName()) == null){
		 return;
	 }
	 if(main.debug){
		 Bukkit.broadcast(main.Errors + "§7 Player Flight Event", "shub.debug");
	 }
	 
	if(main.config.getInt(p.getWorld().getName() + ".DoubleJump") == 1){
	
	// When FunForOPs is 0, players with shub.fly and ops are exempt and keep normal flight. Any
	// other value applies the launch to everyone outside creative mode.
	if(!(p.hasPermission("shub.fly")) || main.config.getInt("FunForOPs") != 0){
	if(!(p.isOp()) || main.config.getInt("FunForOPs") != 0){
		if (!(p.getGameMode() == GameMode.CREATIVE)) {
			// Cancelling the event and then clearing allowFlight and flying keeps the player from
			// hovering. The velocity is the look direction scaled by DoubleJumpForce: a direction
			// of (0, 0.5, 0.87) with force 2 gives (0, 1, 1.74).
			e.setCancelled(true);
			p.setAllowFlight(false);
			p.setFlying(false);
			main.es("doublejump", p);
			p.setVelocity(
					   p.getLocation().getDirection()
					     .multiply(
					       main.config.getDouble(p.getWorld().getName() + ".DoubleJumpForce")));
			    

			
		return;
		
		}
		}
		}
		}
  }
}
