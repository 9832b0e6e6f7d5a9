package Koob.superhub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The hub items and menus built from the item file, and the per-player state of the hub's modes,
 * pets and gadgets. Players are kept by name unless a map says otherwise.
 */
public class HubItems {
	static Map<Player, Entity> pets = new HashMap<Player, Entity>();
	static Map<String, Location> espawn = new HashMap<String, Location>(); // last spawn spot per pet type
	static Map<Player, String> disguise = new HashMap<Player, String>(); // an EntityDisguise name
	static List<String> set1 = new ArrayList<String>(), set2 = new ArrayList<String>(),
			set3 = new ArrayList<String>(), set4 = new ArrayList<String>();
	static List<String> kicking = new ArrayList<String>(), brawling = new ArrayList<String>(),
			minecarting = new ArrayList<String>(), PaintedPlayers = new ArrayList<String>();
	static List<String> enchantmentTableTrail = new ArrayList<String>(), noteTrail = new ArrayList<String>(),
			cloudTrail = new ArrayList<String>(), fireworksSparkTrail = new ArrayList<String>(),
			flameTrail = new ArrayList<String>(), redDustTrail = new ArrayList<String>(),
			heartTrail = new ArrayList<String>(), witchMagicTrail = new ArrayList<String>(),
			townAuraTrail = new ArrayList<String>(), critTrail = new ArrayList<String>(),
			barrierTrail = new ArrayList<String>(), splashTrail = new ArrayList<String>(),
			explodeTrail = new ArrayList<String>(), angryVillagerTrail = new ArrayList<String>(),
			happyVillagerTrail = new ArrayList<String>(), smokeTrail = new ArrayList<String>(),
			lavaTrail = new ArrayList<String>(), magicCritTrail = new ArrayList<String>(),
			mobSpellTrail = new ArrayList<String>(), portalTrail = new ArrayList<String>(),
			slimeTrail = new ArrayList<String>();
	// Times in ms: a player's join, a kicker's last kick, a player's last stacker use.
	static Map<UUID, Long> lastkicked = new HashMap<UUID, Long>(), lastdidkick = new HashMap<UUID, Long>(),
			lastUsedstacker = new HashMap<UUID, Long>();
	static Inventory funMenu, gadgetsMenu, specialMenu, particlesMenu, trailsMenu, disguisesMenu, petMenu,
			navigationMenu, staffMenu;
	static ItemStack Menu2, BowPopper, InfoBook, BrawlSword, KickWand, PaintGun, MobGun, ItemGun, Stacker, UnStacker, Saddle;
	static ItemStack GBoots, GChestplate, GHelmet, GLeggings, DBoots, DChestplate, DHelmet, DLeggings;
	// The pets of the pet menu, by the FunMenu.Pets keys, which are the names PetHandler.petUnite2 takes.
	private static final String[] PETS = {"Wolf", "Enderman", "Zombie", "Spider", "Chicken", "Skeleton", "Ghast",
			"Creeper", "MooshroomCow", "Blaze", "Wither", "Giant", "Horse", "EnderDragon"};

	/**
	 * Builds the items and menus from the item file. Runs once the configs hold their defaults.
	 */
	static void load() {
		Menu2 = item("FunMenu", Material.BEACON);
		BowPopper = named(Material.BOW, text("BowPopper.Name"), text("BowPopper.Lore"));
		KickWand = item("Kicker", Material.BLAZE_ROD);
		BrawlSword = item("Brawler", Material.DIAMOND_SWORD);
		PaintGun = item("FunMenu.Gadgets.PaintGun", Material.GOLD_BARDING);
		MobGun = item("FunMenu.Gadgets.MobGun", Material.DIAMOND_BARDING);
		ItemGun = item("FunMenu.Gadgets.ItemGun", Material.IRON_BARDING);
		Stacker = item("FunMenu.Special.Stacker", Material.MAGMA_CREAM);
		// Held while stacking is on; a right click with it turns stacking off.
		UnStacker = named(Stacker.getType(), text("FunMenu.Special.Stacker.Name") + " \u00a77(On)", text("FunMenu.Special.Stacker.Lore"));
		Saddle = new ItemStack(Material.SADDLE);
		// Every info book carries OXYGEN, which is how the listeners know one.
		InfoBook = new ItemStack(Material.WRITTEN_BOOK);
		InfoBook.addUnsafeEnchantment(Enchantment.OXYGEN, 1);
		// Kick mode wears the gold set, brawl mode the diamond set, named after their item.
		GHelmet = named(Material.GOLD_HELMET, text("Kicker.Name"), null);
		GChestplate = named(Material.GOLD_CHESTPLATE, text("Kicker.Name"), null);
		GLeggings = named(Material.GOLD_LEGGINGS, text("Kicker.Name"), null);
		GBoots = named(Material.GOLD_BOOTS, text("Kicker.Name"), null);
		DHelmet = named(Material.DIAMOND_HELMET, text("Brawler.Name"), null);
		DChestplate = named(Material.DIAMOND_CHESTPLATE, text("Brawler.Name"), null);
		DLeggings = named(Material.DIAMOND_LEGGINGS, text("Brawler.Name"), null);
		DBoots = named(Material.DIAMOND_BOOTS, text("Brawler.Name"), null);
		funMenu = Bukkit.createInventory(null, 9, text("FunMenu.Title"));
		gadgetsMenu = Bukkit.createInventory(null, 9, text("FunMenu.Gadgets.Title"));
		specialMenu = Bukkit.createInventory(null, 9, text("FunMenu.Special.Title"));
		particlesMenu = Bukkit.createInventory(null, 9, text("FunMenu.Particles.Title"));
		trailsMenu = Bukkit.createInventory(null, 27, text("FunMenu.Trails.Title"));
		disguisesMenu = Bukkit.createInventory(null, 27, text("FunMenu.Disguises.Title"));
		petMenu = Bukkit.createInventory(null, 18, text("FunMenu.Pets.Title"));
		navigationMenu = Bukkit.createInventory(null, SHMain.itemcfg.getInt("NavigationMenu.Size"), text("NavigationMenu.Title"));
		staffMenu = Bukkit.createInventory(null, 27, text("NavigationMenu.Staff.Name"));
	}

