// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.Team (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    void setSuffix(String suffix) throws IllegalStateException, IllegalArgumentException;
    @Deprecated void addPlayer(OfflinePlayer player) throws IllegalStateException, IllegalArgumentException;
    @Deprecated boolean hasPlayer(OfflinePlayer player) throws IllegalArgumentException, IllegalStateException;
}
