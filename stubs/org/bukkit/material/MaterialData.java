// Stand-in for Bukkit 1.8 API org.bukkit.material.MaterialData (stubs/: the host, not the plug-in).
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** A block or item type with its data byte. */
public class MaterialData implements Cloneable {
    private final Material type;
    private byte data = 0;

    public MaterialData(Material type) { this(type, (byte) 0); }
    @Deprecated public MaterialData(Material type, byte data) { this.type = type; this.data = data; }
    @Deprecated public MaterialData(int type) { this(Material.getMaterial(type)); }
    @Deprecated public MaterialData(int type, byte data) { this(Material.getMaterial(type), data); }

    @Deprecated public byte getData() { return data; }
    @Deprecated public void setData(byte data) { this.data = data; }
    public Material getItemType() { return type; }
    @SuppressWarnings("deprecation")
    @Deprecated public int getItemTypeId() { return type.getId(); }
    public ItemStack toItemStack() { return toItemStack(0); }
    public ItemStack toItemStack(int amount) { return new ItemStack(type, amount, data); }

    @Override public String toString() { return getItemType() + "(" + getData() + ")"; }
    @Override public int hashCode() { return (type.ordinal() << 8) ^ data; }

    @Override public boolean equals(Object obj) {
        return obj instanceof MaterialData && ((MaterialData) obj).type == type && ((MaterialData) obj).data == data;
    }

    @Override public MaterialData clone() {
        try { return (MaterialData) super.clone(); } catch (CloneNotSupportedException e) { throw new Error(e); }
    }
}
