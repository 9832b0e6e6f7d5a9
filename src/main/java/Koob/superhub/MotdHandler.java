package Koob.superhub;

import com.skionz.pingapi.PingEvent;
import com.skionz.pingapi.PingListener;
import com.skionz.pingapi.PingReply;
import com.skionz.pingapi.ServerInfoPacket;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class MotdHandler implements PingListener{
boolean cancel = false;
boolean ongoing = false;
boolean protocol = false;
public static List<String> motdlist = new ArrayList<String>();
int defaultprotocol = 0;
static Scroller motdscroller = new Scroller(SHMain.langcfg.getString("MOTD.NonAnimatedMessage"),25,15,'&');
static Map<PingEvent, PingEvent> pendingPings = new HashMap<PingEvent, PingEvent>();


/**
 * Repeating task that starts after 20 ticks and runs every 4 ticks (0.2 s at 20 ticks per second).
 * Each ping stored since the last run gets a reply carrying the next scroller frame.
 */
public static void motd(){
	
	new BukkitRunnable(){
		public void run(){
			for(PingEvent e : pendingPings.values()){

					PingReply packet = e.getReply();
					
		            packet.setMOTD(motdscroller.next());
					ServerInfoPacket reply = e.createNewPacket(e.getReply());
		            reply.setPingReply(packet);

		            reply.send();
			}
			// An answered ping leaves the map, so the next run does not spend frames on it again.
			pendingPings.clear();
		}
	}.runTaskTimer(SHMain.plugin,20, 4);
	
}
	

public void onPing(PingEvent e){
	
	// The first ping's protocol version is saved once so later replies can restore it after it has
	// been set to -1.
	if(!protocol)
	{defaultprotocol = e.getReply().getProtocolVersion();
	protocol = true;}
	
// Mode 1 holds the reply back and hands the ping to motd(), which answers it with the scrolling frames.
if(SHMain.langcfg.getInt("MOTD.Mechanics.AnimateMOTD") == 1)
	{pendingPings.put(e, e);
	e.setCancelled(true);}
if(SHMain.langcfg.getInt("MOTD.Mechanics.AnimateMOTD") == 0)
            {
				PingReply packet = e.getReply();
	            packet.setMOTD(ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("MOTD.NonAnimatedMessage")));
				try {
					// The icon is reloaded from the working directory on every ping. If loading
					// fails, the trace is printed and the reply is still sent.
					packet.setIcon(Bukkit.loadServerIcon(new File("server-icon.png")));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if(SHMain.langcfg.getInt("MOTD.Mechanics.ChangePlayerCount") == 0)
					packet.setProtocolVersion(defaultprotocol);
	            
				if(SHMain.langcfg.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1)
	            {
					List<String> sample = SHMain.langcfg.getStringList("MOTD.PlayerCountHoverMessage");
	    			packet.setPlayerSample(sample);
	            }
				
	            if(SHMain.langcfg.getInt("MOTD.Mechanics.ChangePlayerCount") == 1)
	            {
	            	if(SHMain.langcfg.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1)
	            	{
	    	            // Protocol -1 matches no client, so clients show the protocol name text
	    	            // where the player count would be.
	    	            packet.setProtocolVersion(-1);
	    	            packet.setProtocolName(ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("MOTD.PlayerCountMessage")));
		            }
	            	if(SHMain.langcfg.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0)
	            	{	
	                packet.setProtocolVersion(defaultprotocol);
	                	packet.setOnlinePlayers(SHMain.langcfg.getInt("MOTD.Mechanics.PlayerCount"));}
	            }
            }


}
	

}
