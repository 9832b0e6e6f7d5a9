// Stand-in for Bukkit 1.8 API org.bukkit.entity.Wolf (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Wolf extends Animals, Tameable {
    void setCollarColor(DyeColor color);
}
