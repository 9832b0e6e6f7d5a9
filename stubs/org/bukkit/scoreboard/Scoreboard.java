// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.Scoreboard (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;
    Team registerNewTeam(String name) throws IllegalArgumentException;
}
