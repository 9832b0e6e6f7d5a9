// Stand-in for Bukkit 1.8 API org.bukkit.permissions.Permissible (stubs/: the host, not the plug-in).
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {
    boolean hasPermission(String name);
}
