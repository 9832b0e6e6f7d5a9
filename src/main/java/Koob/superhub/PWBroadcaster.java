/*
 * When the broadcaster module is on, each run walks the server's worlds and picks those listed as
 * imported, enabled and given messages. To the players in each such world it sends the message at
 * that world's counter, then increments the counter. The counter is kept in the language config
 * and saved, so the rotation carries over between runs.
 */
package Koob.superhub;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Each run sends one rotating message to the players in every enabled imported world with
 * messages, then advances that world's saved counter.
 */
public class PWBroadcaster implements Runnable{

	/**
	 * Reloaded from the config for each world, so it only holds the index for the world being
	 * handled.
	 */
	int count = 0;


	@Override
	public void run() {
		
		if(SHMain.cfg.getInt("Modules.Broadcaster")==1)
		{
		for(World w : Bukkit.getWorlds())
		{
			if(SHMain.cfg.getStringList("IMPORTEDWORLDS").contains(w.getName()))
			{
			if(SHMain.langcfg.getInt("Broadcaster."+w.getName()+".Enabled") == 1 && !SHMain.langcfg.getStringList("Broadcaster."+w.getName()+".Messages").isEmpty())
			{
				count = SHMain.langcfg.getInt("Broadcaster."+w.getName()+".MsgCounter");
				List<String> messageList = SHMain.langcfg.getStringList("Broadcaster."+w.getName()+".Messages");
				String[] messages = messageList.toArray(new String[messageList.size()]);
				// A counter past the last index wraps to 0 and is saved before use, e.g. 3 with
				// three messages gives 0.
				if(count > messageList.size()-1){
				   count = 0;
				   SHMain.langcfg.set("Broadcaster."+w.getName()+".MsgCounter", 0);
				   SHMain.langcfg.saveConfig();}
				
				if(SHMain.langcfg.getInt("Broadcaster."+w.getName()+".BigMessages")==1)
				{
					for(Player p : Bukkit.getOnlinePlayers()){
						if(p.getWorld().equals(w)){
							// Nine blank lines come before the message in big mode.
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
							p.sendMessage("");
 							p.sendMessage(ChatColor.translateAlternateColorCodes('&', messages[count]));
						}}
				}
			    else
			    {
			    	for(Player p : Bukkit.getOnlinePlayers()){
			    		if(p.getWorld().equals(w)){
					  p.sendMessage(ChatColor.translateAlternateColorCodes('&', messages[count]));
			    	}}
			    }
				// Adds one to the stored value, which after a wrap is 0, so the next run sends
				// message 1.
				SHMain.langcfg.set("Broadcaster."+w.getName()+".MsgCounter", SHMain.langcfg.getInt("Broadcaster."+w.getName()+".MsgCounter")+1);
				SHMain.langcfg.saveConfig();
				}
			}
		}
		}
		else
		return;
		}

}
