// Stand-in for the game server's own class net.minecraft.server.v1_8_R3.PacketPlayOutChat (stubs/: the host, not the plug-in).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent a;
	/** 0 chat, 1 system message, 2 action bar. */
	final byte b;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		a = component;
		b = type;
	}
}
