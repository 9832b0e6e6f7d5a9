// Stand-in for Bukkit 1.8 API org.bukkit.command.CommandSender (stubs/: the host, not the plug-in).
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
    void sendMessage(String message);
    String getName();
}
