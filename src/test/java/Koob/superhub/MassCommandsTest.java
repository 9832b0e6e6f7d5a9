/*
 * Tests /huball, /hubone and /superkick. The setup writes two warps, HUB.MAINHUB and HUB.ARENA,
 * and joins an op, a plain player and a player holding the huball and superkick bypass
 * permissions. The tests check who is moved or kicked and the count reported to the sender.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /huball, /hubone and /superkick. */
class MassCommandsTest {
	@TempDir File dir;
	Hub hub;

	@BeforeEach
	void start() throws Exception {
		Hub.write(dir, "warps.yml", "HUB:\n  MAINHUB:\n    world: world\n    x: 10.5\n    y: 65.0\n    z: 3.5\n"
				+ "  ARENA:\n    world: world\n    x: 50.0\n    y: 64.0\n    z: 50.0\n");
		hub = new Hub(dir);
		// Bea's bypasses and Op's operator status keep both of them out of the mass actions.
		hub.run("join Op op", "join Alex", "join Bea", "perm Bea shub.huballb", "perm Bea shub.superkickb");
	}

	@Test
	void huballMovesEveryoneWithoutTheBypass() {
		String out = hub.run("console huball");
		assertTrue(out.contains("[Alex] (teleport) world 10.5 65.0 3.5"), out);
		assertFalse(out.contains("[Bea] (teleport)"));
		assertFalse(out.contains("[Op] (teleport)"));
		// The count is 1 because only Alex was moved.
		assertTrue(out.contains("[console] §e[Hub]§a 1§7 players were teleported"));
		// A lower-case warp name picks the ARENA warp.
		out = hub.run("perm Alex shub.admin", "Alex /huball arena");
		assertTrue(out.contains("[Alex] (teleport) world 50.0 64.0 50.0"), out);
		// An unknown warp name prints the usage line.
		assertTrue(hub.run("console huball nope").contains("[console] §7 - §a/huball§7 - Send Everyone to the Main Hub"));
	}

	@Test
	void huboneMovesOnePlayer() {
		String out = hub.run("console hubone Bea arena");
		assertTrue(out.contains("[Bea] (teleport) world 50.0 64.0 50.0"), out);
		assertTrue(hub.run("console hubone Nobody").contains("Player §aNobody§7 not found"));
	}

	@Test
	void superkick() {
		String out = hub.run("console superkick");
		assertTrue(out.contains("[Alex] (kicked) You were Kicked by SuperHub. Have a nice day, Alex"), out);
		assertFalse(out.contains("[Bea] (kicked)") || out.contains("[Op] (kicked)"));
		assertTrue(out.contains("[console] §e[Hub]§71 players were Kicked"));
		// Naming a player kicks them even when they hold the bypass.
		assertTrue(hub.run("Op /superkick Bea").contains("[Bea] (kicked)"));
		assertTrue(hub.run("Op /superkick ?").contains("[Op] §7- §a/superkick <Player>§7 - Kick A Player"));
	}
}
