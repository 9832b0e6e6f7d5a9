/*
 * Tests the join and quit handling: first-join and welcome-back greetings, titles, fireworks, quit
 * messages, the join teleport, join commands, the per-world scoreboard, gamemode, join protection
 * and pet saving. Each test writes plug-in files before building the Hub, because they are read at
 * start. Several tests then take a file the plug-in has filled with defaults, change one value,
 * and run "reload" so the change applies before the next join or quit.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JoinQuitTest {
	@TempDir File dir;

	@Test
	void newPlayerIsGreetedThenWelcomedBack() throws Exception {
		// No files are written, so every setting is at its default.
		Hub hub = new Hub(dir);
		String out = hub.run("join Alex");
		assertTrue(out.contains("[Alex] (title) §e§lWelcome! | §5§lAlex"), out);
		assertTrue(out.contains("[Alex] §7§lWelcome §5Alex\n[Alex] §9This is the first time join message"));
		assertTrue(out.contains("[console] §eWelcome to our server, §cAlex"));
		// The personal message is only sent to returning players, so a first join must not show
		// it.
		assertFalse(out.contains("personal player message"));
		// The join firework appears at the spawn 40 ticks after the join.
		assertTrue(hub.run("tick 40").contains("[world] (firework) 0.5 64.0 0.5"));
		assertTrue(hub.run("state Alex").contains("  sidebar: "));
		assertTrue(hub.run("state Alex").contains("    §fAlex"));
		hub.run("quit Alex");
		out = hub.run("join Alex");
		// Once Alex has been seen before, the console greeting switches to the welcome-back text.
		assertTrue(out.contains("[console] §eWelcome back, §cAlex"), out);
		assertTrue(out.contains("[Alex] §6This is a personal player message by SuperHub"));
		assertFalse(out.contains("first time join message"));
	}

	@Test
	void joinAndQuitMessagesFollowTheirSettings() throws Exception {
		// This turns off the server-wide message, the title and the fireworks, and sets quit
		// message mode 2, the plug-in's own text.
		Hub.write(dir, "config.yml", "PlayerJoin:\n  ServerWideJoinMessage: 0\n  TitleJoinMessage: 0\n  JoinFireworks: 0\nShowQuitMessage: 2\n");
		Hub hub = new Hub(dir);
		String out = hub.run("join Op op", "join Alex", "tick 40");
		assertTrue(out.contains("[Alex] §9This is the first time join message") && !out.contains("[console] §e"), out);
		assertFalse(out.contains("(title)") || out.contains("(firework)"));
		// In mode 2 the quit text names the world the player left from.
		assertTrue(hub.run("quit Alex").contains("[Op] §cAlex §equit in world, world"));
		// 1 keeps the server's message, but the first-time greeting blanks it on a first join.
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("ServerWideJoinMessage: 0", "ServerWideJoinMessage: 1")
				.replace("ShowQuitMessage: 2", "ShowQuitMessage: 1"));
		// Reload rereads config.yml before Bob's first join.
		hub.run("reload");
		out = hub.run("join Bob");
		assertTrue(out.contains("[Bob] §9This is the first time join message") && !out.contains("[console] §eBob joined the game."), out);
		assertTrue(hub.run("quit Bob").contains("[Op] §eBob left the game."));
		// On a repeat join, mode 1 lets the server's own message through.
		assertTrue(hub.run("join Bob").contains("[console] §eBob joined the game."));
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("ShowQuitMessage: 1", "ShowQuitMessage: 0"));
		hub.run("reload");
		// Mode 0 prints nothing at all, so the whole output is empty.
		assertEquals("", hub.run("quit Bob"));
	}

	@Test
	void joinTeleportsToTheWorldsJoinPosition() throws Exception {
		Hub.write(dir, "config.yml", "world:\n  Join: 1\n");
		// JoinPos points at a world that is not loaded.
		Hub.write(dir, "warps.yml", "world:\n  JoinPos:\n    world: nowhere\n    x: 1.0\n    y: 64.0\n    z: 1.0\n");
		Hub hub = new Hub(dir);
		String out = hub.run("join Op op");
		// The teleport fails with a message, but the door sound still plays.
		assertTrue(out.contains("[Op] §9[Hub]§7 Destination's World non-existant. Please try to load it or edit the config\n[Op] (sound) DOOR_OPEN"), out);
		assertFalse(out.contains("(teleport)"));
		// "/sh join set" stores Op's current location as world's JoinPos.
		hub.run("tp Op 5.5 70 -2.5", "Op /sh join set");
		assertTrue(hub.run("join Alex").contains("[Alex] (teleport) world 5.5 70.0 -2.5"));
	}

	@Test
	void joinRunsTheCommandsAndHonoursTheWorldsScoreboard() throws Exception {
		// %player% and %world% are filled in for the joining player; the console command also
		// turns &a into a colour code.
		Hub.write(dir, "config.yml", "ExecuteCommandOnPlayerJoin:\n  ConsoleCommand: sh broadcast &aHello %player% in %world%\n  PlayerCommand: /sh feed\n");
		Hub.write(dir, "scoreboard.yml", "world:\n  SCOREBOARD:\n    Enabled: 0\n");
		Hub hub = new Hub(dir);
		// After 19 ticks the join commands have not run yet.
		String out = hub.run("join Alex", "tick 19");
		assertTrue(out.contains("[console] §eWelcome to our server, §cAlex") && !out.contains("Hello"), out);
		out = hub.run("tick 1");
		// They run on tick 20.
		assertTrue(out.contains("[console] §8§l[§9Hub§8§l] §a§aHello Alex in world"), out);
		// The player command runs as Alex, who lacks the permission for /sh feed.
		assertTrue(out.contains("[Alex] §4Sorry, you do not have permission to use that command"));
		assertTrue(hub.run("state Alex").contains("  sidebar: none"));
	}

	@Test
	void enteringTheWorldSetsItsGamemodeButNotForBypassHolders() throws Exception {
		Hub.write(dir, "config.yml", "world:\n  DefaultGamemode: 1\n");
		Hub hub = new Hub(dir);
		// shub.gamemodeb lets Alex keep SURVIVAL while Bob is switched to CREATIVE.
		hub.run("perm Alex shub.gamemodeb", "join Alex", "join Bob");
		assertTrue(hub.run("state Alex").contains("  gamemode: SURVIVAL"));
		assertTrue(hub.run("state Bob").contains("  gamemode: CREATIVE"));
	}

	@Test
	void joinProtectionLastsTheSetSeconds() throws Exception {
		Hub hub = new Hub(dir);
		hub.run("join Op op", "join Alex");
		assertTrue(hub.run("hit Op Alex 2").contains("[Alex] (damage) ENTITY_ATTACK 2.0"));
		assertTrue(hub.run("hit Op Alex 2").contains("(no damage) Alex is protected"));
		hub.run("tick 60");
		// 18 - 2 leaves 16 once the three seconds are over.
		assertTrue(hub.run("hit Op Alex 2").contains("[Alex] (damage) ENTITY_ATTACK 2.0, health 16.0/20.0"));
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("ProtectionSeconds: 3", "ProtectionSeconds: 0"));
		hub.run("reload", "join Bob", "hit Op Bob 2");
		// With ProtectionSeconds 0 both hits land: 20 - 2 - 2 leaves 16.
		assertTrue(hub.run("hit Op Bob 2").contains("[Bob] (damage) ENTITY_ATTACK 2.0, health 16.0/20.0"));
	}

	@Test
	void quitStoresThePetOrClearsItsEntry() throws Exception {
		Hub.write(dir, "pets.yml", "world:\n  Alex: Wolf\n");
		Hub hub = new Hub(dir);
		// The stored pet appears 25 ticks after the join.
		hub.run("join Alex", "tick 25");
		assertTrue(hub.run("state").contains("WOLF #"));
		hub.run("quit Alex");
		assertFalse(hub.run("state").contains("WOLF #"));
		// Quitting removes the pet and keeps its entry in pets.yml.
		assertTrue(hub.file("pets.yml").contains("  Alex: Wolf\n"));
		// With ReGivePetsOnLogin 0 the pet does not come back, and quitting drops the entry.
		Hub.write(dir, "pets.yml", hub.file("pets.yml").replace("ReGivePetsOnLogin: 1", "ReGivePetsOnLogin: 0"));
		String out = hub.run("reload", "join Alex", "tick 25", "state");
		assertTrue(out.contains("PLAYER #") && !out.contains("WOLF #"), out);
		hub.run("quit Alex");
		assertFalse(hub.file("pets.yml").contains("Alex"));
	}
}
