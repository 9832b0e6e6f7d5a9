// Stand-in host: the item factory, handing out the item meta that fits each material.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public class StandinItemFactory implements ItemFactory {
	public ItemMeta getItemMeta(Material material) {
		if (material == null || material == Material.AIR) return null;
		String n = material.name();
		if (n.equals("WRITTEN_BOOK") || n.equals("BOOK_AND_QUILL")) return new StandinMeta.Book();
		if (n.startsWith("LEATHER_")) return new StandinMeta.Leather();
		if (n.equals("FIREWORK")) return new StandinMeta.Fireworks();
		return new StandinMeta();
	}
}
