/*
 * Checks chat formatting, muting and chat blocking through the same scripted Hub. A test may first
 * write chat.yml or config.yml, then has players speak and reads what each listener receives,
 * section codes included.
 */
package Koob.superhub;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {
	@TempDir File dir;

	@Test
	void chatTakesTheWorldsFormatPrefixesNicknameAndColours() throws Exception {
		// In hub2, bracket removal, the world tag and the player prefix are all 0, which gives the
		// plain <name> form checked later.
		Hub.write(dir, "chat.yml", "NICKNAMES:\n  Alex: '&dAl'\nworld:\n  PlayerPrefixes:\n    Alex: '&c[Mod]'\n"
				+ "hub2:\n  Remove<ChatBrackets>: 0\n  WorldPrefixTag: 0\n  PlayerPrefix: 0\n");
		Hub hub = new Hub(dir);
		hub.run("world hub2", "join Alex", "join Bob", "tick 20");
		// Without shub.vip, the &a Alex types stays as text. With it, the next line shows it
		// turned into §a.
		assertTrue(hub.run("Alex &ahi").contains("[Bob] §8[§aworld§8]§f §c[Mod]§f *§dAl§f§6 »§f &ahi"));
		assertTrue(hub.run("Bob hey").contains("[Alex] §8[§aworld§8]§9 Bob§6 »§f hey"));
		hub.run("perm Alex shub.vip");
		assertTrue(hub.run("Alex &ahi").contains("[Bob] §8[§aworld§8]§f §c[Mod]§f *§dAl§f§6 »§f §ahi"));
		hub.run("tp Bob 0.5 64 0.5 hub2");
		assertTrue(hub.run("Bob hey").contains("[Alex] <§9Bob§f> hey"));
	}

	@Test
	void chatStaysInTheSendersWorldWhereTheWorldSaysSo() throws Exception {
		// Chat is per world, and hub2 has CustomChat 0.
		Hub.write(dir, "chat.yml", "PerWorldPlayerChat: 1\nhub2:\n  CustomChat: 0\n");
		Hub hub = new Hub(dir);
		hub.run("world hub2", "join Alex", "join Bob", "join Cat", "tp Cat 0.5 64 0.5 hub2");
		// Alex's custom-format chat in world reaches world players only, not Cat in hub2 or the
		// console.
		String out = hub.run("Alex hi");
		assertTrue(out.contains("[Alex] §8[§aworld§8]§9 Alex§6 »§f hi") && out.contains("[Bob] §8[§aworld§8]"), out);
		assertFalse(out.contains("[Cat]") || out.contains("[console]"));
		out = hub.run("Cat yo");
		// Cat's plain chat from hub2 reaches Alex and the console.
		assertTrue(out.contains("[Alex] <Cat> yo") && out.contains("[console] <Cat> yo"), out);
	}

	@Test
	void blockedChatPassesOnlyWithTheBypass() throws Exception {
		Hub.write(dir, "config.yml", "ChatBlocking: 1\n");
		Hub hub = new Hub(dir);
		hub.run("join Op op", "join Alex");
		String out = hub.run("Alex hi");
		// Blocked chat is cancelled, and only the sender is told why.
		assertTrue(out.contains("[Alex] §4Chat is muted\n(cancelled) AsyncPlayerChatEvent"), out);
		assertFalse(out.contains("[Op]"));
		// /me is refused while chat is blocked.
		assertTrue(hub.run("Alex /me waves").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		assertTrue(hub.run("Op hi").contains("[Alex] <Op> hi"));
		hub.run("perm Alex shub.chatb");
		// shub.chatb lets Alex talk through the block.
		assertTrue(hub.run("Alex hi").contains("[Op] <Alex> hi"));
	}

	@Test
	void mutedPlayersAreSilencedUntilUnmuted() throws Exception {
		Hub hub = new Hub(dir);
		hub.run("join Op op", "join Alex", "join Bob");
		hub.run("Op /sh mute Alex");
		// A muted player is told so, and the chat event is cancelled.
		assertTrue(hub.run("Alex hi").contains("[Alex] §4You are muted\n(cancelled) AsyncPlayerChatEvent"));
		assertTrue(hub.run("Alex /msg Bob hi").contains("[Alex] §4Sorry, you do not have permission to use that command"));
		assertTrue(hub.run("Bob hi").contains("[Alex] §8[§aworld§8]§9 Bob§6 »§f hi"));
		hub.run("perm Alex shub.chatb");
		// shub.chatb lets even a muted player talk, in the plain form.
		assertTrue(hub.run("Alex hi").contains("[Bob] <Alex> hi"));
		hub.run("Op /sh mute Alex");
		// The second /sh mute unmutes Alex, whose chat takes the custom format again even with
		// shub.chatb.
		assertTrue(hub.run("Alex hi").contains("[Bob] §8[§aworld§8]§9 Alex§6 »§f hi"));
	}
}
