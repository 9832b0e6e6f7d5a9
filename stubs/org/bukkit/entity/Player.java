// Stand-in for Bukkit 1.8 API org.bukkit.entity.Player (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike Bukkit's Player, this stub extends neither Conversable nor PluginMessageRecipient.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();
    void setDisplayName(String name);
    void setPlayerListName(String name);
    void kickPlayer(String message);
    void chat(String msg);
    boolean isSneaking();
    void playSound(Location location, Sound sound, float volume, float pitch);
    <T> void playEffect(Location loc, Effect effect, T data);
    void updateInventory();
    void setFoodLevel(int value);
    void setSaturation(float value);
    void setAllowFlight(boolean flight);
    void setFlying(boolean value);
    void hidePlayer(Player player);
    void showPlayer(Player player);
    void setFlySpeed(float value) throws IllegalArgumentException;
    void setWalkSpeed(float value) throws IllegalArgumentException;
    void setScoreboard(Scoreboard scoreboard) throws IllegalArgumentException, IllegalStateException;
    @Deprecated void sendTitle(String title, String subtitle);
}
