// Stand-in host: an open inventory view (the top inventory over the player's own), with raw slot numbers.
package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandinView extends InventoryView {
	final StandinInventory top;
	final StandinPlayerInventory bottom;
	final StandinPlayer player;
	/** True for the player's own inventory screen (top = the 2x2 crafting grid, raw slots 5-8 = armour). */
	final boolean own;

	StandinView(StandinPlayer player, StandinInventory top, boolean own) {
		this.player = player;
		this.top = top;
		this.bottom = player.inventory;
		this.own = own;
	}

	// --- what the inventory events ask of their view ---

	public Inventory getTopInventory() {
		return top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	/** The inventory a raw slot is in, or null outside the view. */
	public StandinInventory inventoryAt(int raw) {
		if (raw < 0 || raw >= (own ? 45 : top.getSize() + 36)) return null;
		if (own) return raw < 5 ? top : bottom;
		return raw < top.getSize() ? top : bottom;
	}

	/** The slot within inventoryAt(raw). */
	int slotAt(int raw) {
		if (own) {
			if (raw < 5) return raw;
			if (raw < 9) return 39 - (raw - 5);
			return raw < 36 ? raw : raw - 36;
		}
		if (raw < top.getSize()) return raw;
		int r = raw - top.getSize();
		return r < 27 ? r + 9 : r - 27;
	}

	public ItemStack getItem(int raw) {
		StandinInventory inv = inventoryAt(raw);
		return inv == null ? null : inv.getItem(slotAt(raw));
	}

	void setItem(int raw, ItemStack item) {
		StandinInventory inv = inventoryAt(raw);
		if (inv != null) inv.setItem(slotAt(raw), item);
	}
}
