// Stand-in for the game server's own class net.minecraft.server.v1_8_R3.IChatBaseComponent (stubs/: the host, not the plug-in).
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
