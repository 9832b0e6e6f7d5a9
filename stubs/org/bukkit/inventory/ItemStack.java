// Stand-in for Bukkit 1.8 API org.bukkit.inventory.ItemStack (stubs/: the host, not the plug-in).
package org.bukkit.inventory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/** An item: type, amount, durability (the data value) and meta (name, lore, enchantments); equal by value. */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type; this.amount = amount; this.durability = damage;
    }

    public ItemStack(ItemStack stack) throws IllegalArgumentException {
        if (stack == null) throw new IllegalArgumentException("Cannot copy null stack");
        this.type = stack.type; this.amount = stack.amount; this.durability = stack.durability;
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() { return type; }
    public void setType(Material type) { if (type == null) throw new IllegalArgumentException("Material cannot be null"); this.type = type; }
    @Deprecated public int getTypeId() { return type.getId(); }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }

    /** The type and the data byte (the durability), as a block of this item would carry them. */
    @SuppressWarnings("deprecation")
    public MaterialData getData() { return type.getNewData((byte) durability); }

    public ItemMeta getItemMeta() { return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone(); }
    public boolean hasItemMeta() { return meta != null; }
    public boolean setItemMeta(ItemMeta itemMeta) { this.meta = itemMeta == null ? null : itemMeta.clone(); return true; }

    public boolean containsEnchantment(Enchantment ench) { return meta != null && meta.hasEnchant(ench); }
    public int getEnchantmentLevel(Enchantment ench) { return meta == null ? 0 : meta.getEnchantLevel(ench); }
    public Map<Enchantment, Integer> getEnchantments() { return meta == null ? Collections.<Enchantment, Integer>emptyMap() : meta.getEnchants(); }

    public void addEnchantment(Enchantment ench, int level) {
        if (ench == null) throw new IllegalArgumentException("Enchantment cannot be null");
        if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
        }
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) meta = Bukkit.getItemFactory().getItemMeta(type);
        meta.addEnchant(ench, level, true);
    }

    public int removeEnchantment(Enchantment ench) {
        int level = getEnchantmentLevel(ench);
        if (level > 0 && meta != null) meta.removeEnchant(ench);
        return level;
    }

    /** Equal but for the amount. */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) return false;
        return stack == this || (type == stack.type && durability == stack.durability && Objects.equals(meta, stack.meta));
    }

    @Override public boolean equals(Object obj) {
        return this == obj || (obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj));
    }

    @Override public int hashCode() { return Objects.hash(type, amount, durability, meta); }

    @Override public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            if (meta != null) copy.meta = meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override public String toString() { return "ItemStack{" + type.name() + " x " + amount + (meta == null ? "" : ", " + meta) + "}"; }
}
