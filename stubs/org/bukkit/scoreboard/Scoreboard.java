// Stand-in for Bukkit 1.8 API org.bukkit.scoreboard.Scoreboard (stubs/: the host, not the plug-in).
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;
    Objective getObjective(String name) throws IllegalArgumentException;
    Objective getObjective(DisplaySlot slot) throws IllegalArgumentException;
    Set<Objective> getObjectives();
    Set<Score> getScores(String entry) throws IllegalArgumentException;
    void resetScores(String entry) throws IllegalArgumentException;
    Team getTeam(String teamName) throws IllegalArgumentException;
    Set<Team> getTeams();
    Team registerNewTeam(String name) throws IllegalArgumentException;
    Set<String> getEntries();
    void clearSlot(DisplaySlot slot) throws IllegalArgumentException;
}
