// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.Score (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();
    Objective getObjective();
    int getScore() throws IllegalStateException;
    void setScore(int score) throws IllegalStateException;
    Scoreboard getScoreboard();
}
