/*
 * Checks the first start: all nine files are written under plugins/SuperHub, with comment notes,
 * the loaded world listed and given its sections.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir File dir;

	@Test
	void enableWritesDefaultsWithNotesAndWorldSections() throws Exception {
		Hub hub = new Hub(dir);
		for (String name : new String[] {"config.yml", "warps.yml", "language.yml", "chat.yml", "items.yml", "permissions.yml", "scoreboard.yml", "pets.yml", "bypass.yml"})
			assertTrue(new File(dir, "plugins/SuperHub/" + name).exists(), name);
		String config = hub.file("config.yml");
		assertTrue(config.contains("# 0=Check, 1=update if new version found, 2=force update\nUpdater: 1\n"), config);
		assertTrue(config.contains("IMPORTEDWORLDS:\n- world\n"));
		assertTrue(hub.file("pets.yml").contains("world:\n  AllowPets: 1\n"));
		assertTrue(hub.file("bypass.yml").contains("AlwaysDenyBuild:\n    - '7:0'"));
		String warps = hub.file("warps.yml");
		assertTrue(warps.startsWith("# Use /hub for MAINHUB, and /hub <name> for others\nHUB: {}\n# Use /market for MAINMARKET"), warps);
		// A second start on the same folder must leave warps.yml unchanged, so writing the
		// defaults does not repeat notes or sections already there.
		hub.console.stop();
		new Hub(dir).console.stop();
		assertEquals(warps, hub.file("warps.yml"));
	}
}
