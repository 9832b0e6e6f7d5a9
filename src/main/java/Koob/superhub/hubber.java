/*
 * Handles the huball and hubone commands, which teleport every online player, or one named player,
 * to a hub stored in SHMain.warpcfg under HUB.<NAME>. Each hub entry has world, x, y, z, yaw and
 * pitch children, and MAINHUB is the hub used when no hub name is given. A single onCommand first
 * splits on whether the sender is a player: console senders may run both commands with no
 * permission check, while players need shub.admin. Each path checks that the hub entry exists and
 * that its world name is listed in SHMain.worlds, and only then resolves the World and builds a
 * Location. Anything that matches no branch ends in a permission-denied message and a false
 * return.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * As a CommandExecutor, one instance of this class serves every call it receives, so the counter
 * field below is state shared between those calls.
 */
public class hubber
  implements CommandExecutor
{
  /**
   * Counts the players moved by the latest huball run. It is reset to 0 right before each teleport
   * loop, so its value only means something between that reset and the report that follows it.
   */
  int tempc=0;
  
  /**
   * Returns true whenever a branch handles the command, including help and error replies; only the
   * fall-through at the very end returns false. Hub names are upper-cased before lookup, so
   * /huball spawn reads HUB.SPAWN, while player names are matched ignoring case.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Console branch: no permission node is checked here, and all feedback is text only, with no
    // sounds.
    if (!(sender instanceof Player))
    {
      if ((cmd.getName().equalsIgnoreCase("huball")))
      {
        // With exactly one argument, that argument names the hub. Zero arguments use MAINHUB
        // further down, and two or more fall through to the help text at the end of this block.
        if (args.length==1)
        {
          // A null here means there is no HUB.<NAME> entry, and the sender gets the help text
          // rather than an error message.
          if (SHMain.warpcfg.getString("HUB." + args[0].toUpperCase()) != null) {
            
            // The world name must be in SHMain.worlds before getWorld is called. Otherwise the
            // Location below could be built with a null world.
            if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB." + args[0].toUpperCase() + ".world")))
            {
              sender.sendMessage(SHMain.notFound + "§7 Destination's World non-existant. Please try to load it or edit the config");
              return true;
            }
            // Every coordinate is read separately from the same HUB.<NAME> section, using the same
            // upper-cased key prefix as the existence check above.
            World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB." + args[0].toUpperCase() + ".world"));
            double x = SHMain.warpcfg.getDouble("HUB." + args[0].toUpperCase() + ".x");
            double y = SHMain.warpcfg.getDouble("HUB." + args[0].toUpperCase() + ".y");
            double z = SHMain.warpcfg.getDouble("HUB." + args[0].toUpperCase() + ".z");
            // Yaw and pitch are read with getInt, so the Location receives them as whole numbers.
            int yaw = SHMain.warpcfg.getInt("HUB." + args[0].toUpperCase() + ".yaw");
            int pitch = SHMain.warpcfg.getInt("HUB." + args[0].toUpperCase() + ".pitch");
            // The broadcast goes out before any teleport happens, so every online player sees it,
            // including players who are exempt from the move.
            Bukkit.broadcastMessage(SHMain.actions + "§7 Teleporting all players to " + "§aHUB §7'§a" + args[0].toUpperCase() + "§7'");
            // Reset here because the field still holds the count from the previous run.
            tempc=0;
            for (Player p2 : Bukkit.getOnlinePlayers()) {
              // Players holding shub.huballb are skipped and not counted. Example: with 5 players
              // online and 2 of them holding that node, 3 are teleported and tempc ends at 3.
              if (!p2.hasPermission("shub.huballb"))
              {
                // A new Location is built for each player. The sound is then played at the
                // player's position after the teleport, so they hear it at the hub.
                p2.teleport(new Location(w, x, y, z, yaw, pitch));
                p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
                tempc += 1;
              }
            }
            // Zero happens when nobody is online or when every online player holds shub.huballb.
            // That case is reported as an error instead of a count.
            if (tempc == 0)
            {
              sender.sendMessage(SHMain.errors + "§7 No players were teleported");
              return true;
            }
            sender.sendMessage(SHMain.alerts + "§a " + tempc + "§7 players were teleported");
            return true;
          }
          sender.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
          sender.sendMessage("§7 - §a/huball§7 - Send Everyone to the Main Hub");
          sender.sendMessage("§7 - §a/huball <hub optional>§7 - Send Everyone to a specific Hub");
          sender.sendMessage("§7 - §a/hubone§7 - Send A Player to the Main Hub");
          sender.sendMessage("§7 - §a/hubone <hub optional>§7 - Send A Player to a specific Hub");
          return true;
        }
        // No arguments: the fixed MAINHUB entry is used in place of a named hub, with the same
        // world check and exemption rule as above.
        if (args.length < 1)
        {
          if (SHMain.warpcfg.getString("HUB.MAINHUB") != null)
          {
            if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world")))
            {
              sender.sendMessage(SHMain.notFound + "§7 Destination's World non-existant. Please try to load it or edit the config");
              return true;
            }
            World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
            double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
            double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
            double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
            int yaw = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
            int pitch = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
            Bukkit.broadcastMessage(SHMain.actions + "§7 Teleporting all players to the Main Hub");
            tempc=0;
            for (Player p2 : Bukkit.getOnlinePlayers()) {
              if (!p2.hasPermission("shub.huballb"))
              {
                // In this path the sound is played before the teleport, at the position the player
                // is leaving.
                p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
                p2.teleport(new Location(w, x, y, z, yaw, pitch));
                tempc += 1;
              }
            }
            if (tempc == 0)
            {
              sender.sendMessage(SHMain.errors + "§7 No players were teleported");
              return true;
            }
            sender.sendMessage(SHMain.alerts + "§a " + tempc + "§7 players were teleported");
            return true;
          }
          // Unlike the named-hub path, a missing MAINHUB gives an explicit not-found message
          // instead of the help text.
          sender.sendMessage(SHMain.notFound + "§7 No Main HUB found");
          return true;
        }
        // Reached only with two or more arguments.
        sender.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
        sender.sendMessage("§7 - §a/huball§7 - Send Everyone to the Main Hub");
        sender.sendMessage("§7 - §a/huball <hub optional>§7 - Send Everyone to a specific Hub");
        sender.sendMessage("§7 - §a/hubone§7 - Send A Player to the Main Hub");
        sender.sendMessage("§7 - §a/hubone <hub optional>§7 - Send A Player to a specific Hub");
        return true;
      }
      // hubone takes a player name as args[0] and, optionally, a hub name as args[1].
      if ((cmd.getName().equalsIgnoreCase("hubone")))
      {
        // One argument sends the named player to MAINHUB. If MAINHUB is missing, this condition
        // fails, the two-argument test below fails too, and the sender gets the help text.
        if ((args.length == 1) && 
          (SHMain.warpcfg.getString("HUB.MAINHUB") != null))
        {
          if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world")))
          {
            sender.sendMessage(SHMain.errors + "§7 Destination's World non-existant. Please try to load it or edit the config");
            return true;
          }
          World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
          double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
          double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
          double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
          int yaw = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
          int pitch = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
          // The loop stops at the first online player whose name equals args[0] ignoring case.
          // Only that player is teleported and hears the sound, while the confirmation goes to the
          // sender.
          for (Player p2 : Bukkit.getOnlinePlayers()) {
            if (args[0].equalsIgnoreCase(p2.getName()))
            {
              p2.teleport(new Location(w, x, y, z, yaw, pitch));
              sender.sendMessage(SHMain.actions + "§7 Teleporting player §a" + args[0] + "§7 to the Main Hub");
              p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
              return true;
            }
          }
          // Reached only when no online name matches args[0], for example a mistyped or offline
          // player.
          sender.sendMessage(SHMain.notFound + "§7 Player §a" + args[0] + "§7 not found");
          return true;
        }
        // Two arguments: args[0] is the player and args[1] is the hub, upper-cased for the lookup,
        // so /hubone <player> lobby reads HUB.LOBBY.
        if ((args.length == 2) && 
          (SHMain.warpcfg.getString("HUB." + args[1].toUpperCase()) != null))
        {
          if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB." + args[1].toUpperCase() + ".world")))
          {
            sender.sendMessage(SHMain.errors + "§7 Destination's World non-existant. Please try to load it or edit the config");
            return true;
          }
          World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB." + args[1].toUpperCase() + ".world"));
          double x = SHMain.warpcfg.getDouble("HUB." + args[1].toUpperCase() + ".x");
          double y = SHMain.warpcfg.getDouble("HUB." + args[1].toUpperCase() + ".y");
          double z = SHMain.warpcfg.getDouble("HUB." + args[1].toUpperCase() + ".z");
          int yaw = SHMain.warpcfg.getInt("HUB." + args[1].toUpperCase() + ".yaw");
          int pitch = SHMain.warpcfg.getInt("HUB." + args[1].toUpperCase() + ".pitch");
          for (Player p2 : Bukkit.getOnlinePlayers()) {
            if (args[0].equalsIgnoreCase(p2.getName()))
            {
              p2.teleport(new Location(w, x, y, z, yaw, pitch));
              sender.sendMessage(SHMain.actions + "§7 Teleporting player §a" + args[0] + "§7 to " + "§aHUB §7'§a" + args[1].toUpperCase() + "§7'");
              p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
              return true;
            }
          }
          sender.sendMessage(SHMain.notFound + "§7 Player §a" + args[0] + "§7 not found");
          return true;
        }
        // Covers every other argument count, and also one or two arguments whose hub entry is
        // missing.
        sender.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
        sender.sendMessage("§7 - §a/huball§7 - Send Everyone to the Main Hub");
        sender.sendMessage("§7 - §a/huball <hub optional>§7 - Send Everyone to a specific Hub");
        sender.sendMessage("§7 - §a/hubone§7 - Send A Player to the Main Hub");
        sender.sendMessage("§7 - §a/hubone <hub optional>§7 - Send A Player to a specific Hub");
        return true;
      }
    }
    // Player branch: the same two commands, each gated on shub.admin, with sounds added as
    // feedback for the sender.
    if ((sender instanceof Player))
    {
      Player p = (Player)sender;
      // A player without shub.admin skips both this block and the hubone block and ends at the
      // denial message at the bottom.
      if ((cmd.getName().equalsIgnoreCase("huball")) && (p.hasPermission("shub.admin")))
      {
        if (args.length==1)
        {
          if (SHMain.warpcfg.getString("HUB." + args[0].toUpperCase()) != null) {
            
            if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB." + args[0].toUpperCase() + ".world")))
            {
              // GLASS marks an error for the sender, and it always comes with the same text the
              // console path sends.
              p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
              p.sendMessage(SHMain.errors + "§7 Destination's World non-existant. Please try to load it or edit the config");
              return true;
            }
            World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB." + args[0].toUpperCase() + ".world"));
            double x = SHMain.warpcfg.getDouble("HUB." + args[0].toUpperCase() + ".x");
            double y = SHMain.warpcfg.getDouble("HUB." + args[0].toUpperCase() + ".y");
            double z = SHMain.warpcfg.getDouble("HUB." + args[0].toUpperCase() + ".z");
            int yaw = SHMain.warpcfg.getInt("HUB." + args[0].toUpperCase() + ".yaw");
            int pitch = SHMain.warpcfg.getInt("HUB." + args[0].toUpperCase() + ".pitch");
            Bukkit.broadcastMessage(SHMain.actions + "§7 Teleporting all players to " + "§aHUB §7'§a" + args[0].toUpperCase() + "§7'");
            tempc=0;
            // Same exemption rule as the console path: holders of shub.huballb stay where they
            // are, and that includes the sender if they hold it.
            for (Player p2 : Bukkit.getOnlinePlayers()) {
              if (!p2.hasPermission("shub.huballb"))
              {
                p2.teleport(new Location(w, x, y, z, yaw, pitch));
                p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
                tempc += 1;
              }
            }
            if (tempc == 0)
            {
              p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
              p.sendMessage(SHMain.errors + "§7 No players were teleported");
              return true;
            }
            // The count is reported to the sender only; the other players saw just the earlier
            // broadcast.
            p.sendMessage(SHMain.actions + " §a" + tempc + "§7 players were teleported");
            return true;
          }
          p.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
          p.sendMessage("§7 - §a/huball§7 - Send Everyone to the Main Hub");
          p.sendMessage("§7 - §a/huball <hub optional>§7 - Send Everyone to a specific Hub");
          p.sendMessage("§7 - §a/hubone§7 - Send A Player to the Main Hub");
          p.sendMessage("§7 - §a/hubone <hub optional>§7 - Send A Player to a specific Hub");
          return true;
        }
        // No arguments: MAINHUB is used, as in the console branch.
        if (args.length < 1)
        {
          if (SHMain.warpcfg.getString("HUB.MAINHUB") != null)
          {
            if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world")))
            {
              p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
              p.sendMessage(SHMain.errors + "§7 Destination's World non-existant. Please try to load it or edit the config");
              return true;
            }
            World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
            double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
            double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
            double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
            int yaw = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
            int pitch = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
            Bukkit.broadcastMessage(SHMain.actions + "§7 Teleporting all players to the Main Hub");
            tempc=0;
            for (Player p2 : Bukkit.getOnlinePlayers()) {
              if (!p2.hasPermission("shub.huballb"))
              {
                p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
                p2.teleport(new Location(w, x, y, z, yaw, pitch));
                tempc += 1;
              }
            }
            if (tempc == 0)
            {
              p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
              p.sendMessage(SHMain.errors + "§7 No players were teleported");
              return true;
            }
            p.sendMessage(SHMain.alerts + " §a" + tempc + "§7 players were teleported");
            // SUCCESSFUL_HIT marks a completed move for the sender, and it plays only when at
            // least one player was teleported.
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
            return true;
          }
          p.sendMessage(SHMain.notFound + "§7 No Main HUB found");
          p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
          return true;
        }
        // ITEM_PICKUP comes with the help text, which is reached here with two or more arguments.
        p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1.0F, 0.0F);
        p.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
        p.sendMessage("§7 - §a/huball§7 - Send Everyone to the Main Hub");
        p.sendMessage("§7 - §a/huball <hub optional>§7 - Send Everyone to a specific Hub");
        p.sendMessage("§7 - §a/hubone§7 - Send A Player to the Main Hub");
        p.sendMessage("§7 - §a/hubone <hub optional>§7 - Send A Player to a specific Hub");
        return true;
      }
      if ((cmd.getName().equalsIgnoreCase("hubone")) && (p.hasPermission("shub.admin")))
      {
        // Same argument rules as the console hubone: one argument uses MAINHUB, two pick a named
        // hub, and anything else shows help.
        if ((args.length == 1) && 
          (SHMain.warpcfg.getString("HUB.MAINHUB") != null))
        {
          if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world")))
          {
            p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 0.0F);
            p.sendMessage(SHMain.errors + "§7 Destination's World non-existant. Please try to load it or edit the config");
            return true;
          }
          World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
          double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
          double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
          double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
          int yaw = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
          int pitch = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
          for (Player p2 : Bukkit.getOnlinePlayers()) {
            if (args[0].equalsIgnoreCase(p2.getName()))
            {
              // The teleport happens before the confirmation, and the sound then plays for the
              // target at their new position.
              p2.teleport(new Location(w, x, y, z, yaw, pitch));
              p.sendMessage(SHMain.actions + "§7 Teleporting player §a" + args[0] + "§7 to the Main Hub");
              p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
              return true;
            }
          }
          p.sendMessage(SHMain.notFound + "§7 Player §a" + args[0] + "§7 not found");
          return true;
        }
        // args[1] is upper-cased both for the existence check and for every child key read below.
        if ((args.length == 2) && 
          (SHMain.warpcfg.getString("HUB." + args[1].toUpperCase()) != null))
        {
          if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB." + args[1].toUpperCase() + ".world")))
          {
            p.sendMessage(SHMain.errors + "§7 Destination's World non-existant. Please try to load it or edit the config");
            return true;
          }
          World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB." + args[1].toUpperCase() + ".world"));
          double x = SHMain.warpcfg.getDouble("HUB." + args[1].toUpperCase() + ".x");
          double y = SHMain.warpcfg.getDouble("HUB." + args[1].toUpperCase() + ".y");
          double z = SHMain.warpcfg.getDouble("HUB." + args[1].toUpperCase() + ".z");
          int yaw = SHMain.warpcfg.getInt("HUB." + args[1].toUpperCase() + ".yaw");
          int pitch = SHMain.warpcfg.getInt("HUB." + args[1].toUpperCase() + ".pitch");
          for (Player p2 : Bukkit.getOnlinePlayers()) {
            // Only the first matching online name is teleported, after which the method returns.
            if (args[0].equalsIgnoreCase(p2.getName()))
            {
              p2.teleport(new Location(w, x, y, z, yaw, pitch));
              p.sendMessage(SHMain.actions + "§7 Teleporting player §a" + args[0] + "§7 to " + "§aHUB §7'§a" + args[1].toUpperCase() + "§7'");
              p2.playSound(p2.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
              return true;
            }
          }
          p.sendMessage(SHMain.notFound + "§7 Player §a" + args[0] + "§7 not found");
          return true;
        }
        p.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
        p.sendMessage("§7 - §a/huball§7 - Send Everyone to the Main Hub");
        p.sendMessage("§7 - §a/huball <hub optional>§7 - Send Everyone to a specific Hub");
        p.sendMessage("§7 - §a/hubone§7 - Send A Player to the Main Hub");
        p.sendMessage("§7 - §a/hubone <hub optional>§7 - Send A Player to a specific Hub");
        return true;
      }
    }
    // Reached by a console command that is neither huball nor hubone, and by any player who lacks
    // shub.admin or uses another command name. Returning false makes Bukkit also send the
    // command's usage text as defined for the plugin.
    sender.sendMessage("§4Sorry, you do not have permission to use that command");
    return false;
  }
}
