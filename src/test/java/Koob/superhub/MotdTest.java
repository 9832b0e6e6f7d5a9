/*
 * Tests the reply to a server list ping under the MOTD settings in language.yml and config.yml.
 * Covered are the still message with & codes, the player count, the hover text and sample, handing
 * the reply back to the server, and the animated mode. In the animated mode each ping waits until
 * a repeating task answers it with the next frame.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MotdTest {
	@TempDir File dir;

	@Test
	void pingGetsMessageIconCountTextAndHover() throws Exception {
		Hub hub = new Hub(dir);
		hub.run("join Steve");
		String out = hub.run("ping");
		// The defaults replace the version field with hover text and the sample with the plug-in's
		// own lines.
		assertTrue(out.contains("(ping) motd: §a§l[§9§lSuperHub§a§l] §e- §d§oThe Galaxys Best Hub Manager §4§lAnimated MOTD coming soon!\n"
				+ "(ping) players: 1/20\n(ping) version: §a§nHover for Info! (-1)\n"
				+ "(ping) sample:         §9§lSuperHub, §5----------------------,      §cNew Hub Features!, §eMotd-AutoUpdate-Stacker, "
				+ "§eBroadcaster-BetterItems,        §aBy: Quillmarsh\n(ping) icon: none\n"), out);
	}

	@Test
	void stillMessageTakesAmpersandCodes() throws Exception {
		Hub.write(dir, "language.yml", "MOTD:\n  NonAnimatedMessage: '&aHello &bWorld'\n");
		assertTrue(new Hub(dir).run("ping").contains("(ping) motd: §aHello §bWorld\n"));
	}

	@Test
	void playerCountNumberOrUntouched() throws Exception {
		// Setting PlayerCountisMessage to 0 shows the fixed count 42. With the hover change off,
		// the version and sample are the server's own.
		Hub.write(dir, "language.yml", "MOTD:\n  NonAnimatedMessage: '§bHi'\n  Mechanics:\n    PlayerCountisMessage: 0\n    PlayerCount: 42\n"
				+ "    ChangePlayerCountHoverMessage: 0\n");
		Hub hub = new Hub(dir);
		String out = hub.run("join Steve", "ping");
		assertTrue(out.contains("(ping) motd: §bHi\n(ping) players: 42/20\n(ping) version: Spigot 1.8.8 (47)\n(ping) sample: Steve\n"), out);
		// With ChangePlayerCount 0, the real count of 1 goes through.
		Hub.write(dir, "language.yml", hub.file("language.yml").replace("ChangePlayerCount: 1", "ChangePlayerCount: 0"));
		out = hub.run("reload", "ping");
		assertTrue(out.contains("(ping) motd: §bHi\n(ping) players: 1/20\n(ping) version: Spigot 1.8.8 (47)\n"), out);
		// Modules.ControlMOTD 0: the server's own reply.
		Hub.write(dir, "config.yml", hub.file("config.yml").replace("ControlMOTD: 1", "ControlMOTD: 0"));
		assertTrue(hub.run("reload", "ping").contains("(ping) motd: A Minecraft Server\n(ping) players: 1/20\n(ping) version: Spigot 1.8.8 (47)\n"));
	}

	@Test
	void animatedMotdScrollsOverTicks() throws Exception {
		Hub.write(dir, "language.yml", "MOTD:\n  NonAnimatedMessage: '&aHello &bWorld'\n  Mechanics:\n    AnimateMOTD: 1\n");
		Hub hub = new Hub(dir);
		// The reply waits for the MOTD task (every 4 ticks from tick 20), which sends each waiting ping the next frame.
		assertEquals("(ping) no reply yet\n", hub.run("ping"));
		assertFalse(hub.run("tick 19").contains("(ping)"));
		// On tick 20 the first frame arrives, padded with trailing spaces.
		assertTrue(hub.run("tick").contains("(ping) motd: §aHello §bWorld          \n"));
		hub.run("ping");
		assertFalse(hub.run("tick 3").contains("(ping)"));
		// Four ticks later the next frame drops the first visible letter and adds one more
		// trailing space, keeping the colour code in front.
		assertTrue(hub.run("tick").contains("(ping) motd: §aello §bWorld           \n"));
		String out = "";
		// Each round sends a ping and waits one task period, so the text moves on by one frame.
		for (int i = 0; i < 5; i++) out = hub.run("ping", "tick 4");
		assertTrue(out.contains("(ping) motd: §bWorld               §aH\n"), out);
		// With no ping waiting, the task prints nothing.
		assertTrue(hub.run("tick 40").isEmpty());
	}
}
