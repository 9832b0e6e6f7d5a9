package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScoreboardTest {
	@TempDir File dir;
	Hub hub;

	static final String BOARD = "RefreshRate: 1\nAnimationRate: 0\nGlobalTitle: Lobby\nPlayerNameTitle: 'Who:'\nServerTitle: 'Where:'\n"
			+ "OnlineCountTitle: 'Online:'\nOnlineCountFormat: '§e'\nNewsTitle: 'News:'\nWebsiteTitle: 'Site:'\nWebLink: '§bexample.org'\n"
			+ "NewsMessage: '&eBig news &ctoday'\nNewsMessageWidth: 8\n";

	void start(String board) throws Exception {
		Hub.write(dir, "scoreboard.yml", board);
		hub = new Hub(dir);
	}

	/** The sidebar title of the player after one more tick. */
	String title(String name) {
		String s = hub.run("tick", "state " + name);
		int at = s.indexOf("sidebar: ") + 9;
		return s.substring(at, s.indexOf('\n', at));
	}

	List<String> titles(int ticks) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < ticks; i++) l.add(title("Steve"));
		return l;
	}

	@Test
	void sidebarShowsTheSectionsAndScrollsTheNews() throws Exception {
		start(BOARD);
		hub.run("join Steve", "join Alex");
		// The update task fills the count and the news from its first run, 10 ticks after the start.
		String before = hub.run("state Steve");
		assertTrue(before.contains("    §f (8)\n") && before.contains("    §l (5)\n"), before);
		String out = hub.run("tick 10", "state Steve");
		assertTrue(out.contains("  sidebar: §5§lLobby\n      (16)\n    Who: (15)\n    §fSteve (14)\n       (13)\n    Where: (12)\n    §fworld (11)\n"
				+ "        (10)\n    Online: (9)\n    §f§e2 (8)\n         (7)\n    News: (6)\n    §l§eBig ne (5)\n          (4)\n"
				+ "    Site: (3)\n    §bexample.org (2)\n"), out);
		// The window moves one character a run, keeps the colour in force and goes round after 15 spaces.
		// (8 characters in all, with the codes: a team suffix holds 16).
		assertTrue(hub.run("tick", "state Steve").contains("    §l§eig new (5)\n"));
		assertTrue(hub.run("tick 5", "state Steve").contains("    §l§ews §ct (5)\n"));
		assertTrue(hub.run("tick 3", "state Steve").contains("    §l§ctoday  (5)\n"));
		assertTrue(hub.run("tick 17", "state Steve").contains("    §l§c   §eB (5)\n"));
		assertTrue(hub.run("quit Alex", "tick", "state Steve").contains("    §f§e1 (8)\n"));
	}

	@Test
	void stillNewsSectionsOffAndWidthCap() throws Exception {
		start(BOARD.replace("NewsMessageWidth: 8", "NewsMessageWidth: 30") + "NewsMessageActive: 0\nNewsMessageStill: '§aSee /sh'\n"
				+ "PlayerName: 0\nWebsite: 0\nScorePadding: 0\n");
		hub.run("join Steve");
		String out = hub.run("tick 10", "state Steve", "tick 7", "state Steve");
		assertTrue(out.contains("  sidebar: §5§lLobby\n    Where: (12)\n    §fworld (11)\n    Online: (9)\n    §f§e1 (8)\n    News: (6)\n"
				+ "    §l§aSee /sh (5)\n"), out);
		assertFalse(out.contains("Who:") || out.contains("Site:") || out.contains("§eBig"), out);
		assertEquals(2, out.split("§l§aSee /sh \\(5\\)").length - 1);
		// A width over 16 (a team suffix's limit) is brought down to 16.
		assertTrue(hub.file("scoreboard.yml").contains("NewsMessageWidth: 16"));
		Hub.write(dir, "scoreboard.yml", hub.file("scoreboard.yml").replace("NewsMessageActive: 0", "NewsMessageActive: 1"));
		assertTrue(hub.run("reload", "tick 10", "state Steve").contains("    §l§eBig news §ctod (5)\n"));
	}

	@Test
	void titleAnimatesInTheChosenStyle() throws Exception {
		start(BOARD + "TitleAnimationStyle: 1\n");
		hub.run("join Steve", "tick 9");
		// Style 1: main colour, the build colour flickering, the flash colour blinking at 70-77, then at
		// run 80 a flash sweeping over the whole title, the passed characters in the build colour.
		List<String> t = titles(90);
		assertEquals("§5§lLobby", t.get(0));
		assertEquals("§8§lLobby", t.get(3));
		assertEquals("§d§lLobby", t.get(69));
		assertEquals("§5§lLobby", t.get(70));
		assertEquals(List.of("§d§lL§5§lobby", "§8§lL§d§lo§5§lbby", "§8§lLo§d§lb§5§lby", "§8§lLob§d§lb§5§ly", "§8§lLobb§d§ly§5§l", "§8§lLobby",
				"§5§lLobby"), t.subList(79, 86));
		// Style 0 builds the title up a character a run behind the flash.
		Hub.write(dir, "scoreboard.yml", hub.file("scoreboard.yml").replace("TitleAnimationStyle: 1", "TitleAnimationStyle: 0"));
		hub.run("reload", "tick 9");
		assertEquals(List.of("§d§lL§e§l", "§5§lL§d§lo§e§l", "§5§lLo§d§lb§e§l", "§5§lLob§d§lb§e§l", "§5§lLobb§d§ly§e§l", "§8§lLobby"),
				titles(85).subList(79, 85));
		// Style 2 never flashes: the stationary colour throughout.
		Hub.write(dir, "scoreboard.yml", hub.file("scoreboard.yml").replace("TitleAnimationStyle: 0", "TitleAnimationStyle: 2"));
		hub.run("reload", "tick 9");
		assertEquals(List.of("§a§lLobby"), titles(100).stream().distinct().toList());
	}

	@Test
	void aTooLongGlobalTitleSweepsItsStandIn() throws Exception {
		start(BOARD.replace("GlobalTitle: Lobby", "GlobalTitle: Welcome to the Great Lobby") + "TitleAnimationStyle: 1\n");
		hub.run("join Steve", "tick 9");
		// Over 20 characters: a stand-in within 20, which the sweep at run 80 passes over to its end.
		List<String> t = titles(100);
		assertEquals(List.of("§d§lT§5§litleMustBeSmaller!", "§8§lT§d§li§5§ltleMustBeSmaller!"), t.subList(79, 81));
		assertEquals(List.of("§8§lTitleMustBeSmaller§d§l!§5§l", "§8§lTitleMustBeSmaller!", "§5§lTitleMustBeSmaller!"), t.subList(97, 100));
	}

	@Test
	void titleFromPlayerNameOrWorldAndTooLong() throws Exception {
		start(BOARD + "world:\n  SCOREBOARD:\n    Enabled: 1\n    PlayerNameIsTitle: 1\n"
				+ "lobby:\n  SCOREBOARD:\n    Enabled: 1\n    PlayerNameIsTitle: 0\n    WorldOrGlobalTitle: 0\n    ScoreboardTitle: '&cThe &lLobby'\n");
		hub.run("world lobby", "join Steve", "join Maximilian12345", "join Alex", "tp Alex 0 64 0 lobby", "reload", "tick 10");
		assertEquals("§a§l§lSteve", title("Steve"));
		assertEquals("§a§l§l---SuperHub---", title("Maximilian12345"));
		assertEquals("§cThe §lLobby", title("Alex"));
		Hub.write(dir, "scoreboard.yml", hub.file("scoreboard.yml").replace("'&cThe &lLobby'", "'&cThe &lLobby of all the worlds'"));
		hub.run("reload", "tick 10");
		assertEquals("TitleNameMustBeSmaller!", title("Alex"));
	}

	@Test
	void shReloadRestartsTheUpdatesOnceBesideABoardOffWorld() throws Exception {
		Hub.write(dir, "config.yml", "Modules:\n  ScoreBoards: 0\n");
		start(BOARD + "lobby:\n  SCOREBOARD:\n    Enabled: 0\n");
		hub.run("world lobby", "join Steve", "join Alex", "tp Alex 0 64 0 lobby");
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("ScoreBoards: 0", "ScoreBoards: 1"));
		String out = hub.run("console sh reload", "console sh reload", "tick 10", "state Steve", "tick", "state Steve", "state Alex");
		assertTrue(out.contains("    §l§eBig ne (5)\n") && out.contains("    §l§eig new (5)\n") && out.contains("  sidebar: none"), out);
	}

	@Test
	void aWorldWithoutABoardSectionShowsTheGlobalTitle() throws Exception {
		// world_nether is ignored by default, so it gets no SCOREBOARD section; the board made in world stays.
		start(BOARD);
		hub.run("world world_nether", "join Steve", "tp Steve 0 64 0 world_nether");
		String out = hub.run("tick 10", "state Steve");
		assertTrue(out.contains("  sidebar: §5§lLobby\n") && out.contains("    §l§eBig ne (5)\n"), out);
	}

	@Test
	void noBoardWhereDisabled() throws Exception {
		start(BOARD + "world:\n  SCOREBOARD:\n    Enabled: 0\n");
		String out = hub.run("join Steve", "tick 20", "state Steve");
		assertTrue(out.contains("  sidebar: none"), out);
		// In a world whose board is on, the board comes with the next start.
		assertTrue(hub.run("world lobby", "tp Steve 0 64 0 lobby", "reload", "tick 10", "state Steve").contains("  sidebar: §5§lLobby"));
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("ScoreBoards: 1", "ScoreBoards: 0"));
		assertTrue(hub.run("reload", "tick 20", "state Steve").contains("  sidebar: none"));
	}
}
