package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class SuperListener implements Listener
{
    double x = 0.0D, y = 0.0D, z = 0.0D;

    /**
     * HIGHEST runs after lower priorities, so this cancel wins over their choices.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void Projectilelaunchev(ProjectileLaunchEvent e)
    {
        if (MasterCancel(e.getEntity().getWorld())) {
            return;
        }

        if (SHMain.debug == true) {
            Bukkit.broadcast(String.valueOf(SHMain.errors) + "§7 Projectile Launch Event", SHMain.permcfg.getString("DebugMessages"));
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

        // In worlds where MasterCancel is true, hub state is stripped: items, nickname, flight and
        // any shown scoreboard.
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

        if (SHMain.itemcfg.getInt("StackerAutoOn") == 1) {
            Stacker.stacktrue.add(p.getName());
        }
        // Disguises are synced both ways: a joining disguised player is re-sent to everyone else
        // in the same world, and other disguised players are sent to the joiner. A failure, such
        // as a stored name that valueOf rejects, is printed and the loop carries on.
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
        // Protection is set in ticks at 20 per second, so 3 seconds gives 60 ticks.
        p.setNoDamageTicks(20 * SHMain.cfg.getInt("PlayerJoin.ProtectionSeconds"));
        if (Teleporter.waiting.contains(p.getName())) {
            Teleporter.waiting.remove(p.getName());
        }
        if (SHMain.cfg.getInt("PlayerJoin.TitleJoinMessage") == 1) {
            String wlcm = SHMain.langcfg.getString("TitleJoinMessage");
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
        // The scoreboard is cleared when the module or this world's board is off, and rebuilt only
        // when both are 1. Any other value leaves it untouched.
        if ((SHMain.cfg.getInt("Modules.ScoreBoards") == 0) || (SHMain.sbcfg.getInt(String.valueOf(p.getWorld().getName()) + ".SCOREBOARD.Enabled") == 0)) {
            if (ScoreBoardManager.disp.containsKey(p)) {
                ScoreBoardManager.ClearScoreboard(p);
                ScoreBoardManager.disp.remove(p);
            }
        }
        if ((SHMain.cfg.getInt("Modules.ScoreBoards") == 1) && (SHMain.sbcfg.getInt(String.valueOf(p.getWorld().getName()) + ".SCOREBOARD.Enabled") == 1)) {
            ScoreBoardManager.ClearScoreboard(p);
            ScoreBoardManager.CreateScoreboard(p);
        }
        // The first-time greeting goes only to the new player and blanks the server join message.
        // Later steps can still set that message again, because those steps run after this one.
        // "/n" in the text splits it into separate chat lines, so "Hi/nWelcome" becomes two
        // messages.
        if ((SHMain.cfg.getInt("PlayerJoin.FirstTimeJoinMessage") == 1) && (!p.hasPlayedBefore())) {
            String c = ChatColor.translateAlternateColorCodes('&', SHMain.langcfg.getString("FirstTimeJoinMessage"));
            if (c.contains("%player%")) {
                c = c.replaceAll("%player%", p.getName());
            }
            if (c.contains("%world%")) {
                c = c.replaceAll("%world%", p.getWorld().getName());
            }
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
        // The join message setting is 0 for hidden or 2 for the custom messages below. With 1, the
        // join message is left as earlier steps set it.
        if (SHMain.cfg.getInt("PlayerJoin.ServerWideJoinMessage") == 0) {
            e.setJoinMessage("");
        }
        SHMain.cfg.getInt("PlayerJoin.ServerWideJoinMessage");
        if (SHMain.cfg.getInt("PlayerJoin.ServerWideJoinMessage") == 2) {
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
        // This greeting is skipped on a first join while the first-time greeting is on, so a new
        // player gets one greeting, not both.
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
            FireworkBuilder.Firework(p.getWorld(), p);
        }
        // Join commands run 20 ticks (one second) after the join. A missing key or "none" in any
        // case skips each command. The player command goes through chat, so it needs a leading
        // slash to run as a command.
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
                    p.chat(b);
                }
            }
        }, 20L);
        if (SHMain.debug) {
            Bukkit.broadcast(String.valueOf(SHMain.errors) + "§7 Player Join Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // Damage and Hunger are read per world. A value of 0 restores full health, puts out fire
        // and fills food to the maximum of 20.
        if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Damage") == 0) {
            p.setHealth(p.getMaxHealth());
            p.setFireTicks(0);
        }
        if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Hunger") == 0) {
            p.setFoodLevel(20);
        }
        // A player who is in none of set1 to set4 starts in set1, so a player always ends up in
        // exactly one of them.
        if ((!HubItems.set1.contains(p.getName())) && (!HubItems.set2.contains(p.getName())) && (!HubItems.set3.contains(p.getName())) && (!HubItems.set4.contains(p.getName()))) {
            HubItems.set1.add(p.getName());
        }
        // toggleboard may be null, and then this step is skipped.
        if ((SHMain.toggleboard != null) && (!SHMain.toggleboard.contains(p.getName()))) {
            SHMain.toggleboard.add(p.getName());
        }
        // The join time is recorded in milliseconds under the player's UUID.
        HubItems.lastkicked.put(p.getUniqueId(), System.currentTimeMillis());
        if (((!p.isOp()) || (!p.hasPermission(SHMain.permcfg.getString("/sh gamemode bypass")))) &&
                (SHMain.cfg.getInt("ChangeGamemodeOnWorldEnter") == 1)) {
            // DefaultGamemode uses 0 for survival, 1 for creative and 2 for adventure. Other
            // values keep the current mode.
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".DefaultGamemode") == 0) {
                p.setGameMode(GameMode.SURVIVAL);
            }
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".DefaultGamemode") == 1) {
                p.setGameMode(GameMode.CREATIVE);
            }
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".DefaultGamemode") == 2) {
                p.setGameMode(GameMode.ADVENTURE);
            }
        }
        // With DoubleJump at 0, flight is removed, so the double-jump toggle never fires in this
        // world.
        if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".DoubleJump") == 0) {
            p.setAllowFlight(false);
        }
        SHMain.ef("join", p);
        SHMain.es("join", p);

        // A stored pet is given back a second after login, and only when this world's
        // ReGivePetsOnLogin is 1.
        if (SHMain.petcfg.get(String.valueOf(p.getWorld().getName()) + "." + p.getName()) != null) {
            if (SHMain.petcfg.getInt(String.valueOf(p.getWorld().getName()) + ".ReGivePetsOnLogin") == 1) {
                Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable()
                {
                    public void run() {
                        PetHandler.petUnite2(SHMain.petcfg.getString(String.valueOf(p.getWorld().getName()) + "." + p.getName()), p, p.getLocation());
                    }
                }, 20L);
            }
        }
        // Nicknames are applied a second after joining. The trailing white colour makes text after
        // the name start white.
        Bukkit.getScheduler().scheduleSyncDelayedTask(SHMain.plugin, new Runnable()
        {
            public void run() {
                if ((SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) && (SHMain.cfg.getInt("Modules.ControlChat") == 1)) {
                    p.setDisplayName(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString("NICKNAMES." + p.getName())) + ChatColor.WHITE);
                    p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString("NICKNAMES." + p.getName())) + ChatColor.WHITE);
                }
            }
        }, 20L);
        // Join teleport modes: 1 uses this world's JoinPos, 2 the main hub, and 3 the world named
        // under "/spawn". Each branch returns, and this is the last step of the handler.
        if (SHMain.cfg.getInt("Modules.JoinTeleporting") == 1) {
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Join") == 1) {
                // Only players with the join permission are told the position is unset. Others are
                // just left where they are.
                if ((SHMain.warpcfg.getString(String.valueOf(p.getWorld().getName()) + ".JoinPos.world") == null) && (p.hasPermission(SHMain.permcfg.getString("/sh join")))) {
                    p.sendMessage(ChatColor.YELLOW + "No Join Pos has been Set. Please do" + ChatColor.AQUA + " /sh join set");
                    return;
                }
                if (SHMain.warpcfg.getString(String.valueOf(p.getWorld().getName()) + ".JoinPos.world") != null) {
                    // The destination world must be listed in SHMain.worlds. Otherwise the player
                    // gets a notice and a door sound instead of a teleport.
                    if (!SHMain.worlds.contains(SHMain.warpcfg.getString(String.valueOf(p.getWorld().getName()) + ".JoinPos.world"))) {
                        p.sendMessage(String.valueOf(SHMain.notFound) + "§7 Destination's World non-existant. Please try to load it or edit the config");
                        p.playSound(p.getLocation(), Sound.DOOR_OPEN, 1.0F, 0.0F);
                        return;
                    }
                    World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(String.valueOf(p.getWorld().getName()) + ".JoinPos.world"));
                    double x = SHMain.warpcfg.getDouble(String.valueOf(p.getWorld().getName()) + ".JoinPos.x");
                    double y = SHMain.warpcfg.getDouble(String.valueOf(p.getWorld().getName()) + ".JoinPos.y");
                    double z = SHMain.warpcfg.getDouble(String.valueOf(p.getWorld().getName()) + ".JoinPos.z");
                    // Yaw and pitch are read as int, so any fraction stored in the file is
                    // dropped.
                    int ya = SHMain.warpcfg.getInt(String.valueOf(p.getWorld().getName()) + ".JoinPos.yaw");
                    int pi = SHMain.warpcfg.getInt(String.valueOf(p.getWorld().getName()) + ".JoinPos.pitch");
                    p.teleport(new Location(w, x, y, z, ya, pi));
                    return;
                }
            }
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Join") == 2) {
                if ((SHMain.warpcfg.getString("HUB.MAINHUB.world") == null) && (p.hasPermission(SHMain.permcfg.getString("/sh join")))) {
                    p.sendMessage(ChatColor.YELLOW + "No MainHub has been Set. Please do" + ChatColor.AQUA + " /sh set hub");
                    return;
                }
                if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {
                    if (!SHMain.worlds.contains(SHMain.warpcfg.getString("HUB.MAINHUB.world"))) {
                        p.sendMessage(String.valueOf(SHMain.notFound) + "§7 Destination's World non-existant. Please try to load it or edit the config");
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
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Join") == 3) {
                if (SHMain.warpcfg.get("/spawn") != null) {
                    String s = SHMain.warpcfg.getString("/spawn");
                    for (World w : Bukkit.getWorlds()) {
                        if (w.getName().equals(s)) {
                            SHMain.tptoworld(p, w);
                            return;
                        }
                    }
                    p.sendMessage(String.valueOf(SHMain.notFound) + " §7Spawn's World not found");
                    return;
                }
                p.sendMessage(String.valueOf(SHMain.notFound) + " §7Spawn not found. Try /sh world setspawn");
                return;
            }
        }
    }

    /**
     * Double jump works by catching the flight toggle the client sends on a mid-air jump while
     * flight is allowed. Cancelling it and removing flight turns that toggle into a launch instead
     * of hovering. This handler never turns flight back on.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playertogglefly(PlayerToggleFlightEvent e) {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }
        final Player p = e.getPlayer();
        if (SHMain.debug == true) {
            Bukkit.broadcast(String.valueOf(SHMain.errors) + "§7 Player Flight Event", SHMain.permcfg.getString("DebugMessages"));
        }
        if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".DoubleJump") == 1) {
            // Players in flyplayers keep normal flight.
            if (SHMain.flyplayers.contains(p.getName())) {
                return;
            }
            if ((p.isOp()) && (SHMain.cfg.getInt("FunForOPs") == 0)) {
                return;
            }
            // Creative players fly as usual and are never launched.
            if (p.getGameMode() == GameMode.CREATIVE) {
                return;
            }
            // Holders of the bypass permission get no launch, but their flight is still removed.
            // The exception is ops when FunForOPs is 1, who still launch.
            if (p.hasPermission(SHMain.permcfg.getString("Doublejump bypass"))) {
                if ((p.isOp()) && (SHMain.cfg.getInt("FunForOPs") == 1)) {
                    e.setCancelled(true);
                    p.setAllowFlight(false);
                    p.setFlying(false);
                    SHMain.es("doublejump", p);
                    p.setVelocity(p.getLocation().getDirection().multiply(SHMain.cfg.getDouble(String.valueOf(p.getWorld().getName()) + ".DoubleJumpForce")));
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
            // getDirection is a unit vector, so the launch speed equals DoubleJumpForce. For
            // example, a force of 1.5 gives a velocity of length 1.5 along the look direction.
            p.setVelocity(p.getLocation().getDirection().multiply(SHMain.cfg.getDouble(String.valueOf(p.getWorld().getName()) + ".DoubleJumpForce")));
        }
    }
}