	// The item file's text at path with & colours, or null when missing.
	private static String text(String path) {
		String s = SHMain.itemcfg.getString(path);
		return s == null ? null : ChatColor.translateAlternateColorCodes('&', s);
	}

	// The item at path: its Item material (fallback when missing or unknown), Name and Lore.
	private static ItemStack item(String path, Material fallback) {
		Material type = Material.getMaterial(String.valueOf(SHMain.itemcfg.getString(path + ".Item")));
		return named(type == null ? fallback : type, text(path + ".Name"), text(path + ".Lore"));
	}

	private static ItemStack named(Material type, String name, String lore) {
		ItemStack i = new ItemStack(type);
		ItemMeta meta = i.getItemMeta();
		if (name != null) meta.setDisplayName(name);
		if (lore != null) meta.setLore(Arrays.asList(lore));
		i.setItemMeta(meta);
		return i;
	}

	/**
	 * Fills a fresh pet menu for p: one entry per pet p has the permission for, named and described
	 * as in FunMenu.Pets.&lt;Pet&gt;. The entry's display name is that Name, colours translated.
	 */
	static void CreatePetMenu(Player p) {
		petMenu = Bukkit.createInventory(null, 18, text("FunMenu.Pets.Title"));
		for (String pet : PETS) {
			String perm = SHMain.itemcfg.getString("FunMenu.Pets." + pet + ".Permission");
			if (text("FunMenu.Pets." + pet + ".Name") != null && (perm == null || p.hasPermission(perm)))
				petMenu.addItem(item("FunMenu.Pets." + pet, Material.BONE));
		}
	}

	/**
	 * Gives p the info book of its world (&lt;world&gt;.InfoBook: Title, Author, Pages count, Page1..,
	 * Lore; %player% and %world% filled in), replacing any info book it has. Mode 0 adds it, any
	 * other mode sets it in InfoBook.InvSlot.
	 */
	static void GiveInfoBook(Player p, int mode) {
		String w = p.getWorld().getName() + ".InfoBook.";
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta = (BookMeta) book.getItemMeta();
		meta.setTitle(fill(w + "Title", p));
		meta.setAuthor(fill(w + "Author", p));
		List<String> pages = new ArrayList<String>();
		for (int i = 1; i <= SHMain.itemcfg.getInt(w + "Pages"); i++) pages.add(fill(w + "Page" + i, p));
		meta.setPages(pages);
		meta.setLore(Arrays.asList(fill(w + "Lore", p)));
		book.setItemMeta(meta);
		book.addUnsafeEnchantment(Enchantment.OXYGEN, 1);
		removeInfoBooks(p);
		if (mode == 0) p.getInventory().addItem(book);
		else p.getInventory().setItem(SHMain.itemcfg.getInt("InfoBook.InvSlot"), book);
	}

	// Takes every info book (an item carrying OXYGEN) from p's inventory.
	static void removeInfoBooks(Player p) {
		ItemStack[] contents = p.getInventory().getContents();
		for (int i = 0; i < contents.length; i++)
			if (contents[i] != null && contents[i].containsEnchantment(Enchantment.OXYGEN)) p.getInventory().clear(i);
	}

	private static String fill(String path, Player p) {
		String s = text(path);
		return s == null ? "" : s.replace("%player%", p.getName()).replace("%world%", p.getWorld().getName());
	}

