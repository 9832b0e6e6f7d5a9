/*
 * Checks /staff add, remove and list, whose entries are kept in config.yml as "ROLE: name" lines
 * under Roles, and that a Names list already on disk survives a new entry.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaffTest {
	@TempDir File dir;

	@Test
	void addListRemove() throws Exception {
		Hub hub = new Hub(dir);
		hub.run("join Op op");
		assertTrue(hub.run("Op /staff").contains("[Op] §9[Hub]§7 No Staff are Listed"));
		assertTrue(hub.run("Op /staff add Bob mod").contains("You have added §aBob§7 as a: §aMOD"));
		hub.run("Op /staff add Ann owner");
		String list = hub.run("Op /staff");
		// The list puts OWNER above MOD though Bob was added first, while the file keeps the order
		// of adding.
		assertTrue(list.indexOf("§4§lOWNER: Ann") < list.indexOf("§3MOD: Bob"), list);
		assertTrue(hub.file("config.yml").contains("Roles:\n  - 'MOD: Bob'\n  - 'OWNER: Ann'"), hub.file("config.yml"));
		assertTrue(hub.run("Op /staff remove Bob mod").contains("You have removed §aBob§7 from a: §aMOD"));
		// A second removal of the same entry finds nothing to remove.
		assertTrue(hub.run("Op /staff remove Bob mod").contains("Cannot find that entry"));
		assertFalse(hub.file("config.yml").contains("Bob"));
		assertTrue(hub.run("Op /staff add Bob").contains("/staff add <player> <role>"));
	}

	@Test
	void storedNamesStayWhenOneIsAdded() throws Exception {
		Hub.write(dir, "config.yml", "Staff:\n  Names:\n  - Ann\n  Roles:\n  - 'OWNER: Ann'\n");
		Hub hub = new Hub(dir);
		hub.run("join Op op", "Op /staff add Bob mod");
		assertTrue(hub.file("config.yml").contains("  Names:\n  - Ann\n  - Bob\n"), hub.file("config.yml"));
	}
}
