// Stand-in host: an inventory (chests, menus, ender chests, crafting grids), slots holding item stacks.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An inventory is a fixed array of slots; setItem stores copies, and addItem and removeItem work
 * per argument, filling matching stacks before empty slots and returning what did not fit or was
 * not found, keyed by argument index.
 */
public class StandinInventory implements Inventory {
	final ItemStack[] items;
	final String title;
	final List<HumanEntity> viewers = new ArrayList<>();
	int maxStack = 64;

	StandinInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	/** A copy of the stack: type, amount, data and meta. */
	@SuppressWarnings("deprecation")
	static ItemStack copy(ItemStack item) {
		if (item == null) return null;
		ItemStack c = new ItemStack(item.getType(), item.getAmount(), item.getData().getData());
		if (item.hasItemMeta()) c.setItemMeta(item.getItemMeta());
		return c;
	}

	/** Same item but for the amount. */
	static boolean similar(ItemStack a, ItemStack b) {
		if (a == null || b == null) return false;
		ItemStack c = copy(b);
		c.setAmount(a.getAmount());
		return a.equals(c);
	}

	static boolean empty(ItemStack item) {
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
	}

	// --- Inventory ---

	int getSize() {
		return items.length;
	}

	public String getName() {
		return title;
	}

	ItemStack getItem(int index) {
		return empty(items[index]) ? null : items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = empty(item) ? null : copy(item);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			ItemStack item = add[i];
			if (item == null) throw new IllegalArgumentException("Item cannot be null");
			int amount = item.getAmount();
			int max = Math.min(maxStack, item.getType().getMaxStackSize());
			for (int s = 0; s < items.length && amount > 0; s++) {
				if (similar(items[s], item) && items[s].getAmount() < max) {
					int n = Math.min(amount, max - items[s].getAmount());
					items[s].setAmount(items[s].getAmount() + n);
					amount -= n;
				}
			}
			for (int s = 0; s < items.length && amount > 0; s++) {
				if (items[s] == null) {
					int n = Math.min(amount, max);
					items[s] = copy(item);
					items[s].setAmount(n);
					amount -= n;
				}
			}
			if (amount > 0) {
				ItemStack rest = copy(item);
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < remove.length; i++) {
			ItemStack item = remove[i];
			if (item == null) throw new IllegalArgumentException("Item cannot be null");
			int amount = item.getAmount();
			for (int s = 0; s < items.length && amount > 0; s++) {
				if (similar(items[s], item)) {
					int n = Math.min(amount, items[s].getAmount());
					items[s].setAmount(items[s].getAmount() - n);
					if (items[s].getAmount() <= 0) items[s] = null;
					amount -= n;
				}
			}
			if (amount > 0) {
				ItemStack rest = copy(item);
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	public ItemStack[] getContents() {
		ItemStack[] c = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++) c[i] = getItem(i);
		return c;
	}

	public boolean contains(Material material) {
		for (ItemStack i : items)
			if (i != null && i.getType() == material) return true;
		return false;
	}

	public boolean contains(ItemStack item) {
		for (ItemStack i : items)
			if (i != null && i.equals(item)) return true;
		return false;
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++)
			if (items[i] != null && items[i].equals(item)) items[i] = null;
	}

	public void clear(int index) {
		items[index] = null;
	}

	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	/** An item as the host prints it: "TYPE[:DATA] xAMOUNT "name"", or "empty". */
	@SuppressWarnings("deprecation")
	static String describe(ItemStack item) {
		if (empty(item)) return "empty";
		byte data = item.getData().getData();
		String s = item.getType().name() + (data != 0 ? ":" + data : "") + " x" + item.getAmount();
		if (item.hasItemMeta() && item.getItemMeta().getDisplayName() != null) s += " \"" + item.getItemMeta().getDisplayName() + "\"";
		return s;
	}
}
