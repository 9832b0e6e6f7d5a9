// Stand-in host: a player's inventory (36 slots, armour, the held slot) and a horse's inventory.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayerInventory extends StandinInventory implements PlayerInventory {
	/** Boots, leggings, chestplate, helmet: slots 36 to 39. */
	final ItemStack[] armour = new ItemStack[4];
	int held = 0;

	StandinPlayerInventory() {
		super(36, "Player");
	}

	@Override
	ItemStack getItem(int index) {
		if (index >= 36) return empty(armour[index - 36]) ? null : armour[index - 36];
		return super.getItem(index);
	}

	@Override
	public void setItem(int index, ItemStack item) {
		if (index >= 36) armour[index - 36] = empty(item) ? null : copy(item);
		else super.setItem(index, item);
	}

	ItemStack[] getArmorContents() {
		ItemStack[] a = new ItemStack[4];
		for (int i = 0; i < 4; i++) a[i] = getItem(36 + i);
		return a;
	}

	void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) setItem(36 + i, items == null || i >= items.length ? null : items[i]);
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public void setHelmet(ItemStack item) {
		setItem(39, item);
	}

	public void setChestplate(ItemStack item) {
		setItem(38, item);
	}

	public void setLeggings(ItemStack item) {
		setItem(37, item);
	}

	public void setBoots(ItemStack item) {
		setItem(36, item);
	}

	/** Like a server's: an empty hand is an AIR stack, never null. */
	public ItemStack getItemInHand() {
		ItemStack i = getItem(held);
		return i != null ? i : new ItemStack(Material.AIR, 0, (short) 0);
	}

	void setItemInHand(ItemStack item) {
		setItem(held, item);
	}

	void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		held = slot;
	}

	/** A horse's inventory: saddle (slot 0) and armour (slot 1). */
	static class Horse extends StandinInventory implements HorseInventory {
		Horse() {
			super(2, "Horse");
		}

		ItemStack getSaddle() {
			return getItem(0);
		}

		public void setSaddle(ItemStack stack) {
			setItem(0, stack);
		}
	}
}
