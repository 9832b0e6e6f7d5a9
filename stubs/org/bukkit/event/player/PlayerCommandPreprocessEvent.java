// Stand-in for Bukkit 1.8 API org.bukkit.event.player.PlayerCommandPreprocessEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.player;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    private String message;
    private final Set<Player> recipients;
    private boolean cancel;

    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public PlayerCommandPreprocessEvent(Player player, String message) { this(player, message, new HashSet<Player>()); }

    public PlayerCommandPreprocessEvent(Player player, String message, Set<Player> recipients) {
        super(player);
        this.message = message; this.recipients = recipients;
    }

    public String getMessage() { return message; }

    public void setMessage(String command) throws IllegalArgumentException {
        if (command == null) throw new IllegalArgumentException("Command cannot be null");
        if (command.isEmpty()) throw new IllegalArgumentException("Command cannot be empty");
        this.message = command;
    }

    public void setPlayer(Player player) {
        if (player == null) throw new IllegalArgumentException("Player cannot be null");
        this.player = player;
    }

    @Deprecated public Set<Player> getRecipients() { return recipients; }
}