	/**
	 * False, with a word to the kicker, while the kicker's Kicker.Cooldown seconds since its last
	 * kick run, unless it holds the "KickerCoolDown bypass" permission.
	 */
	static boolean canKickAgain(Player kicker) {
		long wait = waiting(lastdidkick.get(kicker.getUniqueId()), SHMain.itemcfg.getInt("Kicker.Cooldown"));
		if (wait == 0 || kicker.hasPermission(SHMain.permcfg.getString("KickerCoolDown bypass"))) return true;
		kicker.sendMessage(ChatColor.DARK_RED + "Sorry" + ChatColor.GRAY + ", you can kick again in " + wait + "s");
		return false;
	}

	/**
	 * False, with a word to the kicker, while the target's Kicker.RespawnProtection seconds since
	 * it joined run.
	 */
	static boolean canbeKickedAgain(Player target, Player kicker) {
		long wait = waiting(lastkicked.get(target.getUniqueId()), SHMain.itemcfg.getInt("Kicker.RespawnProtection"));
		if (wait == 0) return true;
		kicker.sendMessage(ChatColor.DARK_RED + "Sorry" + ChatColor.GRAY + ", " + target.getName() + " is protected for " + wait + "s");
		return false;
	}

	/**
	 * False while the Fun menu's FunMenu.Cooldown seconds since p's last stacker use run, unless p
	 * holds the "FunMenuCoolDown bypass" permission.
	 */
	static boolean canUseAgainstacker(Player p) {
		return waiting(lastUsedstacker.get(p.getUniqueId()), SHMain.itemcfg.getInt("FunMenu.Cooldown")) == 0
				|| p.hasPermission(SHMain.permcfg.getString("FunMenuCoolDown bypass"));
	}

	// Whole seconds (rounded up) left of a cooldown that started at since, 0 when over or never started.
	private static long waiting(Long since, int seconds) {
		if (since == null) return 0;
		long left = since + seconds * 1000L - System.currentTimeMillis();
		return left <= 0 ? 0 : (left + 999) / 1000;
	}

	/**
	 * Ends brawl mode: takes off the diamond set and, if p was brawling, says it is back in lobby mode.
	 */
	static void RemoveBrawler(Player p) {
		takeOff(p, DHelmet, DChestplate, DLeggings, DBoots);
		if (brawling.remove(p.getName())) SHMain.sendActionbar(p, SHMain.langcfg.getString("LobbyMode"));
	}

	/**
	 * Ends brawl mode and takes the brawl sword away too.
	 */
	static void RemoveBrawler2(Player p) {
		RemoveBrawler(p);
		p.getInventory().remove(BrawlSword);
	}

	/**
	 * Ends kick mode: takes off the gold set and, if p was kicking, says it is back in lobby mode.
	 */
	static void RemoveKicker(Player p) {
		takeOff(p, GHelmet, GChestplate, GLeggings, GBoots);
		if (kicking.remove(p.getName())) SHMain.sendActionbar(p, SHMain.langcfg.getString("LobbyMode"));
	}

	// Takes off each worn piece that is the given mode armour; other armour stays on.
	private static void takeOff(Player p, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots) {
		PlayerInventory inv = p.getInventory();
		if (helmet.equals(inv.getHelmet())) inv.setHelmet(null);
		if (chestplate.equals(inv.getChestplate())) inv.setChestplate(null);
		if (leggings.equals(inv.getLeggings())) inv.setLeggings(null);
		if (boots.equals(inv.getBoots())) inv.setBoots(null);
	}

	static void ClearTrail(Player p) {
		for (List<String> trail : Arrays.asList(enchantmentTableTrail, noteTrail, cloudTrail, fireworksSparkTrail,
				flameTrail, redDustTrail, heartTrail, witchMagicTrail, townAuraTrail, critTrail, barrierTrail,
				splashTrail, explodeTrail, angryVillagerTrail, happyVillagerTrail, smokeTrail, lavaTrail,
				magicCritTrail, mobSpellTrail, portalTrail, slimeTrail))
			trail.remove(p.getName());
	}

	static void ClearDisguise(Player p) {
		if (disguise.containsKey(p))
			new MyDisguise(p, EntityDisguise.valueOf(disguise.remove(p)), p.getName()).removeDisguise(p);
	}

	/**
	 * Turns p's gadgets off (jump drive, warp core, propulsion engine, minecart steering) and takes
	 * its gadget guns.
	 */
	static void ClearGadget(Player p) {
		for (List<String> on : Arrays.asList(SuperListener.jumpdriveon, SuperListener.warpcoreon,
				SuperListener.propulsionengineon, SuperListener.propulsionengineuse, minecarting))
			on.remove(p.getName());
		p.getInventory().remove(PaintGun);
		p.getInventory().remove(MobGun);
		p.getInventory().remove(ItemGun);
	}

	/**
	 * Turns p's particle effects off. No code of this version turns one on (the particle menu is not
	 * written), so there is no state to clear yet.
	 */
	static void ClearParticle(Player p) {
	}
}
