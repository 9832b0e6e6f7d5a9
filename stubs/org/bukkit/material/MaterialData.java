// Stand-in for Bukkit 1.8 API org.bukkit.material.MaterialData (stubs/: the host, not the plug-in).
package org.bukkit.material;

import org.bukkit.Material;

/** A block or item type with its data byte (Material.getNewData makes them). */
public class MaterialData {
    private final byte data;

    @Deprecated public MaterialData(Material type, byte data) { this.data = data; }

    @Deprecated public byte getData() { return data; }
}
