// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerCommandPreprocessEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Lacks the handler list every Bukkit event class declares.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    private String message;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public PlayerCommandPreprocessEvent(Player player, String message) { super(player); this.message = message; }

    public String getMessage() { return message; }

    public void setMessage(String command) throws IllegalArgumentException {
        if (command == null) throw new IllegalArgumentException("Command cannot be null");
        if (command.isEmpty()) throw new IllegalArgumentException("Command cannot be empty");
        this.message = command;
    }
}
