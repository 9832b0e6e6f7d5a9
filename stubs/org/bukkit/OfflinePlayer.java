// Stand-in for Bukkit 1.8 API org.bukkit.OfflinePlayer (stubs/: the host, not the plug-in).
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.permissions.ServerOperator;

public interface OfflinePlayer extends ServerOperator, AnimalTamer {
    String getName();
    UUID getUniqueId();
    boolean hasPlayedBefore();
}
