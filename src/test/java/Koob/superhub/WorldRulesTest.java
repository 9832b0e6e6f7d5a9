/*
 * Checks the per-world rules of config.yml and the ways past them: id lists in bypass.yml that
 * always allow or deny one block or item, "b" permissions that lift a rule for one player,
 * operators, and ignored worlds. A blocked action shows as "(cancelled)" with the event name; an
 * allowed one shows its result.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldRulesTest {
	@TempDir File dir;

	@Test
	void blockRulesWithTheBypassIdLists() throws Exception {
		// Building, bucket use and interacting are off in world while Breaking is left on; bypass
		// entries are written as id:data.
		Hub.write(dir, "config.yml", "world:\n  Building: 0\n  BucketUsage: 0\n  Interacting: 0\n");
		Hub.write(dir, "bypass.yml", "world:\n  Ids:\n    AlwaysAllowBuild: ['5:2']\n    AlwaysDenyBreaking: ['3:0']\n"
				+ "    AlwaysAllowInteract: ['146:0']\n    AlwaysDenyInteract: ['69:0']\n");
		Hub hub = new Hub(dir);
		// The fixed blocks are targets for breaking and clicking, and Alex holds a water bucket;
		// Op is an operator.
		hub.run("join Op op", "join Alex", "block world 2 64 2 DIRT", "block world 3 64 3 STONE", "block world 4 64 4 FURNACE",
				"block world 5 64 5 TRAPPED_CHEST", "block world 6 64 6 LEVER", "give Alex WATER_BUCKET");
		// DIRT is refused, but WOOD:2 is placed because the AlwaysAllowBuild entry lets it
		// through.
		assertTrue(hub.run("place Alex 1 64 1 DIRT").contains("(cancelled) BlockPlaceEvent"));
		assertTrue(hub.run("place Alex 1 64 1 WOOD:2").contains("[world] (block) 1 64 1 WOOD:2"));
		assertTrue(hub.run("place Op 1 65 1 DIRT").contains("[world] (block) 1 65 1 DIRT"));
		// Breaking is on, yet the dirt is kept by AlwaysDenyBreaking while the stone beside it
		// breaks to AIR.
		assertTrue(hub.run("break Alex 2 64 2").contains("(cancelled) BlockBreakEvent"));
		assertTrue(hub.run("break Alex 3 64 3").contains("[world] (block) 3 64 3 AIR"));
		assertTrue(hub.run("bucket Alex empty 0 63 0").contains("(cancelled) PlayerBucketEmptyEvent"));
		// Interacting 0 cancels the furnace click; the trapped chest passes through
		// AlwaysAllowInteract, and the lever stays denied.
		assertTrue(hub.run("click Alex right 4 64 4").contains("(cancelled) PlayerInteractEvent"));
		assertFalse(hub.run("click Alex right 5 64 5").contains("(cancelled)"));
		assertTrue(hub.run("click Alex right 6 64 6").contains("(cancelled) PlayerInteractEvent"));
		// With the b permissions each rule lifts for Alex, deny lists too: the dirt breaks, both
		// clicks pass, and the emptied bucket fills 0 64 0, above the clicked block.
		hub.run("perm Alex shub.buildb", "perm Alex shub.breakb", "perm Alex shub.bucketb", "perm Alex shub.interactb");
		assertTrue(hub.run("place Alex 1 66 1 DIRT").contains("[world] (block) 1 66 1 DIRT"));
		assertTrue(hub.run("break Alex 2 64 2").contains("[world] (block) 2 64 2 AIR"));
		assertTrue(hub.run("bucket Alex empty 0 63 0").contains("[world] (block) 0 64 0 WATER"));
		assertFalse(hub.run("click Alex right 4 64 4", "click Alex right 6 64 6").contains("(cancelled)"));
	}

	@Test
	void itemAndPlayerRules() throws Exception {
		Hub.write(dir, "config.yml", "world:\n  Hunger: 0\n  ItemDropping: 0\n  Pickups: 0\n  GamemodeLock: 1\n");
		Hub.write(dir, "bypass.yml", "world:\n  Ids:\n    AlwaysAllowDrop: ['3:0']\n    AlwaysAllowPickup: ['3:0']\n");
		Hub hub = new Hub(dir);
		// The hub items come with a respawn: the menu (a beacon) lies in slot 8, raw slot 44 of the player's own view.
		hub.run("join Op op", "join Alex", "die Alex", "respawn Alex", "give Alex DIRT 2", "give Alex STONE 2");
		assertTrue(hub.run("hunger Alex 10").contains("(cancelled) FoodLevelChangeEvent"));
		// Dropping is off, so the item held in slot 5 stays, while the one in slot 4 is dropped.
		assertTrue(hub.run("hold Alex 5", "drop Alex").contains("(cancelled) PlayerDropItemEvent"));
		assertTrue(hub.run("hold Alex 4", "drop Alex").contains("(dropped) DROPPED_ITEM"));
		assertTrue(hub.run("pickup Alex STONE").contains("(cancelled) PlayerPickupItemEvent"));
		assertFalse(hub.run("pickup Alex DIRT").contains("(cancelled)"));
		assertTrue(hub.run("invclick Alex 44").contains("(cancelled) InventoryClickEvent"));
		assertFalse(hub.run("invclick Alex 40").contains("(cancelled)"));
		// The game mode lock stops Alex but not the operator.
		assertTrue(hub.run("gamemode Alex 1").contains("(cancelled) PlayerGameModeChangeEvent"));
		assertFalse(hub.run("gamemode Op 1").contains("(cancelled)"));
		// With the b permissions nothing is cancelled, and the state shows each change took hold:
		// food 10, creative mode, and the menu beacon on the cursor.
		hub.run("perm Alex shub.hungerb", "perm Alex shub.dropb", "perm Alex shub.pickupb", "perm Alex shub.moveinvb", "perm Alex shub.gamemodeb");
		String out = hub.run("hunger Alex 10", "hold Alex 5", "drop Alex", "pickup Alex STONE", "invclick Alex 44", "gamemode Alex 1");
		assertFalse(out.contains("(cancelled)"), out);
		out = hub.run("state Alex");
		assertTrue(out.contains("  food: 10") && out.contains("  gamemode: CREATIVE") && out.contains("  cursor: BEACON"), out);
	}

	@Test
	void naturalEventsFollowTheWorld() throws Exception {
		// world turns every natural rule off; hub2, loaded after start, takes the defaults and
		// serves as the control, since the same script runs in both.
		Hub.write(dir, "config.yml", "world:\n  AllowMobs: 0\n  AllowAnimals: 0\n  Explosions: 0\n  FireSpread: 0\n  FireIgnite: 0\n"
				+ "  FireConsume: 0\n  FireNeverDies: 1\n  IceMelt: 0\n  IceFreeze: 0\n  LiquidFlow: 0\n  Grow: 0\n  Decay: 0\n"
				+ "  PortalCreation: 0\n  Breaking: 0\n");
		Hub.write(dir, "pets.yml", "world:\n  Alex: Wolf\n");
		Hub hub = new Hub(dir);
		hub.run("world hub2");
		for (String w : new String[] {"world", "hub2"}) {
			hub.run("block " + w + " 5 63 5 STONE", "block " + w + " 6 64 6 FIRE", "block " + w + " 9 64 9 LOG", "block " + w + " 10 64 10 ICE",
					"block " + w + " 11 64 11 WATER", "block " + w + " 12 64 12 CROPS", "block " + w + " 13 64 13 LEAVES");
			String out = hub.run("spawn " + w + " ZOMBIE 3 64 3", "spawn " + w + " PIG 3 64 3", "explode " + w + " 5 64 5",
					"natural fade " + w + " 6 64 6", "natural spread " + w + " 7 64 7", "natural ignite " + w + " 8 64 8",
					"natural burn " + w + " 9 64 9", "natural fade " + w + " 10 64 10", "natural form " + w + " 11 64 11",
					"natural flow " + w + " 11 64 11", "natural grow " + w + " 12 64 12", "natural decay " + w + " 13 64 13",
					"natural portal " + w + " 14 65 14", "natural hangingbreak " + w + " 15 65 15");
			// Each listed event must be cancelled in world and not in hub2; the explosion happens
			// in both, but only in hub2 does it clear the stone below.
			boolean deny = w.equals("world");
			for (String event : new String[] {"CreatureSpawnEvent", "BlockFadeEvent", "BlockSpreadEvent", "BlockIgniteEvent", "BlockBurnEvent",
					"BlockFormEvent", "BlockFromToEvent", "BlockGrowEvent", "LeavesDecayEvent", "PortalCreateEvent", "HangingBreakEvent"})
				assertEquals(deny, out.contains("(cancelled) " + event), w + " " + event);
			assertTrue(out.contains("[" + w + "] (explosion) 5.0 64.0 5.0"));
			assertEquals(deny, !out.contains("[" + w + "] (block) 5 63 5 AIR"), out);
		}
		// A pet does not teleport by itself; other creatures do.
		hub.run("join Alex", "tick 25");
		// Pulls the wolf's entity number out of the state dump, taken after the join and 25 ticks.
		String wolf = hub.run("state").replaceAll("(?s).*WOLF #(\\d+).*", "$1");
		assertTrue(hub.run("natural entityteleport world 9 64 9 " + wolf).contains("(cancelled) EntityTeleportEvent"));
		String cow = hub.run("spawn hub2 COW 3 64 3").replaceAll("(?s).*COW #(\\d+).*", "$1");
		assertTrue(hub.run("natural entityteleport hub2 9 64 9 " + cow).contains("(moved) COW #" + cow));
	}

	@Test
	void ignoredWorldsAreLeftAlone() throws Exception {
		// world is ignored from the start, so there Alex gets no join title, the nickname from
		// chat.yml is not applied, and building and mobs go unchecked; hub2's rules still hold.
		Hub.write(dir, "config.yml", "IGNOREDWORLDS:\n- world\nhub2:\n  Building: 0\n  AllowMobs: 0\n");
		Hub.write(dir, "chat.yml", "NICKNAMES:\n  Alex: '&dAl'\n");
		Hub hub = new Hub(dir);
		String out = hub.run("world hub2", "join Alex", "tick 20");
		assertTrue(out.contains("[console] §eAlex joined the game.") && !out.contains("(title)"), out);
		assertTrue(hub.run("state Alex").contains("  display name: Alex\n"));
		assertTrue(hub.run("place Alex 1 64 1 DIRT").contains("[world] (block) 1 64 1 DIRT"));
		assertTrue(hub.run("spawn world ZOMBIE 3 64 3").contains("(spawned) ZOMBIE"));
		hub.run("tp Alex 0.5 64 0.5 hub2");
		assertTrue(hub.run("place Alex 1 64 1 DIRT").contains("(cancelled) BlockPlaceEvent"));
		assertTrue(hub.run("spawn hub2 ZOMBIE 3 64 3").contains("(cancelled) CreatureSpawnEvent"));
		// No section is ever written for the ignored world.
		assertFalse(hub.file("config.yml").contains("\nworld:\n"));
	}
}
