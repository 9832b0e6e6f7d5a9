/*
 * Checks /superhub (/sh) and the short commands routed to it, with operator Op and plain player
 * Alex joined before each test. Each test feeds script lines to hub.run and searches the returned
 * transcript, where "[Name]" starts what that player got and a bracketed word such as (teleport)
 * or (cancelled) records an effect.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /superhub (/sh) and the command overrides that send /day, /heal... to it. */
class ShCommandTest {
	@TempDir File dir;
	Hub hub;

	/**
	 * Runs before every test, so each has a fresh Hub in its own temporary folder; the extra "op"
	 * word makes Op an operator, the contrast the refusals depend on.
	 */
	@BeforeEach
	void start() throws Exception {
		hub = new Hub(dir);
		hub.run("join Op op", "join Alex");
	}

	@Test
	void overridesReachTheirSubCommands() {
		assertTrue(hub.run("Op /night", "state").contains("world world: time 13000"));
		String out = hub.run("Op /msg Alex hi");
		// The message shows on both sides: "me -> Alex" for the sender, "Op -> me" for Alex.
		assertTrue(out.contains("[Op] §6[me -> Alex] §7hi") && out.contains("[Alex] §6[Op -> me] §7hi"), out);
		// With stone at y 80, /top puts Op at y 81.0, one above it, centred at 0.5 in x and z.
		assertTrue(hub.run("block world 0 80 0 STONE", "Op /top").contains("[Op] (teleport) world 0.5 81.0 0.5"));
		assertTrue(hub.run("Op /pet").contains("[Op] (open) §6§lSuper §8Pets"));
		out = hub.run("Op /clearchat");
		assertTrue(out.contains("[Alex] \n".repeat(100)) && out.contains("[Alex] §e[Hub]§7 The chat was cleared by §aOp"), out);
		assertFalse(out.contains("[Op] \n"), "ops hold the bypass");
	}

	@Test
	void flyTakesThePlayerOutOfTheDoubleJump() {
		// Alex, holding shub.vip, has the flight toggle cancelled for the double jump until /fly
		// turns flight on; after that the same toggle sets flying.
		hub.run("perm Alex shub.vip", "move Alex 1 64 1");
		assertTrue(hub.run("fly Alex").contains("(cancelled) PlayerToggleFlightEvent"), "double jump");
		assertTrue(hub.run("Alex /fly").contains("[Alex] §3[Hub]§7 Flight §aon"));
		String out = hub.run("move Alex 1 64 2", "fly Alex");
		assertTrue(out.contains("[Alex] (flying) on") && !out.contains("(cancelled)"), out);
	}

	@Test
	void warpsAreSetUsedAndListed() throws Exception {
		hub.run("tp Op 10 70 20", "Op /sh set hub", "tp Op -5 66 8", "Op /sh set games arena", "tp Op 0 64 0");
		assertTrue(hub.run("Op /games arena").contains("[Op] (teleport) world -5.0 66.0 8.0"));
		String out = hub.run("Op /sh list");
		assertTrue(out.contains("[Op] §7- §a/hub") && out.contains("[Op] §7- §a/games arena"), out);
		assertTrue(hub.file("warps.yml").contains("MAINHUB:\n    world: world\n    x: 10.0"));
	}

	@Test
	void voidSetStoresTheWorldsVoidPosition() throws Exception {
		assertTrue(hub.run("tp Op -3 80 7", "Op /sh void set").contains("[Op] §a[Hub]§7 Void teleport position set for §aworld"));
		assertTrue(hub.file("warps.yml").contains("world:\n  VoidTeleportPos:\n    world: world\n    x: -3.0\n    y: 80.0\n    z: 7.0\n"));
	}

	@Test
	void reloadAppliesEditedFiles() throws Exception {
		// Edits to chat.yml and permissions.yml on disk change nothing until /sh reload, which is
		// why Alex is still refused heal before it.
		Hub.write(dir, "chat.yml", hub.file("chat.yml").replace("/MsgPlayerColor: '&6'", "/MsgPlayerColor: '&c'"));
		Hub.write(dir, "permissions.yml", hub.file("permissions.yml").replace("/sh heal: shub.admin", "/sh heal: shub.user"));
		hub.run("perm Alex shub.user");
		assertTrue(hub.run("Alex /sh heal").contains("Sorry, you do not have permission"));
		assertTrue(hub.run("Op /sh reload").contains("[Op] §a[Hub]§7 Configs reloaded"));
		assertTrue(hub.run("Op /msg Alex hi").contains("[Op] §c[me -> Alex] §7hi"));
		assertTrue(hub.run("Alex /sh heal").contains("[Alex] §a[Hub]§7 You have been healed"));
	}

	@Test
	void refusalsAndHelp() {
		assertTrue(hub.run("Alex /sh reload").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		assertTrue(hub.run("console sh day").contains("[console] §4Only players can use that command"));
		// Each unknown or incomplete sub-command answers with the help list, found here by its /sh
		// list line.
		for (String cmd : new String[] {"/sh bogus", "/sh set", "/sh set moon", "/sh msg Alex", "/sh clearinv", "/sh join"})
			assertTrue(hub.run("Op " + cmd).contains("[Op] §7- §a/sh list§7 - Lists all destinations"), cmd);
		assertTrue(hub.run("Op /sh mute Nobody").contains("[Op] §9[Hub]§7 Player §aNobody§7 not found"));
	}
}
