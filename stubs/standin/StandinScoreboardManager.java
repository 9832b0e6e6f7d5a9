// Stand-in host: the scoreboard manager, scoreboards, objectives, scores and teams.
package standin;

import java.util.ArrayList;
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

	Scoreboard getMainScoreboard() {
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
			Obj o = new Obj(this, name);
			objectives.put(name, o);
			return o;
		}

		public Team registerNewTeam(String name) {
			if (name == null) throw new IllegalArgumentException("Team name cannot be null");
			if (name.length() > 16) throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
			if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
			TeamImpl t = new TeamImpl(this);
			teams.put(name, t);
			return t;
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
				TeamImpl t = null;
				for (TeamImpl team : teams.values())
					if (team.entries.contains(e.getKey())) t = team;
				String text = t == null ? e.getKey() : e.getKey() + t.suffix;
				lines.add(text + " (" + e.getValue() + ")");
			}
			return lines;
		}
	}

	static class Obj implements Objective {
		final Board board;
		String displayName;
		final Map<String, Integer> scores = new LinkedHashMap<>();

		Obj(Board board, String name) {
			this.board = board;
			this.displayName = name;
		}

		public void setDisplayName(String displayName) {
			if (displayName == null) throw new IllegalArgumentException("Display name cannot be null");
			if (displayName.length() > 32) throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
			this.displayName = displayName;
		}

		public void setDisplaySlot(DisplaySlot slot) {
			board.slots.values().remove(this);
			if (slot != null) board.slots.put(slot, this);
		}

		public Score getScore(String entry) {
			if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
			if (entry.length() > 40) throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
			return score -> scores.put(entry, score);
		}
	}

	/** A team: its suffix (after its entries' names on the sidebar) and its entries. */
	static class TeamImpl implements Team {
		final Board board;
		String suffix = "";
		final Set<String> entries = new LinkedHashSet<>();

		TeamImpl(Board board) {
			this.board = board;
		}

		public void setSuffix(String suffix) {
			if (suffix == null) throw new IllegalArgumentException("Suffix cannot be null");
			if (suffix.length() > 16) throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
			this.suffix = suffix;
		}

		@SuppressWarnings("deprecation")
		public void addPlayer(OfflinePlayer player) {
			for (TeamImpl t : board.teams.values()) t.entries.remove(player.getName());
			entries.add(player.getName());
		}

		@SuppressWarnings("deprecation")
		public boolean hasPlayer(OfflinePlayer player) {
			return entries.contains(player.getName());
		}
	}
}
