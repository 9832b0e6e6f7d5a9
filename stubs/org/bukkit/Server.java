// Stand-in for Bukkit 1.8 API org.bukkit.Server (stubs/: the host, not the plug-in).
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.util.CachedServerIcon;

public interface Server {
    String getMotd();
    int getMaxPlayers();
    Collection<? extends Player> getOnlinePlayers();
    @Deprecated Player getPlayer(String name);
    Player getPlayerExact(String name);
    @Deprecated OfflinePlayer getOfflinePlayer(String name);
    World getWorld(String name);
    List<World> getWorlds();
    int broadcastMessage(String message);
    int broadcast(String message, String permission);
    boolean dispatchCommand(CommandSender sender, String commandLine) throws CommandException;
    ConsoleCommandSender getConsoleSender();
    BukkitScheduler getScheduler();
    ScoreboardManager getScoreboardManager();
    PluginManager getPluginManager();
    PluginCommand getPluginCommand(String name);
    CachedServerIcon loadServerIcon(File file) throws IllegalArgumentException, Exception;
    void reload();
    int getIdleTimeout();
    void setIdleTimeout(int threshold);
    ItemFactory getItemFactory();
    Inventory createInventory(InventoryHolder owner, int size, String title) throws IllegalArgumentException;
}
