/*
 * Checks the hub's own commands, per-command overrides and per-world command rules. Op joins as an
 * operator and Alex as a normal player. HUB holds a MAINHUB warp at world 10.5 65 3.5, which
 * /lobby and /hub teleport to.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandControlTest {
	@TempDir File dir;

	static final String HUB = "HUB:\n  MAINHUB:\n    world: world\n    x: 10.5\n    y: 65.0\n    z: 3.5\n    yaw: 0\n    pitch: 0\n";

	@Test
	void overridesReachTheCommandTheyName() throws Exception {
		// /LobbySendsToHub 1 makes /lobby go to the hub warp. The override map sets /night to 0,
		// which leaves it an unknown command.
		Hub.write(dir, "config.yml", "/LobbySendsToHub: 1\nSuperHubCommandOverride:\n  /night: 0\n");
		Hub.write(dir, "warps.yml", HUB);
		Hub hub = new Hub(dir);
		// Op takes 5 fall damage so that /heal has something to restore.
		hub.run("join Op op", "join Alex", "tick 60", "damage Op FALL 5");
		assertTrue(hub.run("Op /day").contains("[Op] §a[Hub]§7 Time set to §aday"));
		// /day sets world time to 1000.
		assertTrue(hub.run("state").contains("world world: time 1000"));
		assertTrue(hub.run("Op /heal").contains("[Op] §a[Hub]§7 You have been healed"));
		assertTrue(hub.run("state Op").contains("  health: 20.0/20.0"));
		assertTrue(hub.run("Op /lobby").contains("[Op] (teleport) world 10.5 65.0 3.5"));
		assertTrue(hub.run("Op /night").contains("[Op] Unknown command."));
		String out = hub.run("Op /kickall");
		// /kickall kicks every other player with a message naming them, but not the sender.
		assertTrue(out.contains("[Alex] (kicked) You were Kicked by SuperHub. Have a nice day, Alex"), out);
		assertFalse(out.contains("[Op] (kicked)"));
	}

	@Test
	void spawnSayWebsiteAndTheBlockMenus() throws Exception {
		Hub hub = new Hub(dir);
		hub.run("join Op op", "join Alex");
		// With no spawn saved, /spawn tells Op how to set one. setspawn then stores Op's position,
		// 20 70 20.
		assertTrue(hub.run("Op /spawn").contains("[Op] §9[Hub] §7Spawn not found. Try /sh world setspawn"));
		hub.run("tp Op 20 70 20", "Op /sh world setspawn", "tp Op 0 64 0");
		assertTrue(hub.run("Op /spawn").contains("[Op] (teleport) world 20.0 70.0 20.0"));
		assertTrue(hub.run("Alex /spawn").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		assertTrue(hub.run("Op /say hi there").contains("[Alex] §7§o[Server: hi there]"));
		String out = hub.run("Alex /say hi");
		// Alex's /say is refused by the plugin and does not also fall through to Unknown command.
		assertTrue(out.contains("[Alex] §4Sorry") && !out.contains("[Server:") && !out.contains("Unknown command"), out);
		assertTrue(hub.run("Alex /website").contains("[Alex] §9§ohttp://dev.bukkit.org/bukkit-plugins/superhub/"));
		assertTrue(hub.run("Alex /workbench").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		// shub.vip opens the crafting, enchanting and ender chest screens.
		hub.run("perm Alex shub.vip");
		out = hub.run("Alex /workbench");
		assertTrue(out.contains("[Alex] (open) Crafting") && !out.contains("Unknown command"), out);
		assertTrue(hub.run("Alex /enchanter").contains("[Alex] (open) Enchanting"));
		assertTrue(hub.run("Alex /enderchest").contains("[Alex] (open) Ender Chest"));
	}

	@Test
	void worldsBlockAndAllowCommands() throws Exception {
		// Teleporting is 0. world always blocks /staff and allows /help. hub2 has CommandUsage 0
		// and lets only /hub through.
		Hub.write(dir, "config.yml", "Teleporting: 0\nworld:\n  AlwaysBlockedCommands:\n  - /staff\n  AlwaysAllowedCommands:\n  - /help\n"
				+ "hub2:\n  CommandUsage: 0\n  AlwaysAllowedCommands:\n  - /hub\n");
		Hub.write(dir, "warps.yml", HUB);
		Hub hub = new Hub(dir);
		hub.run("world hub2", "join Op op", "join Alex");
		assertTrue(hub.run("Alex /staff").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		// In world, /hub is refused like any teleport command while Teleporting is 0.
		assertTrue(hub.run("Alex /hub").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		hub.run("tp Alex 0.5 64 0.5 hub2");
		String out = hub.run("Alex /staff");
		// In hub2, /staff is cancelled with no message to Alex.
		assertTrue(out.contains("(cancelled) PlayerCommandPreprocessEvent") && !out.contains("[Alex]"), out);
		// /hub passes hub2's rule but is then refused by the hub permission check.
		assertTrue(hub.run("Alex /hub").contains("[Alex] §4Sorry, you do not have permission to access this HUB"));
		// Only the teleport commands listed are let through.
		assertTrue(hub.run("Alex /home").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		hub.run("perm Alex shub.commandsb");
		// shub.commandsb lets Alex skip these rules.
		assertFalse(hub.run("Alex /staff").contains("(cancelled)"));
		hub.run("tp Op 0.5 64 0.5 hub2");
		// Op reaches the MAINHUB warp from hub2.
		assertTrue(hub.run("Op /hub").contains("[Op] (teleport) world 10.5 65.0 3.5"));
	}
}
