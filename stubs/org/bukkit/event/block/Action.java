// Stand-in for Bukkit 1.8 API org.bukkit.event.block.Action (stubs/: the host, not the plug-in).
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
