// Stand-in for Bukkit 1.8 API org.bukkit.command.CommandExecutor (stubs/: the host, not the plug-in).
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
