package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PetTest {
	@TempDir File dir;
	Hub hub;

	@BeforeEach
	void start() throws Exception {
		// Any case comes back; quitting writes the pet's own name.
		Hub.write(dir, "pets.yml", "world:\n  Alex: wolf\n");
		hub = new Hub(dir);
		hub.run("join Alex", "join Bob");
	}

	// The id of the pet of that type, from the entity list.
	String pet(String type) {
		String out = hub.run("state");
		assertTrue(out.contains(type + " #"), out);
		return out.replaceAll("(?s).*" + type + " #(\\d+) \"§b§lAlex's §c§lPet .*", "$1");
	}

	@Test
	void theStoredPetComesBackNamedAndTakesAndDealsNoDamage() {
		assertFalse(hub.run("tick 24", "state").contains("WOLF"));
		String out = hub.run("tick 1", "state");
		assertTrue(out.contains("WOLF #") && out.contains("\"§b§lAlex's §c§lPet Wolf\" at 0.5 64.0 0.5"), out);
		String wolf = pet("WOLF");
		assertTrue(hub.run("damage " + wolf + " FALL 4").contains("(cancelled) EntityDamageEvent"));
		assertTrue(hub.run("hit Bob " + wolf + " 2").contains("(cancelled) EntityDamageByEntityEvent"));
		assertTrue(hub.run("hit " + wolf + " Bob 2").contains("(cancelled) EntityDamageByEntityEvent"));
	}

	@Test
	void thePetMenuSwapsThePet() throws Exception {
		hub.run("tick 25");
		String wolf = pet("WOLF");
		assertTrue(hub.run("use Alex " + wolf).contains("[Alex] §4Sorry, you do not have permission to use the Pet Menu"));
		// The menu lists the pets Alex may have: Wolf (slot 0) and Blaze (slot 1).
		hub.run("perm Alex shub.vip", "perm Alex shub.petwolf", "perm Alex shub.petblaze");
		assertTrue(hub.run("use Alex " + wolf).contains("[Alex] (open) §6§lSuper §8Pets"));
		String out = hub.run("invclick Alex 1", "tick 5", "state");
		assertTrue(out.contains("(cancelled) InventoryClickEvent") && out.contains("[Alex] (close) §6§lSuper §8Pets"), out);
		assertTrue(out.contains("BLAZE #") && !out.contains("WOLF #"), out);
		assertTrue(hub.file("pets.yml").contains("  Alex: Blaze\n"));
		// The entry stays in the menu, not in Alex's hands.
		assertTrue(hub.run("state Alex").contains("inventory:\n  armour:"));
		// Nothing of Alex's goes into the menu either.
		hub.run("give Alex DIAMOND 3", "use Alex " + pet("BLAZE"), "invclick Alex 45", "invclick Alex 7");
		assertTrue(hub.run("state Alex").contains("inventory:\n    0: DIAMOND x3\n"));
	}

	@Test
	void aLongTeleportBringsThePetAndQuittingSavesIt() throws Exception {
		hub.run("tick 25");
		String wolf = pet("WOLF");
		// Only the X distance counts, over 20 blocks.
		hub.run("tp Alex 20 64 30", "tick 5");
		assertEquals(wolf, pet("WOLF"));
		hub.run("tp Alex 40 64 0", "tick 5");
		assertTrue(hub.run("state").contains("\"§b§lAlex's §c§lPet Wolf\" at 40.0 64.0 0.0"));
		assertNotEquals(wolf, pet("WOLF"));
		hub.run("quit Alex");
		assertFalse(hub.run("state").contains("WOLF"));
		assertTrue(hub.file("pets.yml").contains("  Alex: Wolf\n"));
		// Where pets are not given back, the pet leaves with its owner and is not saved.
		Hub.write(dir, "pets.yml", hub.file("pets.yml").replace("ReGivePetsOnLogin: 1", "ReGivePetsOnLogin: 0"));
		hub.run("console sh reload", "join Alex", "perm Alex shub.vip", "perm Alex shub.petwolf", "Alex /pet", "invclick Alex 0", "tick 5");
		assertTrue(hub.run("state").contains("WOLF #"));
		hub.run("quit Alex");
		assertFalse(hub.run("state").contains("WOLF"));
		assertFalse(hub.file("pets.yml").contains("Alex:"));
	}
}
