// Stand-in host: a player known by name only (not online), as getOfflinePlayer returns it.
package standin;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class StandinOfflinePlayer implements OfflinePlayer {
	final StandinServer server;
	final String name;

	StandinOfflinePlayer(StandinServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return StandinServer.uuidOf(name);
	}

	public boolean hasPlayedBefore() {
		return server.hasPlayedBefore(name);
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof OfflinePlayer && getUniqueId().equals(((OfflinePlayer) o).getUniqueId());
	}

	@Override
	public int hashCode() {
		return getUniqueId().hashCode();
	}
}
