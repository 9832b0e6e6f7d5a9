// Stand-in for Bukkit 1.8 API org.bukkit.permissions.ServerOperator (stubs/: the host, not the plug-in).
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
}
