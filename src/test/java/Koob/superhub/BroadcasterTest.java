/*
 * Checks the per-world broadcaster. Each test writes language.yml into a temporary folder, starts
 * a Hub over it, drives it with scripted commands such as join, tp and tick, and reads the
 * captured output. Each world cycles its own message list, and its MsgCounter is written back to
 * language.yml.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BroadcasterTest {
	@TempDir File dir;

	/**
	 * world cycles three messages plainly, while lobby repeats its single message with BigMessages
	 * on.
	 */
	static final String LANG = "Broadcaster:\n  DelaySeconds: 2\n"
			+ "  world:\n    Enabled: 1\n    BigMessages: 0\n    MsgCounter: 0\n    Messages:\n    - '&aOne'\n    - '&bTwo'\n    - '&cThree'\n"
			+ "  lobby:\n    Enabled: 1\n    BigMessages: 1\n    MsgCounter: 0\n    Messages:\n    - '&eLobby news'\n";

	static int count(String s, String part) {
		// The -1 limit keeps trailing empty parts, so a match at the very end is counted:
		// count("abab", "ab") splits into three empty parts and gives 2.
		return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void eachWorldGetsItsNextMessageInTurn() throws Exception {
		Hub.write(dir, "language.yml", LANG);
		Hub hub = new Hub(dir);
		hub.run("world lobby", "join Steve", "join Alex", "tp Alex 0 64 0 lobby");
		// The output is cut at the state line, so only what the final tick sends is checked. Forty
		// ticks make the two-second delay at 20 ticks a second.
		String out = hub.run("tick 39", "state Steve", "tick");
		out = out.substring(out.indexOf("(state) Steve"));
		assertTrue(out.contains("[Steve] §aOne\n") && count(out, "[Steve]") == 1, out);
		// BigMessages 1: nine blank lines first.
		assertTrue(out.contains("[Alex] \n".repeat(9) + "[Alex] §eLobby news\n"), out);
		assertFalse(out.contains("[Alex] §a"), out);
		assertTrue(hub.run("tick 40").contains("[Steve] §bTwo\n"));
		// After two rounds, a counter of 2 is saved in the file.
		assertTrue(hub.file("language.yml").contains("    MsgCounter: 2\n"));
		out = hub.run("tick 40", "tick 40");
		// The third and fourth rounds send Three and then One, so the list wraps round.
		assertTrue(out.indexOf("[Steve] §cThree") < out.indexOf("[Steve] §aOne"), out);
		assertEquals(2, count(out, "[Alex] §eLobby news"), out);
		// After the wrap, world's counter is saved as 1, with its neighbouring keys kept in their
		// order.
		assertTrue(hub.file("language.yml").contains("  world:\n    Enabled: 1\n    BigMessages: 0\n    MsgCounter: 1\n"));
	}

	@Test
	void counterReadFromTheFileAndDisabledWorld() throws Exception {
		// Starts world's counter at 2, so the first round sends Three, and turns lobby off.
		Hub.write(dir, "language.yml", LANG.replace("MsgCounter: 0\n    Messages:\n    - '&aOne'", "MsgCounter: 2\n    Messages:\n    - '&aOne'")
				.replace("Enabled: 1\n    BigMessages: 1", "Enabled: 0\n    BigMessages: 1"));
		Hub hub = new Hub(dir);
		hub.run("world lobby", "join Steve", "join Alex", "tp Alex 0 64 0 lobby");
		String out = hub.run("tick 40");
		assertTrue(out.contains("[Steve] §cThree"), out);
		assertFalse(out.contains("[Alex]"), out);
		// The counter a reload finds in language.yml goes on from there.
		assertTrue(hub.run("reload", "tick 40").contains("[Steve] §aOne"));
		assertTrue(hub.run("reload", "tick 40").contains("[Steve] §bTwo"));
		// Modules.Broadcaster 0: nobody gets any.
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("Broadcaster: 1", "Broadcaster: 0"));
		out = hub.run("reload", "tick 200");
		assertTrue(out.contains("[console] §aReload complete.") && !out.contains("[Steve] §"), out);
		// Turned on again, /sh reload starts it, once however often it runs.
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("Broadcaster: 0", "Broadcaster: 1"));
		// Two reloads in a row still leave only one broadcaster running, so one round yields a
		// single message.
		assertEquals(1, count(hub.run("console sh reload", "console sh reload", "tick 40"), "[Steve] §"));
	}
}
