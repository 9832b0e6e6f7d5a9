// Stand-in for Bukkit 1.8 API org.bukkit.inventory.Inventory (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
    String getName();
    HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;
    HashMap<Integer, ItemStack> removeItem(ItemStack... items) throws IllegalArgumentException;
    ItemStack[] getContents();
    boolean contains(Material material) throws IllegalArgumentException;
    boolean contains(ItemStack item);
    void remove(ItemStack item);
    void clear(int index);
    void clear();
}
