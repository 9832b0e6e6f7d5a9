// Stand-in for Bukkit 1.8 API org.bukkit.entity.Player (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();
    void setDisplayName(String name);
    String getPlayerListName();
    void setPlayerListName(String name);
    void kickPlayer(String message);
    void chat(String msg);
    boolean performCommand(String command);
    boolean isSneaking();
    void playSound(Location location, Sound sound, float volume, float pitch);
    <T> void playEffect(Location loc, Effect effect, T data);
    void updateInventory();
    int getFoodLevel();
    void setFoodLevel(int value);
    float getSaturation();
    void setSaturation(float value);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    boolean isFlying();
    void setFlying(boolean value);
    void hidePlayer(Player player);
    void showPlayer(Player player);
    boolean canSee(Player player);
    void setFlySpeed(float value) throws IllegalArgumentException;
    float getFlySpeed();
    void setWalkSpeed(float value) throws IllegalArgumentException;
    float getWalkSpeed();
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard) throws IllegalArgumentException, IllegalStateException;
    @Deprecated void sendTitle(String title, String subtitle);
}
