// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.Team (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.OfflinePlayer;

public interface Team {
    String getName() throws IllegalStateException;
    String getPrefix() throws IllegalStateException;
    void setPrefix(String prefix) throws IllegalStateException, IllegalArgumentException;
    String getSuffix() throws IllegalStateException;
    void setSuffix(String suffix) throws IllegalStateException, IllegalArgumentException;
    @Deprecated Set<OfflinePlayer> getPlayers() throws IllegalStateException;
    @Deprecated void addPlayer(OfflinePlayer player) throws IllegalStateException, IllegalArgumentException;
    @Deprecated boolean removePlayer(OfflinePlayer player) throws IllegalStateException, IllegalArgumentException;
    @Deprecated boolean hasPlayer(OfflinePlayer player) throws IllegalArgumentException, IllegalStateException;
    Scoreboard getScoreboard();
    void unregister() throws IllegalStateException;
}
