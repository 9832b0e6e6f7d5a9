// Stand-in for the game server's own class net.minecraft.server.v1_8_R3.ChatComponentText (stubs/: the host, not the plug-in).
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
	/** Read by PlayerConnection, which shows the text. */
	final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}
}
