// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.Score (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

public interface Score {
    void setScore(int score) throws IllegalStateException;
}
