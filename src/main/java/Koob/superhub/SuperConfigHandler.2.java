package Koob.superhub;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class SuperConfigHandler 
{
	
		// Reloads the plugin's configuration files, clamps certain values, cleans up data for
		// ignored worlds, and refreshes the messages, modules, scoreboards and navigation menu
		// size for online players.
		@SuppressWarnings("unchecked")
		static void reloadconfigs()
	    {
			SHMain.cfg.reloadConfig();
			// If the key is absent, the previously loaded world list is kept.
			if(SHMain.cfg.get("IMPORTEDWORLDS")!=null)
			{
				//get list of worlds
				SHMain.worlds=(List<String>)SHMain.cfg.getList("IMPORTEDWORLDS");
			}
			
			for(World w:Bukkit.getWorlds())
			{
				
				//clamp force values to a maximum of 10
				if(SHMain.cfg.getInt(w.getName()+".DoubleJumpForce")>10)
				{
					// Only the upper bound is enforced. For example, 15 becomes 10, while negative
					// values pass unchanged.
					SHMain.cfg.set(w.getName()+".DoubleJumpForce", 10);
				}
				if(SHMain.cfg.getInt(w.getName()+".JumpPadForce")>10)
				{
					SHMain.cfg.set(w.getName()+".JumpPadForce", 10);
				}
				if(SHMain.cfg.getInt(w.getName()+".PistonPadForce")>10)
				{
					SHMain.cfg.set(w.getName()+".PistonPadForce", 10);
				}
				
				if(SHMain.cfg.getList("IGNOREDWORLDS").contains(w.getName()))
				{
					for(Player p2:Bukkit.getOnlinePlayers())
					{
						if(p2.getWorld().equals(w))
						{
							//remove hub items from the player
							SHMain.RemoveItemsP(p2);
							p2.setAllowFlight(false);
							p2.setDisplayName(p2.getName());
							p2.setPlayerListName(p2.getName());
							// Only players with a tracked scoreboard are cleared, and they are
							// then removed from the map.
							if(ScoreBoardManager.disp.containsKey(p2))
							{
								ScoreBoardManager.ClearScoreboard(p2);
								ScoreBoardManager.disp.remove(p2);//remove the player from the map
							}
						}
					}
					// The ignored world is dropped from the imported list and saved straight away.
					SHMain.worlds.remove(w.getName());
					SHMain.cfg.set("IMPORTEDWORLDS", SHMain.worlds);//store the updated imported worlds
					SHMain.cfg.saveConfig();
					
					//if set to 1 purge ignored world configurations
					if(SHMain.cfg.getInt("PurgeIGNOREDWORLDConfigs")==1)
					{
						// Setting a path to null removes the whole section for the world.
						SHMain.cfg.set(w.getName(),null);//remove world config too
						SHMain.cfg.saveConfig();
							
						//remove world from all configs
						SHMain.chatcfg.reloadConfig();
						// Each file is reloaded before the world's section is deleted, so the
						// saved result matches the file on disk apart from that section.
						SHMain.chatcfg.set(w.getName(),null);
						SHMain.chatcfg.saveConfig();
						
						SHMain.itemcfg.reloadConfig();
						SHMain.itemcfg.set(w.getName(),null);
						SHMain.itemcfg.saveConfig();
						
						SHMain.sbcfg.reloadConfig();
						SHMain.sbcfg.set(w.getName(),null);
						SHMain.sbcfg.saveConfig();
						
						SHMain.warpcfg.reloadConfig();
						SHMain.warpcfg.set(w.getName(),null);
						SHMain.warpcfg.saveConfig();
						
						SHMain.bypcfg.reloadConfig();
						SHMain.bypcfg.set(w.getName(),null);
						SHMain.bypcfg.saveConfig();
						
						SHMain.petcfg.reloadConfig();
						SHMain.petcfg.set(w.getName(),null);
						SHMain.petcfg.saveConfig();
							
						SHMain.langcfg.reloadConfig();
						SHMain.langcfg.set("Broadcaster."+w.getName(),null);
						SHMain.langcfg.saveConfig();
						
						SHMain.petcfg.reloadConfig();
						SHMain.petcfg.reloadConfig();
						SHMain.petcfg.saveConfig();
					}
				}
			}
			
			//get list of warps
			if(SHMain.warpcfg.get("LIST.Names")!=null)
			{
				// If no warp names are stored, the existing warp list is kept.
				SHMain.warps=(List<String>)SHMain.warpcfg.getList("LIST.Names");
			}
			
			//save and reload plugin configurations
			SHMain.cfg.saveConfig();
			SHMain.warpcfg.saveConfig();
			
			SHMain.sbcfg.reloadConfig();
			SHMain.sbcfg.saveConfig();
			// The news width is capped at 16; for example, 20 becomes 16.
			if(SHMain.sbcfg.getInt("NewsMessageWidth")>16)
			{
				SHMain.sbcfg.set("NewsMessageWidth", 16);
			}
			SHMain.sbcfg.saveConfig();
			
			SHMain.itemcfg.reloadConfig();
			SHMain.itemcfg.saveConfig();
			
			SHMain.chatcfg.reloadConfig();
			SHMain.chatcfg.saveConfig();
			
			SHMain.bypcfg.reloadConfig();
			SHMain.bypcfg.saveConfig();
			
			SHMain.langcfg.reloadConfig();
			SHMain.langcfg.saveConfig();
			
			//sync new messages
			SHMain.alerts=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Alerts"));
			SHMain.warnings=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Warnings"));
			SHMain.toggles=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Toggles"));
			SHMain.actions=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Actions"));
			SHMain.notFound=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.NotFound"));
			SHMain.errors=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Errors"));
			SHMain.success=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Success"));
			SHMain.special=ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("PluginMessages.Special"));
			
			for(Player p2:Bukkit.getOnlinePlayers())
			{
				if(SHMain.cfg.getInt("Modules.Trails")==0)
					HubItems.ClearTrail(p2);
				if(SHMain.cfg.getInt("Modules.Disguises")==0)
					try {
						HubItems.ClearDisguise(p2);
					} catch (Exception e) {
						e.printStackTrace();
					}
				if(SHMain.cfg.getInt("Modules.Gadgets")==0)
					HubItems.ClearGadget(p2);
				if(SHMain.cfg.getInt("Modules.Particles")==0)
					HubItems.ClearParticle(p2);
				if((SHMain.cfg.getInt("Modules.Pets")==0) || (SHMain.petcfg.getInt(p2.getWorld().getName()+"AllowPets")==0))
				{
					if(HubItems.pets.containsKey(p2))
					{
						// The pet entity is removed from the world before its map entry is
						// dropped.
						HubItems.pets.get(p2).remove();
						HubItems.pets.remove(p2);
					}
				}
				//attempt to sync nicknames to player display names
				if(SHMain.chatcfg.get("NICKNAMES."+p2.getName())!=null)
				{
					if(SHMain.cfg.getInt("Modules.ControlChat")==1)
					{
						// WHITE is appended so text following the name is not tinted by the
						// nickname's colour codes.
						p2.setDisplayName(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString("NICKNAMES."+p2.getName()))+ChatColor.WHITE);
						p2.setPlayerListName(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString("NICKNAMES."+p2.getName()))+ChatColor.WHITE);
					}
				}
				
				//controlled scoreboards
				if(SHMain.cfg.getInt("Modules.ScoreBoards")==1)
				{
					if(SHMain.sbcfg.getInt(p2.getWorld().getName()+".SCOREBOARD.Enabled")==1)
					{
						// The scroller is rebuilt from the reloaded news message and the capped
						// width.
						SHMain.am=new Scroller((SHMain.sbcfg.getString("NewsMessage")), SHMain.sbcfg.getInt("NewsMessageWidth"), 15, '&');
						
						ScoreBoardManager.ClearScoreboard(p2);
						ScoreBoardManager.CreateScoreboard(p2);//create scoreboard
						// This flag and SHMain.am are shared, not per player, so their final
						// values come from the last online player processed.
						ScoreBoardManager.scoreboardstop=false;
						
						// Only rates 0, 1 and 2 map to 80, 120 and 160. Any other rate leaves
						// aninewtime at its previous value.
						if(SHMain.sbcfg.getInt("AnimationRate")==0)
							ScoreBoardManager.aninewtime=80;
						if(SHMain.sbcfg.getInt("AnimationRate")==1)
							ScoreBoardManager.aninewtime=120;
						if(SHMain.sbcfg.getInt("AnimationRate")==2)
							ScoreBoardManager.aninewtime=160;
					}
				}
				// This runs after the block above, so a player gets a fresh scoreboard only if the
				// module is 1 and their world's Enabled is 1.
				if((SHMain.cfg.getInt("Modules.ScoreBoards")==0) || (SHMain.sbcfg.getInt(p2.getWorld().getName()+".SCOREBOARD.Enabled")==0))
				{
					ScoreBoardManager.ClearScoreboard(p2);
					ScoreBoardManager.scoreboardstop=true;
				}
			}
			
			if(SHMain.cfg.getInt("Modules.HubItems")==0)
				SHMain.RemoveItems();
			
			//validate inventory size - 1 row
			if(SHMain.itemcfg.getInt("NavigationMenu.Size")<9)
				SHMain.itemcfg.set("NavigationMenu.Size", 9);
			
			// With the check above and those below, the menu size is rounded up to a whole number
			// of 9-slot rows between 9 and 54. For example, 20 becomes 27, 60 becomes 54, and
			// exact multiples like 36 stay as they are.
			SHMain.itemcfg.saveConfig();
			//validate inventory size - 2 row
			if(SHMain.itemcfg.getInt("NavigationMenu.Size")>9 && SHMain.itemcfg.getInt("NavigationMenu.Size")<18)
				SHMain.itemcfg.set("NavigationMenu.Size", 18);
			
			SHMain.itemcfg.saveConfig();
			//validate inventory size - 3 row
			if(SHMain.itemcfg.getInt("NavigationMenu.Size")>18 && SHMain.itemcfg.getInt("NavigationMenu.Size")<27)
				SHMain.itemcfg.set("NavigationMenu.Size", 27);
			
			SHMain.itemcfg.saveConfig();
			//validate inventory size - 4 row
			if(SHMain.itemcfg.getInt("NavigationMenu.Size")>27 && SHMain.itemcfg.getInt("NavigationMenu.Size")<36)
				SHMain.itemcfg.set("NavigationMenu.Size", 36);
			
			SHMain.itemcfg.saveConfig();
			//validate inventory size - 5 row
			if(SHMain.itemcfg.getInt("NavigationMenu.Size")>36 && SHMain.itemcfg.getInt("NavigationMenu.Size")<45)
				SHMain.itemcfg.set("NavigationMenu.Size", 45);
			
			SHMain.itemcfg.saveConfig();
			//validate inventory size - 6 row
			if(SHMain.itemcfg.getInt("NavigationMenu.Size")>45)
				SHMain.itemcfg.set("NavigationMenu.Size", 54);
			SHMain.itemcfg.saveConfig();
	    }
}
