/*
 * Checks what a world loaded after start gets: a normal one joins IMPORTEDWORLDS and gains a
 * section in each file, keeping values already set, while world_nether, ignored by default, is
 * only added to FOUNDWORLDS and left without rules until an op inside it runs /sh world unignore.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldLoadTest {
	@TempDir File dir;

	@Test
	void loadedWorldGetsItsSectionsAndKeepsSetValues() throws Exception {
		// Building 0 written before start survives the fill, which adds the missing keys such as
		// Breaking 1.
		Hub.write(dir, "config.yml", "hub2:\n  Building: 0\n");
		Hub hub = new Hub(dir);
		// Before the world loads, bypass.yml has no hub2 section.
		assertFalse(hub.file("bypass.yml").contains("hub2:"));
		hub.run("world hub2");
		String config = hub.file("config.yml");
		assertTrue(config.contains("IMPORTEDWORLDS:\n- world\n- hub2\n"), config);
		assertTrue(config.contains("hub2:\n  Building: 0\n") && config.contains("  Breaking: 1\n"));
		assertTrue(hub.file("bypass.yml").contains("hub2:\n  Ids:\n    AlwaysDenyBreaking:\n    - '7:0'"));
		for (String name : new String[] {"chat.yml", "items.yml", "pets.yml", "scoreboard.yml"})
			assertTrue(hub.file(name).contains("\nhub2:\n"), name);
		assertTrue(hub.file("language.yml").contains("\n  hub2:\n    Enabled: 1\n"));
		hub.run("join Alex", "tp Alex 0.5 64 0.5 hub2");
		assertTrue(hub.run("place Alex 1 64 1 DIRT").contains("(cancelled) BlockPlaceEvent"));
	}

	@Test
	void ignoredWorldIsLeftAloneUntilUnignoredFromInside() throws Exception {
		Hub.write(dir, "config.yml", "world_nether:\n  AllowMobs: 0\n");
		Hub hub = new Hub(dir);
		hub.run("world world_nether");
		String config = hub.file("config.yml");
		assertTrue(config.contains("FOUNDWORLDS:\n- world\n- world_nether\n") && config.contains("IMPORTEDWORLDS:\n- world\n"), config);
		assertFalse(hub.file("bypass.yml").contains("world_nether:"));
		// Its AllowMobs 0 is not applied yet, so the zombie spawns.
		assertTrue(hub.run("spawn world_nether ZOMBIE 3 64 3").contains("(spawned) ZOMBIE"));
		hub.run("join Op op");
		// The command acts on the world the sender stands in, and world is already active.
		assertTrue(hub.run("Op /sh world unignore").contains("[Op] §c[Hub] §7World already active"));
		hub.run("tp Op 0.5 64 0.5 world_nether");
		String out = hub.run("Op /sh world unignore");
		assertTrue(out.contains("[Op] §a[Hub] §7World Un-ignored"), out);
		config = hub.file("config.yml");
		// Unignoring takes world_nether off IGNOREDWORLDS and imports it; from then on its
		// AllowMobs 0 cancels spawns.
		assertTrue(config.contains("IGNOREDWORLDS:\n- world_the_end\n") && config.contains("IMPORTEDWORLDS:\n- world\n- world_nether\n"), config);
		assertTrue(hub.file("bypass.yml").contains("world_nether:"));
		assertTrue(hub.run("spawn world_nether ZOMBIE 3 64 3").contains("(cancelled) CreatureSpawnEvent"));
	}
}
