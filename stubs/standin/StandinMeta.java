// Stand-in host: item metas (name, lore, enchantments; books, fireworks), equal by value.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class StandinMeta implements ItemMeta, Cloneable {
	String displayName;
	List<String> lore;
	Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	/** The meta that fits the material (a new stack's): a book's, a firework's, or a plain one; none for AIR. */
	public static StandinMeta of(Material material) {
		if (material == null || material == Material.AIR) return null;
		String n = material.name();
		if (n.equals("WRITTEN_BOOK") || n.equals("BOOK_AND_QUILL")) return new Book();
		if (n.equals("FIREWORK")) return new Fireworks();
		return new StandinMeta();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	// --- what ItemStack asks of its meta ---

	public boolean hasEnchant(Enchantment ench) {
		return enchants.containsKey(ench);
	}

	public void addEnchant(Enchantment ench, int level) {
		enchants.put(ench, level);
	}

	@Override
	public StandinMeta clone() {
		try {
			StandinMeta m = (StandinMeta) super.clone();
			m.lore = lore == null ? null : new ArrayList<>(lore);
			m.enchants = new LinkedHashMap<>(enchants);
			return m;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) return false;
		StandinMeta m = (StandinMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(hasLore() ? lore : null, m.hasLore() ? m.lore : null)
				&& enchants.equals(m.enchants);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, hasLore() ? lore : null, enchants);
	}

	/** A written book: title, author, pages (at most 50 pages of 256 characters, as a server keeps them). */
	static class Book extends StandinMeta implements BookMeta {
		String title, author;
		List<String> pages = new ArrayList<>();

		public boolean setTitle(String title) {
			this.title = title;
			return true;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setPages(List<String> list) {
			pages.clear();
			for (String p : list)
				if (pages.size() < 50) pages.add(cut(p));
		}

		static String cut(String page) {
			if (page == null) return "";
			return page.length() > 256 ? page.substring(0, 256) : page;
		}

		@Override
		public Book clone() {
			Book b = (Book) super.clone();
			b.pages = new ArrayList<>(pages);
			return b;
		}

		@Override
		public boolean equals(Object o) {
			return super.equals(o) && Objects.equals(title, ((Book) o).title) && Objects.equals(author, ((Book) o).author)
					&& pages.equals(((Book) o).pages);
		}

		@Override
		public int hashCode() {
			return Objects.hash(super.hashCode(), title, author, pages);
		}
	}

	/** A firework rocket: its power, which times its burst (nothing reads its effects back, so they are checked, not kept). */
	static class Fireworks extends StandinMeta implements FireworkMeta {
		int power;

		public void addEffect(FireworkEffect effect) {
			// Bukkit's firework meta adds the effect to its effect list, but this stub only checks
			// it for null and then drops it.
			if (effect == null) throw new IllegalArgumentException("Effect cannot be null");
		}

		int getPower() {
			return power;
		}

		public void setPower(int power) {
			if (power < 0) throw new IllegalArgumentException("Power cannot be less than zero");
			if (power >= 128) throw new IllegalArgumentException("Power cannot be more than 127");
			this.power = power;
		}

		@Override
		public Fireworks clone() {
			return (Fireworks) super.clone();
		}

		@Override
		public boolean equals(Object o) {
			return super.equals(o) && power == ((Fireworks) o).power;
		}

		@Override
		public int hashCode() {
			return Objects.hash(super.hashCode(), power);
		}
	}
}
