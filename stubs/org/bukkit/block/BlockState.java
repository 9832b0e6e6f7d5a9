// Stand-in for Bukkit 1.8 API org.bukkit.block.BlockState (stubs/: the host, not the plug-in).
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState {
    MaterialData getData();
}
