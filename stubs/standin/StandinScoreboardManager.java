// Stand-in host: the scoreboard manager, scoreboards, objectives, scores and teams.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class StandinScoreboardManager implements ScoreboardManager {
	final Board main = new Board();

	public Scoreboard getMainScoreboard() {
		return main;
	}

	public Scoreboard getNewScoreboard() {
		return new Board();
	}

	static class Board implements Scoreboard {
		final Map<String, Obj> objectives = new LinkedHashMap<>();
		final Map<String, TeamImpl> teams = new LinkedHashMap<>();
		final Map<DisplaySlot, Obj> slots = new LinkedHashMap<>();

		public Objective registerNewObjective(String name, String criteria) {
			if (name == null || criteria == null) throw new IllegalArgumentException("Objective name and criteria cannot be null");
			if (name.length() > 16) throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
			if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
			Obj o = new Obj(this, name, criteria);
			objectives.put(name, o);
			return o;
		}

		public Objective getObjective(String name) {
			return objectives.get(name);
		}

		public Objective getObjective(DisplaySlot slot) {
			return slots.get(slot);
		}

		public Set<Objective> getObjectives() {
			return new LinkedHashSet<>(objectives.values());
		}

		public void clearSlot(DisplaySlot slot) {
			slots.remove(slot);
		}

		public Team registerNewTeam(String name) {
			if (name == null) throw new IllegalArgumentException("Team name cannot be null");
			if (name.length() > 16) throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
			if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
			TeamImpl t = new TeamImpl(this, name);
			teams.put(name, t);
			return t;
		}

		public Team getTeam(String name) {
			return teams.get(name);
		}

		public Set<Team> getTeams() {
			return new LinkedHashSet<>(teams.values());
		}

		public Set<String> getEntries() {
			Set<String> s = new LinkedHashSet<>();
			for (Obj o : objectives.values()) s.addAll(o.scores.keySet());
			return s;
		}

		public Set<Score> getScores(String entry) {
			Set<Score> s = new LinkedHashSet<>();
			for (Obj o : objectives.values())
				if (o.scores.containsKey(entry)) s.add(o.getScore(entry));
			return s;
		}

		public void resetScores(String entry) {
			for (Obj o : objectives.values()) o.scores.remove(entry);
		}

		/** The sidebar as a client shows it: the title, then up to 15 lines, highest score first. */
		List<String> sidebar() {
			List<String> lines = new ArrayList<>();
			Obj o = slots.get(DisplaySlot.SIDEBAR);
			if (o == null) return lines;
			lines.add(o.displayName);
			List<Map.Entry<String, Integer>> entries = new ArrayList<>(o.scores.entrySet());
			entries.sort((a, b) -> !a.getValue().equals(b.getValue()) ? b.getValue() - a.getValue() : a.getKey().compareTo(b.getKey()));
			for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(15, entries.size()))) {
				Team t = null;
				for (TeamImpl team : teams.values())
					if (team.entries.contains(e.getKey())) t = team;
				String text = t == null ? e.getKey() : t.getPrefix() + e.getKey() + t.getSuffix();
				lines.add(text + " (" + e.getValue() + ")");
			}
			return lines;
		}
	}

	static class Obj implements Objective {
		final Board board;
		final String name;
		final String criteria;
		String displayName;
		boolean registered = true;
		final Map<String, Integer> scores = new LinkedHashMap<>();

		Obj(Board board, String name, String criteria) {
			this.board = board;
			this.name = name;
			this.criteria = criteria;
			this.displayName = name;
		}

		void check() {
			if (!registered) throw new IllegalStateException("Unregistered scoreboard component");
		}

		public String getName() {
			check();
			return name;
		}

		public String getDisplayName() {
			check();
			return displayName;
		}

		public void setDisplayName(String displayName) {
			check();
			if (displayName == null) throw new IllegalArgumentException("Display name cannot be null");
			if (displayName.length() > 32) throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
			this.displayName = displayName;
		}

		public String getCriteria() {
			check();
			return criteria;
		}

		public Scoreboard getScoreboard() {
			return board;
		}

		public void unregister() {
			check();
			registered = false;
			board.objectives.remove(name);
			board.slots.values().remove(this);
		}

		public void setDisplaySlot(DisplaySlot slot) {
			check();
			board.slots.values().remove(this);
			if (slot != null) board.slots.put(slot, this);
		}

		public DisplaySlot getDisplaySlot() {
			check();
			for (Map.Entry<DisplaySlot, Obj> e : board.slots.entrySet())
				if (e.getValue() == this) return e.getKey();
			return null;
		}

		@SuppressWarnings("deprecation")
		public Score getScore(OfflinePlayer player) {
			return getScore(player.getName());
		}

		public Score getScore(String entry) {
			check();
			if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
			if (entry.length() > 40) throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
			return new ScoreImpl(this, entry);
		}
	}

	static class ScoreImpl implements Score {
		final Obj objective;
		final String entry;

		ScoreImpl(Obj objective, String entry) {
			this.objective = objective;
			this.entry = entry;
		}

		public String getEntry() {
			return entry;
		}

		public Objective getObjective() {
			return objective;
		}

		public int getScore() {
			objective.check();
			Integer s = objective.scores.get(entry);
			return s == null ? 0 : s;
		}

		public void setScore(int score) {
			objective.check();
			objective.scores.put(entry, score);
		}

		public Scoreboard getScoreboard() {
			return objective.board;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof ScoreImpl && ((ScoreImpl) o).objective == objective && ((ScoreImpl) o).entry.equals(entry);
		}

		@Override
		public int hashCode() {
			return entry.hashCode();
		}
	}

	static class TeamImpl implements Team {
		final Board board;
		final String name;
		String displayName, prefix = "", suffix = "";
		final Set<String> entries = new LinkedHashSet<>();
		boolean registered = true;

		TeamImpl(Board board, String name) {
			this.board = board;
			this.name = name;
			this.displayName = name;
		}

		void check() {
			if (!registered) throw new IllegalStateException("Unregistered scoreboard component");
		}

		public String getName() {
			check();
			return name;
		}

		public void setDisplayName(String displayName) {
			check();
			if (displayName.length() > 32) throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
			this.displayName = displayName;
		}

		public String getPrefix() {
			check();
			return prefix;
		}

		public void setPrefix(String prefix) {
			check();
			if (prefix == null) throw new IllegalArgumentException("Prefix cannot be null");
			if (prefix.length() > 16) throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
			this.prefix = prefix;
		}

		public String getSuffix() {
			check();
			return suffix;
		}

		public void setSuffix(String suffix) {
			check();
			if (suffix == null) throw new IllegalArgumentException("Suffix cannot be null");
			if (suffix.length() > 16) throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
			this.suffix = suffix;
		}

		@SuppressWarnings("deprecation")
		public void addPlayer(OfflinePlayer player) {
			check();
			for (TeamImpl t : board.teams.values()) t.entries.remove(player.getName());
			entries.add(player.getName());
		}

		@SuppressWarnings("deprecation")
		public boolean removePlayer(OfflinePlayer player) {
			check();
			return entries.remove(player.getName());
		}

		@SuppressWarnings("deprecation")
		public boolean hasPlayer(OfflinePlayer player) {
			check();
			return entries.contains(player.getName());
		}

		@SuppressWarnings("deprecation")
		public Set<OfflinePlayer> getPlayers() {
			Set<OfflinePlayer> s = new HashSet<>();
			for (String e : entries) s.add(org.bukkit.Bukkit.getOfflinePlayer(e));
			return s;
		}

		public Scoreboard getScoreboard() {
			return board;
		}

		public void unregister() {
			check();
			registered = false;
			board.teams.remove(name);
		}
	}
}
