package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModesTest {
	@TempDir File dir;

	// The players get the mode permission and the hub items (given back on respawn: wand in slot 1, sword in 2).
	Hub start(String items, String... names) throws Exception {
		Hub.write(dir, "items.yml", "lobby:\n  Kicker:\n    Enabled: 0\n" + items);
		Hub hub = new Hub(dir);
		hub.run("world lobby");
		for (String n : names) hub.run("join " + n, "perm " + n + " shub.user", "die " + n, "respawn " + n);
		return hub;
	}

	@Test
	void holdingTheWandOrSwordEntersTheModeWithItsArmour() throws Exception {
		Hub hub = start("", "Ann");
		String out = hub.run("hold Ann 1", "move Ann 0.5 64 0.6", "state Ann");
		assertTrue(out.contains("[Ann] (sound) SUCCESSFUL_HIT"), out);
		assertTrue(out.contains("armour: helmet GOLD_HELMET x1 \"§b§lSuper §7Kicker\", chestplate GOLD_CHESTPLATE x1"), out);
		// Death ends the mode; the wand given back starts it again.
		hub.run("die Ann", "respawn Ann");
		assertTrue(hub.run("hold Ann 1", "move Ann 0.5 64 0.6", "state Ann").contains("armour: helmet GOLD_HELMET"));
		// The armour of a mode stays on.
		assertTrue(hub.run("invclick Ann 5").contains("(cancelled) InventoryClickEvent"));
		// The sword: out of kick mode, into brawl mode; an empty hand: out of both.
		assertTrue(hub.run("hold Ann 2", "move Ann 0.5 64 0.7", "state Ann").contains("armour: helmet DIAMOND_HELMET x1 \"§b§lSuper §7Brawler\""));
		assertTrue(hub.run("hold Ann 5", "move Ann 0.5 64 0.8", "state Ann").contains("armour: helmet empty, chestplate empty, leggings empty, boots empty"));
		// No permission; a world where the kicker is off.
		hub.run("join Cid", "die Cid", "respawn Cid");
		out = hub.run("hold Cid 1", "move Cid 0.5 64 0.6", "state Cid");
		assertTrue(out.contains("[Cid] §cSorry, you do not have permission to use this") && out.contains("helmet empty"), out);
		hub.run("tp Ann 0.5 64 0.5 lobby", "hold Ann 1");
		assertTrue(hub.run("move Ann 0.5 64 0.6", "state Ann").contains("helmet empty"));
	}

	@Test
	void aKickerHittingAKickerKicksItOffWithACooldown() throws Exception {
		Hub hub = start("Kicker:\n  RespawnProtection: 0\n", "Ann", "Bob", "Cid");
		for (String n : new String[] {"Ann", "Bob", "Cid"}) hub.run("hold " + n + " 1", "move " + n + " 0.5 64 0.6");
		String out = hub.run("hit Ann Bob");
		assertTrue(out.contains("[Bob] (kicked) §4You were kicked by §bAnn§4's KickStick") && out.contains("[Ann] §cYou kicked §aBob"), out);
		assertTrue(out.contains("[Ann] (sound) BLAZE_HIT") && out.contains("[world] (lightning)"));
		assertTrue(hub.file("items.yml").contains("KICKER:\n  Kicks:\n    Ann: 1\n"));
		// Kicker.Cooldown (3 s) holds Ann back; Cid's right click kicks her.
		out = hub.run("use Ann Cid");
		assertTrue(out.contains("[Ann] §4Sorry§7, you can kick again in ") && !out.contains("(kicked)"), out);
		assertTrue(hub.run("use Cid Ann").contains("[Ann] (kicked) §4You were kicked by §bCid§4's KickStick"));
	}

	@Test
	void aBeatenBrawlerGoesToTheBrawlRespawn() throws Exception {
		Hub.write(dir, "warps.yml", "world:\n  BrawlRespawnPos:\n    world: world\n    x: 5.5\n    y: 70.0\n    z: 5.5\n    yaw: 0\n    pitch: 0\n");
		Hub hub = start("BrawlerPvpingDeathEvent: 3\nLosePvpSwordIfDiePvping: 0\n", "Ann", "Bob");
		for (String n : new String[] {"Ann", "Bob"}) hub.run("hold " + n + " 2", "move " + n + " 0.5 64 0.6");
		hub.run("tick 60", "hit Ann Bob 18");
		// Under 3 health before the hit, or a hit that would kill: the duel ends, with no real death.
		String out = hub.run("hit Ann Bob 5");
		assertTrue(out.contains("[Bob] §cYou were killed by §aAnn") && out.contains("[Bob] (teleport) world 5.5 70.0 5.5")
				&& out.contains("(cancelled) EntityDamageByEntityEvent"), out);
		out = hub.run("move Bob 5.5 70 5.6", "hit Bob Ann 25");
		assertTrue(out.contains("[Ann] (teleport) world 5.5 70.0 5.5") && !out.contains("slain"), out);
	}

	@Test
	void joinProtectionOpsAndPlayersOutOfTheModeAreNotKicked() throws Exception {
		Hub hub = start("", "Ann", "Bob", "Dan");
		hub.run("join Op op", "die Op", "respawn Op");
		for (String n : new String[] {"Ann", "Bob", "Op"}) hub.run("hold " + n + " 1", "move " + n + " 0.5 64 0.6");
		// Kicker.RespawnProtection: 5 s from the join.
		String out = hub.run("hit Ann Bob");
		assertTrue(out.contains("[Ann] §4Sorry§7, Bob is protected for ") && !out.contains("(kicked)"), out);
		assertTrue(hub.run("hit Bob Op").contains("[Bob] §4Sorry§7, you cannot Kick an OP"));
		// Dan holds the wand but has not moved into the mode yet.
		out = hub.run("hold Dan 1", "use Ann Dan", "state Dan");
		assertTrue(out.contains("(state) Dan") && !out.contains("(kicked)"), out);
	}
}
