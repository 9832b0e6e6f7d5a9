// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.ScoreboardManager (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

public interface ScoreboardManager {
    Scoreboard getNewScoreboard();
}
