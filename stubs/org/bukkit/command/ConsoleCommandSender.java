// Stand-in for Bukkit 1.8 API org.bukkit.command.ConsoleCommandSender (stubs/: the host, not the plug-in).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
