// Stand-in for Bukkit 1.8 API org.bukkit.event.inventory.InventoryType (stubs/: the host, not the plug-in).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), DISPENSER(9, "Dispenser"), DROPPER(9, "Dropper"), FURNACE(3, "Furnace"), WORKBENCH(10, "Crafting"),
    CRAFTING(5, "Crafting"), ENCHANTING(2, "Enchanting"), BREWING(4, "Brewing"), PLAYER(36, "Player"), CREATIVE(9, "Creative"),
    MERCHANT(3, "Villager"), ENDER_CHEST(27, "Ender Chest"), ANVIL(3, "Repairing"), BEACON(1, "container.beacon"), HOPPER(5, "Item Hopper");

    public enum SlotType { RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE, FUEL }

    private final int size;
    private final String title;

    InventoryType(int defaultSize, String defaultTitle) { this.size = defaultSize; this.title = defaultTitle; }

    public int getDefaultSize() { return size; }
    public String getDefaultTitle() { return title; }
}
