// Stand-in for the game server's own class net.minecraft.server.v1_8_R3.PlayerConnection (stubs/: the host, not the plug-in).
package net.minecraft.server.v1_8_R3;

import java.util.function.Consumer;

public class PlayerConnection {
	/** Prints a line as the player sees it ("[NAME] " goes before it). */
	private final Consumer<String> out;

	public PlayerConnection(Consumer<String> out) {
		this.out = out;
	}

	/** A chat packet shows as its text, or "(actionbar) TEXT" for type 2; other packets show nothing. */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			out.accept((chat.b == 2 ? "(actionbar) " : "") + ((ChatComponentText) chat.a).text);
		}
	}
}
