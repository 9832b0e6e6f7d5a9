// Stand-in for Bukkit 1.8 API org.bukkit.inventory.PlayerInventory (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();
    void setHelmet(ItemStack helmet);
    ItemStack getChestplate();
    void setChestplate(ItemStack chestplate);
    ItemStack getLeggings();
    void setLeggings(ItemStack leggings);
    ItemStack getBoots();
    void setBoots(ItemStack boots);
    void setItem(int index, ItemStack item);
    ItemStack getItemInHand();
}
