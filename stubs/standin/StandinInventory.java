// Stand-in host: an inventory (chests, menus, ender chests, crafting grids), slots holding item stacks.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandinInventory implements Inventory {
	final InventoryHolder holder;
	final ItemStack[] items;
	final String title;
	final InventoryType type;
	final List<HumanEntity> viewers = new ArrayList<>();
	int maxStack = 64;

	StandinInventory(InventoryHolder holder, int size, String title, InventoryType type) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
		this.type = type;
	}

	static ItemStack copy(ItemStack item) {
		return item == null ? null : item.clone();
	}

	/** Same item but for the amount. */
	static boolean similar(ItemStack a, ItemStack b) {
		if (a == null || b == null) return false;
		ItemStack c = b.clone();
		c.setAmount(a.getAmount());
		return a.equals(c);
	}

	static boolean empty(ItemStack item) {
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
	}

	// --- Inventory ---

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public InventoryType getType() {
		return type;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public List<HumanEntity> getViewers() {
		return new ArrayList<>(viewers);
	}

	public ItemStack getItem(int index) {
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

	public void setContents(ItemStack[] contents) {
		if (contents.length > items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
	}

	public boolean contains(Material material) {
		for (ItemStack i : items)
			if (i != null && i.getType() == material) return true;
		return false;
	}

	public boolean contains(ItemStack item) {
		return first(item) >= 0;
	}

	public int first(ItemStack item) {
		if (item == null) return -1;
		for (int i = 0; i < items.length; i++)
			if (items[i] != null && items[i].equals(item)) return i;
		return -1;
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++)
			if (items[i] == null) return i;
		return -1;
	}

	public void remove(Material material) {
		for (int i = 0; i < items.length; i++)
			if (items[i] != null && items[i].getType() == material) items[i] = null;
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

	public ListIterator<ItemStack> iterator() {
		return java.util.Arrays.asList(getContents()).listIterator();
	}

	/** Slot lines for `state`: "slot: TYPE xAMOUNT "name"". */
	static String describe(ItemStack item) {
		if (empty(item)) return "empty";
		String s = item.getType().name() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " x" + item.getAmount();
		if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) s += " \"" + item.getItemMeta().getDisplayName() + "\"";
		return s;
	}
}
