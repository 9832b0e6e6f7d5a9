package Koob.superhub;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SuperListener
  implements Listener
{
  @EventHandler(priority=org.bukkit.event.EventPriority.HIGHEST)
  public void Playercommandpreprocessev(PlayerCommandPreprocessEvent e)
  {
    Player p = e.getPlayer();
    
    if (MasterCancel(p.getWorld()) == true) {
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
    



    if (SHMain.cfg.getInt("Teleporting") == 0) {
      if ((p.hasPermission(SHMain.permcfg.getString("Teleport bypass"))) || (p.isOp())) {
        return;
      }
      if ((e.getMessage().contains("/home")) || (e.getMessage().contains("/tp")) || (e.getMessage().contains("/rtp")) || (e.getMessage().contains("/spawn")) || (e.getMessage().contains("/hub")) || (e.getMessage().contains("/server")) || (e.getMessage().contains("/back")) || (e.getMessage().contains("/top"))) {
        if ((SHMain.cfg.get(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()) == null) || ((!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/home")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/tp")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/rtp")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/spawn")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/hub")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/server")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/back")) && (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains("/top"))))
        {

          p.sendMessage("§4Sorry, you do not have permission to use that command");
          e.setCancelled(true);
          return;
        }
        return;
      }
    }
    
    if ((SHMain.override) || (SHMain.cfg.getInt("ChatBlocking") == 1) || (SHMain.mutedplayers.contains(p.getName()))) {
      if ((p.hasPermission(SHMain.permcfg.getString("Chat bypass"))) || (p.isOp())) {
        return;
      }
      if ((e.getMessage().startsWith("/!")) || (e.getMessage().startsWith("/me")) || (e.getMessage().startsWith("/say")) || (e.getMessage().contains("broadcast")) || (e.getMessage().startsWith("/msg")) || (e.getMessage().startsWith("/r")) || (e.getMessage().startsWith("/pmsg"))) {
        p.sendMessage("§4Sorry, you do not have permission to use that command");
        e.setCancelled(true);
        return;
      }
      
    }
    
    if ((SHMain.override) || (SHMain.cfg.getInt(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".CommandUsage").toString()) == 0)) {
      if ((!p.hasPermission(SHMain.permcfg.getString("/sh commands"))) && (!p.hasPermission(SHMain.permcfg.getString("Commands bypass"))) && (!p.isOp())) {
        if ((SHMain.cfg.get(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()) == null) || (!SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysAllowedCommands").toString()).contains(e.getMessage()))) {
          
          e.setCancelled(true);
          if (SHMain.debug) {
            Bukkit.broadcast(new StringBuilder(String.valueOf(SHMain.errors)).append("§7 Player ").append(p.getName()).append(" was denied command in ").append(p.getWorld().getName()).toString(), SHMain.permcfg.getString("DebugMessages"));
          }
          return;
        }
      }
    }
    else {
      if ((SHMain.cfg.get(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysBlockedCommands").toString()) != null) && (SHMain.cfg.getList(new StringBuilder(String.valueOf(p.getWorld().getName())).append(".AlwaysBlockedCommands").toString()).contains(e.getMessage()))) {
        p.sendMessage("§4Sorry, you do not have permission to use that command");
        e.setCancelled(true);
        
        return;
      }
      
      if ((e.getMessage().startsWith("/lobby")) && (SHMain.cfg.getInt("/LobbySendsToHub") == 1)) {
        String temp = e.getMessage();
        if (temp.contains("/lobby")) {
          temp = temp.replaceAll("/lobby", "/hub");
        }
        e.setMessage(temp);
        return;
      }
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
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("/website")));
        return;
        
      }
      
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
      if ((e.getMessage().contains("/warp")) && (SHMain.cfg.getInt("SuperHubCommandOverride./warp") == 1)) {
        e.setMessage("/sh list");
      }
      if ((e.getMessage().startsWith("/nick")) && (SHMain.cfg.getInt("SuperHubCommandOverride./nick") == 1)) {
        String temp = e.getMessage();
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
        if (!p.hasPermission(SHMain.permcfg.getString("/workbench"))) {
          p.sendMessage("§4Sorry, you do not have permission to use that command");
        }
        
        else {
          p.openWorkbench(null, true);
        }
      }
      else if ((e.getMessage().equalsIgnoreCase("/enchanter")) && (SHMain.cfg.getInt("SuperHubCommandOverride./enchanter") == 1)) {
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
        if (!p.hasPermission(SHMain.permcfg.getString("/enderchest"))) {
          p.sendMessage("§4Sorry, you do not have permission to use that command");
        }
        
        else {
          p.openInventory(p.getEnderChest());
        }
      }
    }
  }
}
