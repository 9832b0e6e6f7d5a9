/*
 * Builds and refreshes a per-player sidebar scoreboard, with its layout and text read from
 * SHMain.sbcfg. PreBoard must run before CreateScoreboard. CreateScoreboard gives a player a fresh
 * scoreboard and records its objective, news team and online-count team in static maps keyed by
 * player. ScoreBoardUpdate starts a repeating task that advances the shared title animation, news
 * scroller and any broadcast, then writes into those recorded objectives and teams.
 * ClearScoreboard blanks a player's board and removes them from the maps so the task stops
 * updating them.
 */
package Koob.superhub;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class ScoreBoardManager {
	
	static Scoreboard board;
	static ScoreboardManager manager;
	/**
	 * Keyed by player: teams holds the news-line team, count the online-count team and disp the
	 * sidebar objective; the update task only touches players found in these maps.
	 */
	static Map<Player,Team>teams = new HashMap<Player,Team>();
	static Map<Player,Team>count = new HashMap<Player,Team>();
	static Map<Player,Objective>disp = new HashMap<Player,Objective>();
	/**
	 * Checked at the start of each task run; setting it true cancels the timer.
	 */
	static boolean scoreboardstop = false;
	static BukkitTask updater;
	
	/**
	 * swap is true while a letter-by-letter sweep is drawn; swap2 keeps it true across calls,
	 * because swap is cleared at the start of any call where swap2 is false.
	 */
	static boolean swap = false;
	static boolean swap2 = false;
	static boolean cswitch = false;
	/**
	 * anitime counts calls since the last reset and selects the flash frames; titleanitime is the
	 * sweep position; a sweep starts when anitime equals aninewtime.
	 */
	static int anitime = 0;
	static int titleanitime = 0;
	static int aninewtime = 0;
	
	/**
	 * While broadcast is true, btime counts task runs up to broadcasttime, and broadcastTitle
	 * holds the current scroller frame, which replaces every player's title.
	 */
	static int broadcasttime = 0;
	static int btime = 0;
	static Scroller broadcastScroller;
	static boolean broadcast = false;
	
	static String broadcastTitle;
	

	
	/**
	 * Returns the next title frame; each call advances the animation one step, so the task calls
	 * it once per run.
	 */
	static String AnimateTitle(){
		anitime++;
		
		String GlobalTitle = SHMain.sbcfg.getString("GlobalTitle");
		// The length is taken from the configured string, and taken again from the replacement below.
		int GlobalTitleLength = SHMain.sbcfg.getString("GlobalTitle").length();	
		int GlobalTitleAnimStyle = SHMain.sbcfg.getInt("TitleAnimationStyle");
		String GlobalTitleColor = SHMain.sbcfg.getString("TitleMainColor");
		String GlobalTitleFlashColor = SHMain.sbcfg.getString("TitleFlashColor");
		String GlobalTitleStationaryColor = SHMain.sbcfg.getString("TitleStationaryColor");
		String GlobalTitleBackColor = SHMain.sbcfg.getString("TitleBuildColor");
		String GlobalTitleSwapColor = SHMain.sbcfg.getString("TitleSwapColor");
		
		//Max of 20 Characters (the replacement too): a sweep adds 12 characters of codes, and a title holds 32
		if(GlobalTitleLength>20){
			GlobalTitle = "TitleMustBeSmaller!";
			GlobalTitleLength = GlobalTitle.length();
		}
		
		if(!swap2){
			swap = false;
		}

		
		if(anitime==aninewtime){
			swap = true;
			anitime = 0;
			titleanitime = 0;
			swap2 = true;
		}
		
		if(titleanitime==GlobalTitleLength){
			swap = false;
			anitime = 0;
			titleanitime = 0;
			swap2 = false;
		}
		
		//**************************
		// Use swap to animate the title colors
		
		if(swap){
			// Style 0 draws only the letters up to the sweep position. For "HUB" at titleanitime 1
			// it gives main color + §lH, then flash color + §lU, and drops B. cswitch puts the
			// color prefix on the first passed letter only.
			StringBuilder titles = new StringBuilder(GlobalTitleLength);
			
			if(GlobalTitleAnimStyle==0){
				
				for(int i=0; i<GlobalTitleLength; i++){
					
					if(titleanitime>i){
						if(cswitch==false){
							titles.append(GlobalTitleColor+"§l"+Character.toString(GlobalTitle.charAt(i)));
							cswitch = true;
						}else{
							titles.append(Character.toString(GlobalTitle.charAt(i)));
						}				
					}
					if(titleanitime == i){
						titles.append(GlobalTitleFlashColor+"§l"+Character.toString(GlobalTitle.charAt(i))+"§e§l");
					}

				}	
			}
			
			// Style 1 keeps the whole title: passed letters take the build color, the current
			// letter flashes, and the remaining letters follow in the swap color appended after
			// it.
			if(GlobalTitleAnimStyle==1){
				for(int i=0; i<GlobalTitleLength; i++){
					if(titleanitime < i){
						titles.append(Character.toString(GlobalTitle.charAt(i)));
					}
					if(titleanitime>i){
						if(cswitch==false){
							titles.append(GlobalTitleBackColor+"§l"+Character.toString(GlobalTitle.charAt(i)));
							cswitch = true;
						}else{
							titles.append(Character.toString(GlobalTitle.charAt(i)));
						}				
					}
					if(titleanitime == i){
						titles.append(GlobalTitleFlashColor+"§l"+Character.toString(GlobalTitle.charAt(i))+ GlobalTitleSwapColor+"§l");
					}
				}	
			}
			
			if(GlobalTitleAnimStyle==2){
				String noanim = GlobalTitleStationaryColor + GlobalTitle;
				return noanim;
			}
			
			// Reset so the next frame again prefixes its first passed letter with a color;
			// incrementing titleanitime then moves the sweep one letter on.
			cswitch = false;
			if(GlobalTitleAnimStyle!=2){
				String NEW = titles.toString();
				titleanitime++;
				return NEW;
			}
		
		}
		
		//**************************
		//Animate Title 
		// If anitime = blah then change color switch to next color
		
		if(GlobalTitleAnimStyle!=2){
			// Outside a sweep, fixed anitime values pick frames: 0 to 6 alternate build and main
			// colors, and 70 to 77 alternate flash and main. Any other value falls through to the
			// main color.
			if(anitime==0){
				return GlobalTitleBackColor+"§l"+GlobalTitle;
			}
			else if(anitime==2){
				return GlobalTitleColor+"§l"+GlobalTitle;
			}
			else if(anitime==4){
				return GlobalTitleBackColor+"§l"+GlobalTitle;
			}
			else if(anitime==6){
				return GlobalTitleColor+"§l"+GlobalTitle;
			}
			
			else if(anitime==70){
				return GlobalTitleFlashColor+"§l"+GlobalTitle;
			}
			else if(anitime==71){
				return GlobalTitleColor+"§l"+GlobalTitle;
			}
			else if(anitime==72){
				return GlobalTitleFlashColor+"§l"+GlobalTitle;
			}
			else if(anitime==73){
				return GlobalTitleColor+"§l"+GlobalTitle;
			}
			else if(anitime==74){
				return GlobalTitleFlashColor+"§l"+GlobalTitle;
			}
			else if(anitime==75){
				return GlobalTitleColor+"§l"+GlobalTitle;
			}
			else if(anitime==76){
				return GlobalTitleFlashColor+"§l"+GlobalTitle;
			}
			else if(anitime==77){
				return GlobalTitleColor+"§l"+GlobalTitle;	
			}
		}
		
		return  GlobalTitleAnimStyle==2 ? GlobalTitleStationaryColor+GlobalTitle : GlobalTitleColor+"§l"+GlobalTitle;
	}

	/**
	 * Replacing the board hides the sidebar; removing the map entries keeps the update task from
	 * writing to the discarded objective and teams.
	 */
	static void ClearScoreboard(Player p) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard blank = manager.getNewScoreboard();
		p.setScoreboard(blank);
		teams.remove(p);
		count.remove(p);
		disp.remove(p);
	}
	
	/**
	 * Sets the manager that CreateScoreboard uses, so it must run first.
	 */
	static void PreBoard(){
		manager = Bukkit.getScoreboardManager();
		board = manager.getNewScoreboard();
	}

	
	static void CreateScoreboard(Player p) {
		
		Scoreboard sb = board;
		Objective objective = null;
		Team news;
		Team pcount;
		// Each player gets a separate scoreboard, so every board can reuse the team names "0" and
		// "1"; the board assigned above is replaced.
		sb = manager.getNewScoreboard();
		
			// Sidebar lines sort by score with the highest at the top, so the fixed values 16 down
			// to 1 set the section order. Padding entries use different counts of spaces because
			// each entry name can appear only once per objective.
			objective = sb.registerNewObjective(p.getName(), "variable");  
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			
			if(SHMain.sbcfg.getInt("PlayerName")==1){
				if(SHMain.sbcfg.getInt("ScorePadding")==1){
					objective.getScore(" ").setScore(16);
				}	
				objective.getScore(SHMain.sbcfg.getString("PlayerNameTitle")).setScore(15);
				objective.getScore(SHMain.sbcfg.getString("PlayerNameFormat") + p.getName()).setScore(14);	
			}
			
			if(SHMain.sbcfg.getInt("Server")==1){
				if(SHMain.sbcfg.getInt("ScorePadding")==1){
					objective.getScore("  ").setScore(13);
				}	
				objective.getScore(SHMain.sbcfg.getString("ServerTitle")).setScore(12);
				objective.getScore(SHMain.sbcfg.getString("ServerFormat") + p.getWorld().getName()).setScore(11);
			}

			if(SHMain.sbcfg.getInt("OnlineCount")==1){
				if(SHMain.sbcfg.getInt("ScorePadding")==1){
					objective.getScore("   ").setScore(10);
				}
				objective.getScore(SHMain.sbcfg.getString("OnlineCountTitle")).setScore(9);
			}

			if(SHMain.sbcfg.getInt("News")==1){
				if(SHMain.sbcfg.getInt("ScorePadding")==1){
					objective.getScore("    ").setScore(7);
				}
				objective.getScore(SHMain.sbcfg.getString("NewsTitle")).setScore(6);
				if(SHMain.sbcfg.getInt("ScorePadding")==1){
					objective.getScore("     ").setScore(4);
				}
			}
			
			if(SHMain.sbcfg.getInt("OnlineCount")==1){
				// The count line is the entry named by the white color code, which shows as empty
				// text. The team suffix, set by the update task, supplies the visible count at
				// score 8.
				pcount = sb.registerNewTeam("0");
				if(!pcount.hasPlayer(Bukkit.getOfflinePlayer(ChatColor.WHITE.toString()))){
					pcount.addPlayer(Bukkit.getOfflinePlayer(ChatColor.WHITE.toString()));

				}
				count.put(p, pcount);
				objective.getScore(ChatColor.WHITE.toString()).setScore(8);
			}
			
			if(SHMain.sbcfg.getInt("News")==1){
				// Uses the same method for news: the bold-code entry, given score 5 below,
				// displays this team's suffix.
				news = sb.registerNewTeam("1");
				if(!news.hasPlayer(Bukkit.getOfflinePlayer(ChatColor.BOLD.toString()))){
					news.addPlayer(Bukkit.getOfflinePlayer(ChatColor.BOLD.toString()));

				}
				teams.put(p, news);
			}
	
			if(SHMain.sbcfg.getInt("Website")==1){
				objective.getScore(SHMain.sbcfg.getString("WebsiteTitle")).setScore(3);
				objective.getScore(SHMain.sbcfg.getString("WebLink")).setScore(2);
				if(SHMain.sbcfg.getInt("ScorePadding")==1){
					objective.getScore("      ").setScore(1);
				}
			}

			objective.getScore(ChatColor.BOLD.toString()).setScore(5);			
			
			p.setScoreboard(sb);
			disp.put(p,objective);
			
	}

	static void ScoreBoardUpdate(){
		
		// Runs first after 10 ticks, then every RefreshRate ticks.
		updater = new BukkitRunnable(){ public void run(){

			if(scoreboardstop){
				// cancel() only stops later runs; the rest of this run still executes.
				cancel();

			}
			
			// Computed once per run and shared by all players, so everyone sees the same animation
			// frame and news frame.
			String title = AnimateTitle();
			String news = SHMain.newsScroller.next();
			

			
			//***************************************
			// BROADCAST MODE INTERNAL (ENABLED)

			if(broadcast){
				broadcastTitle = broadcastScroller.next();
				btime++;
				
				// With broadcasttime 5, runs with btime 1 to 5 show the broadcast. At btime 6
				// broadcast becomes false before the titles are written, so that run already shows
				// the normal title. broadcastScroller must be set before broadcast is turned on.
				if(btime > broadcasttime){
					btime = 0;
					broadcasttime = 0;
					broadcast = false;		
				}	
			}
			// BROADCAST MODE INTERNAL (DISABLED)
			//****************************************
			
			if(Bukkit.getOnlinePlayers().size()!=0){
			
			// Reached only with at least one player online. Each recorded player's title comes
			// from their own world's configuration.
			String TitleStationaryColor = SHMain.sbcfg.getString("TitleStationaryColor");	
			for (Player p: Bukkit.getOnlinePlayers()) {
				if(disp.containsKey(p)){
					Objective objective = disp.get(p);
					// PlayerNameIsTitle takes precedence over WorldOrGlobalTitle. A world with no
					// WorldOrGlobalTitle (no SCOREBOARD section) gets the global title, the default.
					// An active broadcast overrides every title source.
					if(SHMain.sbcfg.getInt(p.getWorld().getName()+".SCOREBOARD.PlayerNameIsTitle")==1){
						String Name = TitleStationaryColor+"§l"+p.getName();
						// The length includes color codes. With a 2-character color, color + §l +
						// a 14-letter name is 18 and fits; a 17-letter name gives 21 and uses the
						// fallback.
						if(Name.length()>20){
							
							if(broadcast){
								objective.setDisplayName(broadcastTitle);
							}else{
								objective.setDisplayName(TitleStationaryColor+"§l"+"---SuperHub---");
							}
							
						}
						else{
							
							if(broadcast){
								objective.setDisplayName(broadcastTitle);
							}else{
								objective.setDisplayName(Name);
							}	
						}	
					}else if(SHMain.sbcfg.get(p.getWorld().getName()+".SCOREBOARD.WorldOrGlobalTitle")!=null && SHMain.sbcfg.getInt(p.getWorld().getName()+".SCOREBOARD.WorldOrGlobalTitle")==0){
						// The length is measured after & codes become § codes, so the codes count
						// toward the 20.
						String Name = ChatColor.translateAlternateColorCodes('&',SHMain.sbcfg.getString(p.getWorld().getName()+".SCOREBOARD.ScoreboardTitle"));	
						if(Name.length()>20){
							
							if(broadcast){
								objective.setDisplayName(broadcastTitle);
							}else{
								objective.setDisplayName("TitleNameMustBeSmaller!");
							}
							
						}
						else{
							
							if(broadcast){
								objective.setDisplayName(broadcastTitle);
							}else{
								objective.setDisplayName(Name);
							}	
						}					
					}
					else{
						
						if(broadcast){
							objective.setDisplayName(broadcastTitle);
						}else{
							objective.setDisplayName(title);
						}
						
					}
				}
			}
			
			// The news line shows either the shared scroller frame or the fixed NewsMessageStill
			// text.
			for (Team t1: teams.values()) {
				
				if(SHMain.sbcfg.getInt("NewsMessageActive")==1){
					t1.setSuffix(news);
				}
				else{
					t1.setSuffix(SHMain.sbcfg.getString("NewsMessageStill"));
				}
			}
			
			// Recomputed every run, so the count follows joins and quits within one refresh
			// period.
			for (Team t2: count.values()) {
				t2.setSuffix(SHMain.sbcfg.getString("OnlineCountFormat")+Bukkit.getOnlinePlayers().size());		
			}
			
		}
		}
		
		}.runTaskTimer(SHMain.plugin, 10L, SHMain.sbcfg.getInt("RefreshRate"));
	
		
	}

	


}
