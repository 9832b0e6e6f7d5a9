/*
 * Tests how the plug-in handles damage, PvP, god mode, void falls, death drops and respawns, each
 * set per world. Every test calls start, which writes config.yml and, when given, warps.yml into a
 * fresh folder, starts a Hub, loads lobby and the ignored world arena, and joins an op and two
 * players. It then runs console actions and searches their printed output. Where a test edits
 * config.yml afterwards, it has to run "sh reload" before the change takes effect, so the order of
 * actions matters.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DamageTest {
	/**
	 * JUnit gives each test its own empty folder, so files written or rewritten by one test never
	 * reach another.
	 */
	@TempDir File dir;

	// lobby gets the defaults when it loads, arena is ignored; the join protection is over at the end.
	Hub start(String config, String warps) throws Exception {
		// The caller's YAML goes after the ignored-world list, so the caller only supplies
		// per-world sections such as "world:" or "lobby:".
		Hub.write(dir, "config.yml", "IGNOREDWORLDS:\n- arena\n" + config);
		if (warps != null) Hub.write(dir, "warps.yml", warps);
		// Constructing a Hub starts the server at once, so both files have to be written before
		// this line.
		Hub hub = new Hub(dir);
		// The trailing "op" makes Op an operator; Alex and Bob join as plain players.
		hub.run("world lobby", "world arena", "join Op op", "join Alex", "join Bob", "tick 60");
		return hub;
	}

	@Test
	void damageAndPvpFollowTheWorld() throws Exception {
		// Only world gets Damage, Pvp and Join set to 0; lobby is left to its loaded defaults.
		Hub hub = start("world:\n  Damage: 0\n  Pvp: 0\n  Join: 0\n", null);
		assertTrue(hub.run("damage Alex FALL 5").contains("(cancelled) EntityDamageEvent"));
		assertTrue(hub.run("hit Bob Alex 2").contains("(cancelled) EntityDamageByEntityEvent"));
		// The spawn output contains "ZOMBIE #<id>", and the regex keeps just that id, so the
		// damage action can name the mob by number.
		String zombie = hub.run("spawn world ZOMBIE 3 64 3").replaceAll("(?s).*ZOMBIE #(\\d+).*", "$1");
		assertTrue(hub.run("damage " + zombie + " FALL 2").contains("(cancelled) EntityDamageEvent"));
		hub.run("tp Alex 0.5 64 0.5 lobby", "tp Bob 0.5 64 0.5 lobby");
		// Lobby's defaults allow damage: 20 - 5 leaves 15.
		assertTrue(hub.run("damage Alex FALL 5").contains("[Alex] (damage) FALL 5.0, health 15.0/20.0"));
		// PvP is allowed there too: 15 - 2 leaves 13.
		assertTrue(hub.run("hit Bob Alex 2").contains("[Alex] (damage) ENTITY_ATTACK 2.0, health 13.0/20.0"));
		// With Pvp off, the attacker's op or bypass lets the hit through, not the target's.
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("Pvp: 1", "Pvp: 0"));
		// The replace on the previous line only matches because loading lobby wrote its default
		// "Pvp: 1" into config.yml.
		hub.run("console sh reload", "tp Op 0.5 64 0.5 lobby");
		assertTrue(hub.run("hit Alex Op 2").contains("(cancelled) EntityDamageByEntityEvent"));
		// 13 - 2 leaves 11.
		assertTrue(hub.run("hit Op Alex 2").contains("[Alex] (damage) ENTITY_ATTACK 2.0, health 11.0/20.0"));
		// Suffocating with Join 0: up to the top of the spawn column.
		hub.run("tp Alex 10.5 64 10.5 world", "block world 0 70 0 STONE", "block world 10 90 10 STONE");
		// Alex stands at 10.5, 10.5 under stone at y 90, yet lands at 0, 71, 0, one block above
		// the stone placed on the spawn column.
		assertTrue(hub.run("damage Alex SUFFOCATION 1").contains("[Alex] (teleport) world 0.0 71.0 0.0"));
	}

	@Test
	void godPlayersTakeNoDamageOutsideIgnoredWorlds() throws Exception {
		// An empty config leaves every world on its defaults.
		Hub hub = start("", null);
		assertTrue(hub.run("Op /god").contains("[Op] §3[Hub]§7 Damage §coff§7 for §aOp"));
		assertTrue(hub.run("damage Op FALL 3").contains("(cancelled) EntityDamageEvent"));
		// A second /god toggles damage back on.
		assertTrue(hub.run("Op /god").contains("Damage §aon§7 for §aOp"));
		assertTrue(hub.run("damage Op FALL 3").contains("[Op] (damage) FALL 3.0"));
		assertTrue(hub.run("Alex /god").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		// An op can switch off another player's damage with "/sh damage <player>".
		assertTrue(hub.run("Op /sh damage Alex").contains("[Alex] §3[Hub]§7 Damage §coff§7 for §aAlex"));
		assertTrue(hub.run("hit Bob Alex 2").contains("(cancelled) EntityDamageByEntityEvent"));
		hub.run("tp Alex 0.5 64 0.5 arena");
		// God mode does not apply in arena, so 20 - 4 leaves 16.
		assertTrue(hub.run("damage Alex FALL 4").contains("[Alex] (damage) FALL 4.0, health 16.0/20.0"));
	}

	@Test
	void theVoidSendsNonOpsWhereTheWorldSays() throws Exception {
		// Mode 2 sends a player to the world's VoidTeleportPos. Only world has one, so lobby fails
		// with a message, and arena uses mode 0.
		Hub hub = start("world:\n  VoidRespawn: 2\nlobby:\n  VoidRespawn: 2\narena:\n  VoidRespawn: 0\n",
				"world:\n  VoidTeleportPos:\n    world: world\n    x: 5.5\n    y: 70.0\n    z: 5.5\n    yaw: 0\n    pitch: 0\n");
		// The handler looks where the player is when the move starts: the second step below 0 counts.
		assertFalse(hub.run("move Alex 0.5 -1 0.5").contains("(teleport)"));
		assertTrue(hub.run("move Alex 0.5 -2 0.5").contains("[Alex] (teleport) world 5.5 70.0 5.5"));
		assertFalse(hub.run("move Op 0.5 -1 0.5", "move Op 0.5 -2 0.5").contains("(teleport)"));
		hub.run("tp Bob 0.5 64 0.5 lobby");
		assertTrue(hub.run("move Bob 0.5 -1 0.5", "move Bob 0.5 -2 0.5")
				.contains("[Bob] §9[Hub]§7 Destination's World non-existant. Please try to load it or edit the config"));
		hub.run("tp Alex 0.5 64 0.5 arena");
		assertFalse(hub.run("move Alex 0.5 -1 0.5", "move Alex 0.5 -2 0.5").contains("(teleport)"));
	}

	@Test
	void voidModesOneAndThree() throws Exception {
		// Mode 1 in world sends the player to HUB.MAINHUB; mode 3 in lobby kills the player.
		Hub hub = start("world:\n  VoidRespawn: 1\nlobby:\n  VoidRespawn: 3\n",
				"HUB:\n  MAINHUB:\n    world: world\n    x: 10.5\n    y: 65.0\n    z: 3.5\n    yaw: 0\n    pitch: 0\n");
		assertTrue(hub.run("move Alex 10.5 -1 3.5", "move Alex 10.5 -2 3.5").contains("[Alex] (teleport) world 10.5 65.0 3.5"));
		hub.run("tp Bob 0.5 64 0.5 lobby");
		String out = hub.run("move Bob 0.5 -1 0.5", "move Bob 0.5 -2 0.5");
		// With no /spawn set yet, the death is followed by the spawn-not-found hint.
		assertTrue(out.contains("[Bob] Bob died") && out.contains("[Bob] §9[Hub] §7Spawn not found. Try /sh world setspawn"), out);
		// With /spawn set to lobby, the dead player respawns at lobby's spawn.
		hub.run("respawn Bob", "tp Op 3 70 3 lobby", "Op /sh world setspawn", "tp Bob 0.5 64 0.5 lobby", "move Bob 0.5 -1 0.5", "move Bob 0.5 -2 0.5");
		assertTrue(hub.run("respawn Bob").contains("[Bob] (teleport) lobby 3.0 70.0 3.0"));
	}

	@Test
	void deathMessagesAndDrops() throws Exception {
		Hub hub = start("world:\n  ShowDeathMessage: 0\nlobby:\n  ClearDropsOnDeath: 1\n", null);
		// Death and respawn hand Alex the hub items. Holding slot 2 and then moving puts Alex into
		// the brawl mode checked next.
		hub.run("perm Alex shub.user", "die Alex", "respawn Alex", "give Alex DIRT 3", "give Alex DIAMOND_SWORD", "give Alex BLAZE_ROD",
				"hold Alex 2", "move Alex 0.5 64 0.6");
		assertTrue(hub.run("state Alex").contains("helmet DIAMOND_HELMET"));
		assertFalse(hub.run("die Alex").contains("died"));
		// The hub items, the info book, the brawl armour and any item of the brawler's or kicker's material stay out of the drops.
		String drops = hub.run("state").replaceAll("(?s).*?(DROPPED_ITEM.*?)\\(state\\) world lobby.*", "$1");
		assertTrue(drops.matches("DROPPED_ITEM #\\d+ DIRT x3 at 0.5 64.0 0.6\\s*"), drops);
		hub.run("tp Bob 0.5 64 0.5 lobby", "give Bob DIRT 2");
		// With ShowDeathMessage at its default in lobby, other players see Bob's death.
		assertTrue(hub.run("die Bob").contains("[Alex] Bob died"));
		assertFalse(hub.run("state").contains("DIRT x2"));
		// In an ignored world everything drops.
		hub.run("respawn Alex", "tp Alex 0.5 64 0.5 arena");
		hub.run("die Alex");
		assertTrue(hub.run("state").contains("BLAZE_ROD x1 \"§b§lSuper §7Kicker\" at 0.5 64.0 0.5"));
	}

	@Test
	void respawnTeleportAndHubItemsGivenBack() throws Exception {
		// Only lobby uses Respawning 2, which reads lobby's RespawnPos; world keeps its default,
		// which here sends the player to HUB.MAINHUB.
		Hub hub = start("lobby:\n  Respawning: 2\n",
				"HUB:\n  MAINHUB:\n    world: world\n    x: 10.5\n    y: 65.0\n    z: 3.5\n    yaw: 0\n    pitch: 0\n"
						+ "lobby:\n  RespawnPos:\n    world: world\n    x: 7.5\n    y: 66.0\n    z: 7.5\n    yaw: 0\n    pitch: 0\n");
		hub.run("die Alex");
		String out = hub.run("respawn Alex", "state Alex");
		assertTrue(out.contains("[Alex] (teleport) world 10.5 65.0 3.5"), out);
		// Slots 1, 3 and 8 hold the wand, the info book and the menu beacon.
		assertTrue(out.contains("1: BLAZE_ROD x1 \"§b§lSuper §7Kicker\"") && out.contains("8: BEACON x1 \"§b§lHub §7Menu\"")
				&& out.contains("3: WRITTEN_BOOK x1"));
		hub.run("tp Bob 0.5 64 0.5 lobby", "die Bob");
		// lobby's RespawnPos, in another world.
		assertTrue(hub.run("respawn Bob").contains("[Bob] (teleport) world 7.5 66.0 7.5"));
		// Dead in an ignored world: the server's respawn, no items.
		hub.run("tp Alex 0.5 64 0.5 arena", "die Alex");
		out = hub.run("respawn Alex", "state Alex");
		// The server's own respawn point is world 0.5 64 0.5.
		assertTrue(out.contains("[Alex] (teleport) world 0.5 64.0 0.5") && !out.contains("BLAZE_ROD"), out);
		// Mode 3: the world's own spawn.
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("Respawning: 2", "Respawning: 3"));
		hub.run("console sh reload", "tp Bob 0.5 64 0.5 lobby", "die Bob");
		out = hub.run("respawn Bob");
		// Mode 3 uses lobby's spawn at 0, 64, 0, not the RespawnPos.
		assertTrue(out.contains("[Bob] (teleport) lobby 0.0 64.0 0.0"), out);
	}
}
