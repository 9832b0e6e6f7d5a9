// Stand-in for Bukkit 1.8 API org.bukkit.entity.Vehicle (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Vehicle extends Entity {
    void setVelocity(Vector vel);
}
