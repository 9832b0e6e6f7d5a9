/*
 * Runnable that, when the Broadcaster module is on, sends each world listed in IMPORTEDWORLDS the
 * next message from its own list, only to players standing in that world. The position in each
 * list is kept in the language config as MsgCounter, read before sending and saved back
 * incremented, so the rotation carries over between runs.
 */
package Koob.superhub;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class broadcast implements Runnable {
	int count = 0;
	
	public void run() {
		if (main.config.getInt("Modules.Broadcaster") == 1) {
			for(World w : Bukkit.getWorlds()) { //BROADCAST ALL IMPORTED WORLDS
				if (main.config.getStringList("IMPORTEDWORLDS").contains(w.getName())) {
					if (main.languageconfig.getInt("Broadcaster." + w.getName() + ".Enabled") == 1) {
						//BROADCAST ONLY IF ENABLED
						count =  main.languageconfig.getInt("Broadcaster." + w.getName() + ".MsgCounter"); //GET NUMBER [EXAMPLE 5]
						List<String> messageList = main.languageconfig.getStringList("Broadcaster." + w.getName() + ".Messages"); //GET LIST OF MESSAGES
						String[] messages = messageList.toArray(new String[messageList.size()]); //MESSAGE ARRAY HERE
						// With three messages, a stored counter of 3 is reset to 0, so message 0
						// is sent and the counter then becomes 1.
						if (count > messageList.size() - 1) { //IF TIME TO RESET COUNTER
							count = 0;
							main.languageconfig.set("Broadcaster." + w.getName() + ".MsgCounter", 0);
							main.languageconfig.saveConfig();
						}
						// An empty list still passes the reset above (0 > -1), but skipping here
						// leaves the counter at 0.
						if (messages.length == 0) { //NOTHING TO BROADCAST
							continue;
						}
						if (main.languageconfig.getInt("Broadcaster." + w.getName() + ".BigMessages") == 1) {
							for(Player p : Bukkit.getOnlinePlayers()) {
								if (p.getWorld().equals(w)) {
											// Nine blank lines push earlier chat up so the
											// broadcast stands apart.
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage (""); 
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', messages[count])); //BROADCAST LINE[COUNT]
								}
							}
						} else {
							for(Player p : Bukkit.getOnlinePlayers()) {
								if (p.getWorld().equals(w)) {
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', messages[count])); //BROADCAST LINE[COUNT]
								}
							}
						}
						// Re-reads the saved counter rather than using count; after a reset it
						// reads 0 and stores 1.
						main.languageconfig.set("Broadcaster." + w.getName() + ".MsgCounter", (main.languageconfig.getInt("Broadcaster." + w.getName() + ".MsgCounter") + 1)); //CHANGE COUNTER UP BY ONE
						main.languageconfig.saveConfig();
					}
				}
			}
		}
	}
}
