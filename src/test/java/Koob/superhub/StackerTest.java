package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StackerTest {
	@TempDir File dir;

	Hub start(int autoOn) throws Exception {
		Hub.write(dir, "items.yml", "StackerAutoOn: " + autoOn + "\n");
		Hub hub = new Hub(dir);
		hub.run("join Ann", "join Bob", "join Cid");
		return hub;
	}

	@Test
	void stackingGrowsUpwardAndAClickEjects() throws Exception {
		Hub hub = start(1);
		String out = hub.run("use Ann Bob", "state Bob");
		assertTrue(out.contains("[Ann] §aYou have stacked §cBob") && out.contains("[Bob] §cAnn §ahas stacked you"), out);
		assertTrue(out.contains("vehicle: PLAYER #1 Ann"), out);
		// Ann carries someone, so she stacks no one more; Cid, clicking Ann, lifts her with Bob on top.
		out = hub.run("use Ann Cid", "state Cid");
		assertTrue(out.contains("vehicle: none") && !out.contains("stacked"), out);
		out = hub.run("use Cid Ann", "state Ann");
		assertTrue(out.contains("[Cid] §aYou have stacked §cAnn") && out.contains("vehicle: PLAYER #5 Cid"), out);
		// Any click by the carrier throws its passenger off along its look.
		out = hub.run("click Cid left", "state Ann");
		assertTrue(out.contains("[Cid] §5You ejected your stackers!") && out.contains("[Ann] §cCid §5ejected you!"), out);
		assertTrue(out.contains("vehicle: none") && out.contains("velocity: -0.0 1.4 2.0"), out);
		// A rider clicking anyone gets off.
		assertTrue(hub.run("use Bob Cid", "state Bob").contains("vehicle: none"));
	}

	@Test
	void theClickThatEjectsDoesNotStackAgain() throws Exception {
		Hub hub = start(1);
		hub.run("use Ann Bob");
		String out = hub.run("use Ann Bob", "state Bob");
		assertTrue(out.contains("[Ann] §5You ejected your stackers!") && out.contains("vehicle: none") && !out.contains("stacked"), out);
	}

	@Test
	void bothNeedStackingOnAndAnEmptyHand() throws Exception {
		Hub hub = start(0);
		assertTrue(hub.run("use Ann Bob").contains("[Ann] §7You do not have stacking on!"));
		hub.run("quit Ann", "quit Bob");
		// StackerAutoOn 1 now: those who join have it on, Cid has not.
		Hub.write(dir, "items.yml", hub.file("items.yml").replace("StackerAutoOn: 0", "StackerAutoOn: 1"));
		hub.run("reload", "join Ann", "join Bob");
		assertTrue(hub.run("use Ann Cid").contains("[Ann] §7That player does not have stacking on!"));
		String out = hub.run("give Ann DIRT", "use Ann Bob", "state Bob");
		assertTrue(out.contains("vehicle: none") && !out.contains("stacked"), out);
	}
}
