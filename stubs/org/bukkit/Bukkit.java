// Stand-in for Bukkit 1.8 API org.bukkit.Bukkit (stubs/: the host, not the plug-in).
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.util.CachedServerIcon;

import standin.StandinServer;

/** The statics hand each call to the running stand-in server. */
public final class Bukkit {
    private Bukkit() {}

    private static StandinServer server() { return StandinServer.current; }

    public static Server getServer() { return server(); }
    public static Collection<? extends Player> getOnlinePlayers() { return server().getOnlinePlayers(); }
    @Deprecated public static Player getPlayer(String name) { return server().getPlayer(name); }
    @Deprecated public static OfflinePlayer getOfflinePlayer(String name) { return server().getOfflinePlayer(name); }
    public static List<World> getWorlds() { return server().getWorlds(); }
    public static int broadcastMessage(String message) { return server().broadcastMessage(message); }
    public static int broadcast(String message, String permission) { return server().broadcast(message, permission); }
    public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server().dispatchCommand(sender, commandLine); }
    public static BukkitScheduler getScheduler() { return server().getScheduler(); }
    public static ScoreboardManager getScoreboardManager() { return server().getScoreboardManager(); }
    public static CachedServerIcon loadServerIcon(File file) throws IllegalArgumentException, Exception { return server().loadServerIcon(file); }
    public static void reload() { server().reload(); }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server().createInventory(owner, size, title); }
}
