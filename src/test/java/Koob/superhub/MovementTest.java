package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MovementTest {
	@TempDir File dir;
	Hub hub;

	// world: the defaults (double jump, pads, boosts on); lobby: movement locked, none of them.
	@BeforeEach
	void start() throws Exception {
		Hub.write(dir, "config.yml", "Sounds:\n  LaunchPad: EXPLODE\nlobby:\n  Movement: 0\n  DoubleJump: 0\n  JumpPad: 0\n  SpeedBoost: 0\n  JumpBoost: 0\n");
		hub = new Hub(dir);
		hub.run("world lobby", "join Op op", "join Alex");
	}

	@Test
	void doubleJumpLaunchesAlongTheLook() {
		// Standing on the block under the spawn allows flight; the flight toggle is the double jump.
		assertTrue(hub.run("move Alex 0.5 64 0.7", "state Alex").contains("allowFlight true"));
		String out = hub.run("fly Alex", "state Alex");
		assertTrue(out.contains("(cancelled) PlayerToggleFlightEvent") && out.contains("[Alex] (sound) FIREWORK_TWINKLE2"), out);
		assertTrue(out.contains("allowFlight false, flying false") && out.contains("velocity: -0.0 -0.0 1.6"), out);
		// Ops keep plain flight while FunForOPs is 0.
		hub.run("move Op 0.5 64 0.7");
		assertTrue(hub.run("fly Op").contains("[Op] (flying) on"));
		// Off in the world: no flight is given.
		hub.run("tp Alex 0.5 64 0.5 lobby", "perm Alex shub.movementb", "block lobby 0 63 0 STONE");
		assertTrue(hub.run("move Alex 0.5 64 0.7", "move Alex 0.5 64 0.8", "state Alex").contains("allowFlight false"));
	}

	@Test
	void jumpAndPistonPads() {
		hub.run("block world 3 64 0 GOLD_PLATE", "move Alex 3.5 64 0.5");
		String out = hub.run("move Alex 3.6 64 0.5", "state Alex");
		assertTrue(out.contains("[Alex] (sound) EXPLODE") && out.contains("velocity: -0.0 0.8 2.0"), out);
		hub.run("block world 5 62 0 STONE", "block world 5 63 0 PISTON_BASE:1", "move Alex 5.5 64 0.5");
		out = hub.run("move Alex 5.6 64 0.5", "state Alex");
		assertTrue(out.contains("[Alex] (sound) EXPLODE") && out.contains("velocity: -0.0 2.4 3.0"), out);
		// The pad rests two seconds (the block under the piston is a redstone block meanwhile).
		assertFalse(hub.run("move Alex 5.7 64 0.5").contains("EXPLODE"));
		assertTrue(hub.run("tick 40", "move Alex 5.6 64 0.5").contains("[Alex] (sound) EXPLODE"));
		// A piston facing sideways is no pad; ops are left alone while FunForOPs is 0.
		hub.run("block world 7 63 0 PISTON_BASE:2", "tp Alex 7.5 64 0.5");
		assertFalse(hub.run("move Alex 7.6 64 0.5").contains("EXPLODE"));
		hub.run("move Op 3.5 64 0.5");
		assertFalse(hub.run("move Op 3.6 64 0.5").contains("EXPLODE"));
	}

	@Test
	void speedAndJumpBoost() {
		assertTrue(hub.run("move Alex 0.5 64 0.7", "state Alex").contains("potion effects: JUMP 2 (50 ticks), SPEED 2 (200 ticks)"));
		// Ops hold every bypass permission.
		assertTrue(hub.run("move Op 0.5 64 0.7", "state Op").contains("potion effects: none"));
		// Off in lobby: taken away there.
		hub.run("tp Alex 0.5 64 0.5 lobby", "perm Alex shub.movementb");
		assertTrue(hub.run("move Alex 0.5 64 0.7", "state Alex").contains("potion effects: none"));
	}

	@Test
	void movementLockKeepsPlayersInTheirBlock() {
		hub.run("tp Alex 0.5 64 0.5 lobby", "tp Op 0.5 64 0.5 lobby");
		assertTrue(hub.run("move Alex 2.5 64 0.5").contains("[Alex] (teleport) lobby 0.5 64.0 0.5"));
		assertTrue(hub.run("move Alex 0.9 64 0.9 90 10", "state Alex").contains("location: 0.9 64.0 0.9 yaw 90.0 pitch 10.0"));
		assertTrue(hub.run("move Op 2.5 64 0.5", "state Op").contains("location: 2.5 64.0 0.5"));
		hub.run("perm Alex shub.movementb");
		assertTrue(hub.run("move Alex 2.5 64 0.5", "state Alex").contains("location: 2.5 64.0 0.5"));
		// The lock is the world's: in world Alex walks.
		hub.run("tp Alex 0.5 64 0.5 world");
		assertFalse(hub.run("move Alex 2.5 64 0.5").contains("(teleport)"));
	}

	@Test
	void aWaitingHubIsCancelledByLeavingItsBlock() {
		hub.run("Op /sh set hub", "perm Alex shub.hub.main.use", "move Alex 3.5 64 0.5");
		assertTrue(hub.run("Alex /hub").contains("Teleporting you in §a3 §6seconds"));
		// Turning and stepping inside the block keep it; the move after leaving the block cancels it.
		assertFalse(hub.run("move Alex 3.7 64 0.6 90 10", "move Alex 4.5 64 0.5").contains("Canceled"));
		assertTrue(hub.run("move Alex 4.6 64 0.5").contains("[Alex] §4[Hub] Teleportation Canceled"));
		assertFalse(hub.run("tick 60").contains("(teleport)"));
		assertTrue(hub.run("Alex /hub", "tick 60").contains("[Alex] (teleport) world 0.5 64.0 0.5"));
	}
}
