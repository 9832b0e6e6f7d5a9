// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerToggleSneakEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
    public PlayerToggleSneakEvent(Player player, boolean isSneaking) { super(player); }
}
