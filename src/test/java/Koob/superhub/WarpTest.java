/*
 * Checks /hub and /games against a warps.yml written before start: HUB holds MAINHUB and SPAWN,
 * and GAMES holds MAINGAMES and NOWHERE, whose world nether is never loaded here. The operator
 * teleports at once; a player with only the permission node waits.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarpTest {
	@TempDir File dir;
	Hub hub;

	@BeforeEach
	void start() throws Exception {
		Hub.write(dir, "warps.yml", "HUB:\n  MAINHUB:\n    world: world\n    x: 10.5\n    y: 65.0\n    z: 3.5\n    yaw: 90\n    pitch: 0\n"
				+ "  SPAWN:\n    world: world\n    x: -4.0\n    y: 70.0\n    z: 2.0\n    yaw: 0\n    pitch: 0\n"
				+ "GAMES:\n  MAINGAMES:\n    world: world\n    x: 100.0\n    y: 64.0\n    z: 100.0\n    yaw: 0\n    pitch: 0\n"
				+ "  NOWHERE:\n    world: nether\n    x: 0.0\n    y: 64.0\n    z: 0.0\n");
		hub = new Hub(dir);
		hub.run("join Op op", "join Alex");
	}

	@Test
	void opWarpsAtOnceWithMessageAndSound() {
		String out = hub.run("Op /hub");
		assertTrue(out.contains("[Op] (teleport) world 10.5 65.0 3.5"), out);
		assertTrue(out.contains("[Op] §6[Hub] Welcome to the §aMain HUB, §6Op"));
		assertTrue(out.contains("[Op] (sound) ENDERMAN_TELEPORT"));
		// The lower-case name finds the SPAWN entry.
		assertTrue(hub.run("Op /hub spawn").contains("[Op] (teleport) world -4.0 70.0 2.0"));
	}

	@Test
	void playerWithPermissionWaitsTheDelay() {
		// The delay is 3 seconds, 60 ticks: nothing at 59, the teleport at 60; a second /games
		// while one waits is refused.
		hub.run("perm Alex shub.games.main.use");
		String out = hub.run("Alex /games");
		assertTrue(out.contains("[Alex] §6Teleporting you in §a3 §6seconds"), out);
		assertFalse(out.contains("(teleport)"));
		assertTrue(hub.run("Alex /games").contains("[Alex] §c[Hub] §7You cannot teleport again yet"));
		assertFalse(hub.run("tick 59").contains("(teleport)"));
		assertTrue(hub.run("tick 1").contains("[Alex] (teleport) world 100.0 64.0 100.0"));
	}

	@Test
	void refusals() {
		// Refusals in turn: no permission, an unknown name, a missing world, and too many
		// arguments, which bring the help list.
		assertTrue(hub.run("Alex /hub").contains("[Alex] §4Sorry, you do not have permission to access this HUB"));
		assertTrue(hub.run("Op /hub nope").contains("[Op] §9[Hub] §aHUB nope§7 non-existant"));
		assertTrue(hub.run("Op /games nowhere").contains("Destination's World non-existant"));
		assertTrue(hub.run("Op /hub a b").contains("[Op] §7- §a/sh list§7 - Lists all destinations"));
	}
}
