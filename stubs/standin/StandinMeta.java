// Stand-in host: item metas (name, lore, enchantments; books, leather colour, fireworks), equal by value.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StandinMeta implements ItemMeta, Cloneable {
	String displayName;
	List<String> lore;
	Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public boolean hasDisplayName() {
		return displayName != null;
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

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	public boolean hasEnchant(Enchantment ench) {
		return enchants.containsKey(ench);
	}

	public int getEnchantLevel(Enchantment ench) {
		Integer l = enchants.get(ench);
		return l == null ? 0 : l;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(enchants);
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		Integer old = enchants.put(ench, level);
		return old == null || old != level;
	}

	public boolean removeEnchant(Enchantment ench) {
		return enchants.remove(ench) != null;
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

	@Override
	public String toString() {
		return "ItemMeta{name=" + displayName + ", lore=" + lore + ", enchants=" + enchants + "}";
	}

	/** A written book: title, author, pages (at most 50 pages of 256 characters, as a server keeps them). */
	static class Book extends StandinMeta implements BookMeta {
		String title, author;
		List<String> pages = new ArrayList<>();

		public String getTitle() {
			return title;
		}

		public boolean setTitle(String title) {
			this.title = title;
			return true;
		}

		public String getAuthor() {
			return author;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public boolean hasPages() {
			return !pages.isEmpty();
		}

		public List<String> getPages() {
			return new ArrayList<>(pages);
		}

		public void setPages(List<String> list) {
			pages.clear();
			for (String p : list) addPage(p);
		}

		public void addPage(String... list) {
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

	/** Leather armour: its colour (the default leather brown when none is set). */
	static class Leather extends StandinMeta implements LeatherArmorMeta {
		Color color = Color.fromRGB(0xA0, 0x65, 0x40);

		public Color getColor() {
			return color;
		}

		public void setColor(Color color) {
			this.color = color == null ? Color.fromRGB(0xA0, 0x65, 0x40) : color;
		}

		@Override
		public Leather clone() {
			return (Leather) super.clone();
		}

		@Override
		public boolean equals(Object o) {
			return super.equals(o) && Objects.equals(color, ((Leather) o).color);
		}

		@Override
		public int hashCode() {
			return Objects.hash(super.hashCode(), color);
		}
	}

	/** A firework rocket: its effects and power. */
	static class Fireworks extends StandinMeta implements FireworkMeta {
		List<FireworkEffect> effects = new ArrayList<>();
		int power;

		public void addEffect(FireworkEffect effect) {
			if (effect == null) throw new IllegalArgumentException("Effect cannot be null");
			effects.add(effect);
		}

		public List<FireworkEffect> getEffects() {
			return new ArrayList<>(effects);
		}

		public void clearEffects() {
			effects.clear();
		}

		public int getPower() {
			return power;
		}

		public void setPower(int power) {
			if (power < 0) throw new IllegalArgumentException("Power cannot be less than zero");
			if (power >= 128) throw new IllegalArgumentException("Power cannot be more than 127");
			this.power = power;
		}

		@Override
		public Fireworks clone() {
			Fireworks f = (Fireworks) super.clone();
			f.effects = new ArrayList<>(effects);
			return f;
		}

		@Override
		public boolean equals(Object o) {
			return super.equals(o) && effects.equals(((Fireworks) o).effects) && power == ((Fireworks) o).power;
		}

		@Override
		public int hashCode() {
			return Objects.hash(super.hashCode(), effects, power);
		}
	}
}
