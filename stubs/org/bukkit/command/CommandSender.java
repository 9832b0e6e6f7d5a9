// Stand-in for Bukkit 1.8 API org.bukkit.command.CommandSender (stubs/: the host, not the plug-in).
package org.bukkit.command;

import org.bukkit.Server;
import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
    void sendMessage(String message);
    void sendMessage(String[] messages);
    Server getServer();
    String getName();
}
