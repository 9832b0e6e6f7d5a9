// Stand-in host: the console as a command sender (an op with every permission; its messages print as [console]).
package standin;

import org.bukkit.command.ConsoleCommandSender;

public class StandinConsoleSender implements ConsoleCommandSender {
	final StandinServer server;

	StandinConsoleSender(StandinServer server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		if (message == null) return;
		for (String line : message.split("\n", -1)) server.print("[console] " + line);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean isOp() {
		return true;
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
