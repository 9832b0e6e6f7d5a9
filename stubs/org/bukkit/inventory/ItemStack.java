// Stand-in for Bukkit 1.8 API org.bukkit.inventory.ItemStack (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

import standin.StandinMeta;

/**
 * An item: type, amount, durability (the data value) and meta (name, lore, enchantments); equal by value. The host makes
 * stacks of any amount and data, and counts them (getAmount, setAmount).
 */
public class ItemStack {
    private final Material type;
    private int amount;
    private final short durability;
    private StandinMeta meta;

    public ItemStack(Material type) { this(type, 1, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type; this.amount = amount; this.durability = damage;
    }

    public Material getType() { return type; }
    @Deprecated public int getTypeId() { return type.getId(); }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    /** The type and the data byte (the durability), as a block of this item would carry them. */
    @SuppressWarnings("deprecation")
    public MaterialData getData() { return type.getNewData((byte) durability); }

    public ItemMeta getItemMeta() { return meta == null ? StandinMeta.of(type) : meta.clone(); }
    public boolean hasItemMeta() { return meta != null; }
    public boolean setItemMeta(ItemMeta itemMeta) { this.meta = itemMeta == null ? null : ((StandinMeta) itemMeta).clone(); return true; }
    public boolean containsEnchantment(Enchantment ench) { return meta != null && meta.hasEnchant(ench); }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) meta = StandinMeta.of(type);
        meta.addEnchant(ench, level);
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemStack)) return false;
        ItemStack o = (ItemStack) obj;
        return amount == o.amount && type == o.type && durability == o.durability && Objects.equals(meta, o.meta);
    }

    @Override public int hashCode() { return Objects.hash(type, amount, durability, meta); }
}
