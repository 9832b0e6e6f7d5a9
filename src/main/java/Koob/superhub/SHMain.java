/*
 * Starts the hub plugin and answers its /sh subcommands. onEnable opens nine YAML files, fills
 * their defaults, sets up each loaded world, builds the hub items, and registers the listeners and
 * command executors. It then starts the sidebar and broadcaster tasks through startTasks, which
 * /sh reload calls again. onCommand routes on the lower-cased first argument, checks syntax and a
 * permission node looked up in permcfg, and answers with a coloured prefix and a sound from es.
 * The static fields and helpers (es, ef, sendActionbar, tptoworld, RemoveItemsP) are the state and
 * calls that the listeners and item classes share.
 */
package Koob.superhub;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import com.skionz.pingapi.PingAPI;

/**
 * The plugin's main class: opens the config files, fills their defaults, joins the listeners,
 * commands and repeating tasks, and holds the state the other classes share.
 */
public class SHMain extends JavaPlugin {

	/**
	 * Set first in onEnable; startTasks schedules the broadcaster against it, so it must be set
	 * before startTasks runs.
	 */
	static SHMain plugin;
	/**
	 * The nine config files, opened in onEnable; item loading, permission checks and sounds all
	 * read them, so they must exist and hold defaults before those run.
	 */
	static SuperConfig cfg, warpcfg, langcfg, chatcfg, itemcfg, permcfg, sbcfg, petcfg, bypcfg;
	static List<String> worlds = new ArrayList<String>();
	static List<String> warps = new ArrayList<String>();
	static List<String> staffroles = new ArrayList<String>();
	static List<String> staffnames = new ArrayList<String>();
	static List<String> mutedplayers = new ArrayList<String>();
	static List<String> flyplayers = new ArrayList<String>();
	static List<String> frozenplayers = new ArrayList<String>();
	static List<String> godplayers = new ArrayList<String>();
	static List<String> toggleboard = new ArrayList<String>();
	static Scroller newsScroller;
	/**
	 * Task id of the repeating broadcaster, -1 until one is scheduled.
	 */
	static int broadcaster = -1;
	/**
	 * Where a player who was dead when tptoworld was called should reappear, keyed by UUID; filled
	 * here and read by the respawn handler.
	 */
	static Map<UUID, Location> respawnAt = new HashMap<UUID, Location>();
	static boolean debug, entitydebug, override, apocalypse;
	/**
	 * Chat prefixes for each kind of reply, put before the grey message text.
	 */
	static String alerts, warnings, toggles, actions, notFound, errors, success, special;

	@Override
	public void onEnable() {
		plugin = this;
		cfg = new SuperConfig(new File(getDataFolder(), "config.yml"));
		warpcfg = new SuperConfig(new File(getDataFolder(), "warps.yml"));
		langcfg = new SuperConfig(new File(getDataFolder(), "language.yml"));
		chatcfg = new SuperConfig(new File(getDataFolder(), "chat.yml"));
		itemcfg = new SuperConfig(new File(getDataFolder(), "items.yml"));
		permcfg = new SuperConfig(new File(getDataFolder(), "permissions.yml"));
		sbcfg = new SuperConfig(new File(getDataFolder(), "scoreboard.yml"));
		petcfg = new SuperConfig(new File(getDataFolder(), "pets.yml"));
		bypcfg = new SuperConfig(new File(getDataFolder(), "bypass.yml"));
		// Fills the freshly opened files with their defaults; the reads below (Staff.Roles,
		// IMPORTEDWORLDS, the item file in HubItems.load) rely on those being present.
		SuperConfigHandler.populateconfigs();
		staffroles = cfg.getStringList("Staff.Roles");
		// Without an IMPORTEDWORLDS key, the empty list initialised above is kept.
		if (cfg.get("IMPORTEDWORLDS") != null) worlds = cfg.getStringList("IMPORTEDWORLDS");
		for (World w : Bukkit.getWorlds()) SuperWorldHandler.populate(w);
		HubItems.load();
		ScoreBoardManager.PreBoard();
		SuperConfigHandler.reloadconfigs();

		getServer().getPluginManager().registerEvents(new SuperListener(), this);
		getServer().getPluginManager().registerEvents(new Stacker(), this);
		// The MOTD handler is registered only when Modules.ControlMOTD is exactly 1; any other
		// value leaves it unregistered.
		if (cfg.getInt("Modules.ControlMOTD") == 1) {
			PingAPI.registerListener(new MotdHandler());
			MotdHandler.motd();
		}
		getCommand("staff").setExecutor(new StaffHander());
		CommandExecutor teleporter = new Teleporter();
		// One Teleporter instance is shared by the five warp commands.
		for (String warp : new String[] {"hub", "games", "lobby", "market", "shop"}) getCommand(warp).setExecutor(teleporter);
		CommandExecutor hubber = new hubber();
		getCommand("huball").setExecutor(hubber);
		getCommand("hubone").setExecutor(hubber);
		getCommand("superkick").setExecutor(new kicker());
		// Started last, after the configs are reloaded, because the tasks read sbcfg and langcfg
		// settings.
		startTasks();
	}

	// (Re)starts the sidebar updates and the broadcaster as the modules say, one task each.
	static void startTasks() {
		// Cancelling the old sidebar updater and broadcaster first keeps a reload from leaving two
		// of each running.
		if (ScoreBoardManager.updater != null) ScoreBoardManager.updater.cancel();
		Bukkit.getScheduler().cancelTask(broadcaster);
		if (cfg.getInt("Modules.ScoreBoards") == 1) {
			newsScroller = new Scroller(sbcfg.getString("NewsMessage"), sbcfg.getInt("NewsMessageWidth"), 15, '&');
			int rate = sbcfg.getInt("AnimationRate");
			// AnimationRate 0, 1 or 2 gives aninewtime 80, 120 or 160; any other value leaves
			// aninewtime as it was.
			if (rate >= 0 && rate <= 2) ScoreBoardManager.aninewtime = 80 + 40 * rate;
			ScoreBoardManager.scoreboardstop = false;
			ScoreBoardManager.ScoreBoardUpdate();
		}
		if (cfg.getInt("Modules.Broadcaster") == 1) {
			// DelaySeconds is turned into server ticks at 20 per second, e.g. 30 seconds gives 600
			// ticks, which is used as both the first delay and the period.
			long delay = 20L * langcfg.getInt("Broadcaster.DelaySeconds");
			broadcaster = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new PWBroadcaster(), delay, delay);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments this falls back to help; the subcommand is lower-cased so /sh DAY
		// works, but arg keeps its case.
		String sub = args.length == 0 ? "help" : args[0].toLowerCase();
		String arg = args.length > 1 ? args[1] : null;
		// Subcommands that use the sender's own player or world are refused for the console here,
		// because p and w are null for it below; damage, mute, msg, broadcast, cc, list and reload
		// still work from the console.
		if (!(sender instanceof Player)) {
			if (Arrays.asList("day", "night", "rain", "thunder", "clear", "lightning", "heal", "feed", "fly", "speed", "hat", "gamemode", "top",
					"clearinv", "me", "nickname", "set", "join", "void", "world", "pet", "clean").contains(sub)) {
				sender.sendMessage("§4Only players can use that command");
				return true;
			}
		}
		Player p = sender instanceof Player ? (Player) sender : null;
		World w = p == null ? null : p.getWorld();
		// The target is looked up from the first argument; it is null when there is no argument or
		// no online match.
		Player t = arg == null ? null : Bukkit.getPlayer(arg);
		// In an ignored world the command preprocess handler has already answered /sh world unignore.
		if (sub.equals("world") && "unignore".equalsIgnoreCase(arg)) {
			// When MasterCancel reports false for this world, the world counts as active and there
			// is nothing to unignore.
			if (!SuperListener.MasterCancel(w)) {
				p.sendMessage(warnings + " §7World already active");
				es("toggle", p);
			}
			// Returns either way, so the world case below, which expects setspawn, never sees
			// unignore.
			return true;
		}
		switch (sub) {
		case "day": case "night":
			if (denied(sender, "Time")) return true;
			// In the 24000-tick day, time 1000 is early morning and 13000 is just after dusk.
			w.setTime(sub.equals("day") ? 1000 : 13000);
			p.sendMessage(success + "§7 Time set to §a" + sub);
			es("set", p);
			return true;
		case "rain": case "thunder": case "clear":
			if (denied(sender, "Weather")) return true;
			// Rain leaves thunder as it is, so /storm (thunder, then rain) stays a thunderstorm.
			w.setStorm(!sub.equals("clear"));
			if (!sub.equals("rain")) w.setThundering(sub.equals("thunder"));
			p.sendMessage(success + "§7 Weather set to §a" + sub);
			es("set", p);
			return true;
		case "lightning":
			if (denied(sender, "/sh lightning")) return true;
			// The strike lands on the block up to 50 blocks along the player's view; the null set
			// means only air is looked through.
			w.strikeLightning(p.getTargetBlock((HashSet<Byte>) null, 50).getLocation());
			return true;
		case "heal":
			if (denied(sender, "/sh heal")) return true;
			// setFireTicks(0) puts out any burning so fire does not undo the heal.
			p.setHealth(p.getMaxHealth());
			p.setFireTicks(0);
			p.sendMessage(success + "§7 You have been healed");
			es("success", p);
			return true;
		case "feed":
			if (denied(sender, "/sh feed")) return true;
			// 20 is a full hunger bar; saturation is set to the same value.
			p.setFoodLevel(20);
			p.setSaturation(20);
			p.sendMessage(success + "§7 You have been fed");
			es("success", p);
			return true;
		case "fly":
			if (denied(sender, "/sh fly")) return true;
			// The double jump handler leaves players in flyplayers to fly normally.
			boolean fly = !flyplayers.contains(p.getName());
			if (fly) flyplayers.add(p.getName());
			else {
				flyplayers.remove(p.getName());
				p.setFlying(false);
			}
			p.setAllowFlight(fly);
			p.sendMessage(toggles + "§7 Flight " + (fly ? "§aon" : "§coff"));
			es("toggle", p);
			return true;
		case "speed":
			// Only one or two digits pass the pattern, so a negative, fractional or long argument
			// becomes 0 and fails the range check; "7" gives walk and fly speed 0.7, and "10"
			// gives the maximum 1.0.
			int speed = arg != null && arg.matches("\\d{1,2}") ? Integer.parseInt(arg) : 0;
			// Syntax is checked before permission, so a bad argument shows help even to players
			// without the permission.
			if (speed < 1 || speed > 10) return help(sender);
			if (denied(sender, "/sh speed")) return true;
			p.setWalkSpeed(speed / 10f);
			p.setFlySpeed(speed / 10f);
			p.sendMessage(success + "§7 Speed set to §a" + speed);
			es("set", p);
			return true;
		case "hat":
			if (denied(sender, "/sh hat")) return true;
			ItemStack held = p.getItemInHand();
			if (held == null || held.getType() == Material.AIR) {
				p.sendMessage(errors + "§7 Hold the item you want to wear");
				return true;
			}
			// The old helmet, possibly null, goes into the hand, so the swap loses no item.
			p.setItemInHand(p.getInventory().getHelmet());
			p.getInventory().setHelmet(held);
			p.sendMessage(success + "§7 Enjoy your new hat");
			es("success", p);
			return true;
		case "gamemode":
			// The index into the nine accepted spellings, taken mod 3 below, picks the mode:
			// "creative" is index 4, and 4 % 3 = 1 gives CREATIVE; "a" is index 8, which gives
			// ADVENTURE.
			int mode = arg == null ? -1 : Arrays.asList("0", "1", "2", "survival", "creative", "adventure", "s", "c", "a").indexOf(arg.toLowerCase());
			if (mode < 0) return help(sender);
			if (denied(sender, "/sh gamemode")) return true;
			GameMode gm = new GameMode[] {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE}[mode % 3];
			p.setGameMode(gm);
			// The world's GamemodeLock may have cancelled the change.
			if (p.getGameMode() != gm) p.sendMessage(errors + "§7 Gamemode changes are locked in this world");
			else {
				p.sendMessage(success + "§7 Gamemode set to §a" + gm.name().toLowerCase());
				es("set", p);
			}
			return true;
		case "top":
			if (denied(sender, "/sh top")) return true;
			Location l = p.getLocation();
			p.teleport(new Location(w, l.getX(), w.getHighestBlockYAt(l), l.getZ(), l.getYaw(), l.getPitch()));
			p.sendMessage(actions + "§7 Teleported to the top");
			es("teleport", p);
			return true;
		case "clearinv":
			// Only the literal "clearinv self" form is accepted; anything else shows help.
			if (!"self".equalsIgnoreCase(arg)) return help(sender);
			if (denied(sender, "/sh clearinv self")) return true;
			p.getInventory().clear();
			p.sendMessage(success + "§7 Inventory cleared");
			es("success", p);
			return true;
		case "damage": case "mute":
			// damage and mute share one toggle: the target's name is added to godplayers or
			// mutedplayers if absent and removed if present, so a second call undoes the first.
			if (arg == null) return help(sender);
			if (denied(sender, sub.equals("damage") ? "/sh damage player" : "/sh mute")) return true;
			if (t == null) {
				sender.sendMessage(notFound + "§7 Player §a" + arg + "§7 not found");
				return true;
			}
			List<String> list = sub.equals("damage") ? godplayers : mutedplayers;
			boolean add = !list.contains(t.getName());
			if (add) list.add(t.getName());
			else list.remove(t.getName());
			// Being on godplayers means damage is off for that player, so adding the name reports
			// "off".
			String state = sub.equals("damage") ? (add ? "§7 Damage §coff§7 for §a" : "§7 Damage §aon§7 for §a") : (add ? "§7 Muted §a" : "§7 Unmuted §a");
			sender.sendMessage(toggles + state + t.getName());
			// The target is told too, unless it issued the command itself.
			if (t != sender) t.sendMessage(toggles + state + t.getName());
			// Only a player sender gets the toggle sound, since es needs a player to play it at.
			if (p != null) es("toggle", p);
			return true;
		case "msg":
			// Needs a target and at least one word of message; the words from the third argument
			// on form the message.
			if (args.length < 3) return help(sender);
			if (denied(sender, "/sh msg")) return true;
			if (t == null) {
				sender.sendMessage(notFound + "§7 Player §a" + arg + "§7 not found");
				return true;
			}
			String pc = ChatColor.translateAlternateColorCodes('&', chatcfg.getString("/MsgPlayerColor"));
			String mc = ChatColor.translateAlternateColorCodes('&', chatcfg.getString("/MsgMessageColor"));
			String text = String.join(" ", Arrays.copyOfRange(args, 2, args.length));
			sender.sendMessage(pc + "[me -> " + t.getName() + "] " + mc + text);
			t.sendMessage(pc + "[" + sender.getName() + " -> me] " + mc + text);
			return true;
		case "me":
			if (arg == null) return help(sender);
			if (denied(sender, "/sh me")) return true;
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', chatcfg.getString("/MePlayerColor")) + "* " + p.getName() + " "
					+ ChatColor.translateAlternateColorCodes('&', chatcfg.getString("/MeMessageColor")) + String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
			return true;
		case "nickname":
			if (arg == null) return help(sender);
			if (denied(sender, "/sh nickname")) return true;
			// Length is checked on the raw text, & colour codes included.
			if (arg.length() > chatcfg.getInt("MaxNicknameLength")) {
				p.sendMessage(errors + "§7 Nicknames can be at most §a" + chatcfg.getInt("MaxNicknameLength") + "§7 characters long");
				return true;
			}
			// Saved under NICKNAMES.<name> whether or not chat control is on; only with
			// Modules.ControlChat 1 do the display and list names change now.
			chatcfg.set("NICKNAMES." + p.getName(), arg);
			chatcfg.saveConfig();
			// The trailing white resets the colour, so text after the nickname is not tinted by
			// it.
			String nick = ChatColor.translateAlternateColorCodes('&', arg) + ChatColor.WHITE;
			if (cfg.getInt("Modules.ControlChat") == 1) {
				p.setDisplayName(nick);
				p.setPlayerListName(nick);
			}
			p.sendMessage(success + "§7 Nickname set to " + nick);
			es("set", p);
			return true;
		case "broadcast":
			if (arg == null) return help(sender);
			if (denied(sender, "/sh broadcast")) return true;
			// The prefix and the message are colour-translated together, so & codes in the
			// broadcast text work.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', langcfg.getString("PluginMessages.Broadcast")
					+ String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
			return true;
		case "cc":
			if (denied(sender, "/sh cc")) return true;
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				// Players with the bypass permission keep their chat; everyone else gets 100 blank
				// lines that push the old lines off screen.
				if (p2.hasPermission(permcfg.getString("/sh cc bypass"))) continue;
				for (int i = 0; i < 100; i++) p2.sendMessage("");
			}
			Bukkit.broadcastMessage(alerts + "§7 The chat was cleared by §a" + sender.getName());
			return true;
		case "set":
			// Only the five warp commands can be set; an optional third argument names a
			// sub-destination.
			if (arg == null || !Arrays.asList("hub", "games", "lobby", "market", "shop").contains(arg.toLowerCase())) return help(sender);
			if (denied(sender, "SetAllWarps")) return true;
			// Teleporter reads <CMD>.MAIN<CMD> and <CMD>.<NAME>, hubber HUB.<NAME>; /sh list reads LIST.Names.
			setPos(p, arg.toUpperCase() + "." + (args.length > 2 ? args[2].toUpperCase() : "MAIN" + arg.toUpperCase()));
			// The display form stored in LIST.Names: /sh set hub spawn1 gives path HUB.SPAWN1 and
			// entry "/hub spawn1", while /sh set hub gives HUB.MAINHUB and "/hub".
			String warp = "/" + arg.toLowerCase() + (args.length > 2 ? " " + args[2].toLowerCase() : "");
			List<String> names = warpcfg.getStringList("LIST.Names");
			// Existing entries are not added again, so setting a warp a second time only moves it.
			if (!names.contains(warp)) names.add(warp);
			warpcfg.set("LIST.Names", names);
			warpcfg.saveConfig();
			// Keeps the in-memory warps list in step with the file.
			warps = names;
			p.sendMessage(success + "§7 Warp §a" + warp + "§7 set");
			es("set", p);
			return true;
		case "list":
			if (denied(sender, "/sh list")) return true;
			if (warpcfg.getStringList("LIST.Names").isEmpty()) {
				sender.sendMessage(notFound + "§7 No warps have been set. Try §a/sh set hub");
				return true;
			}
			sender.sendMessage("§9--------------------[ §6§lWarps§9 ]---------------------");
			for (String name : warpcfg.getStringList("LIST.Names")) sender.sendMessage("§7- §a" + name);
			return true;
		case "join": case "void":
			if (!"set".equalsIgnoreCase(arg)) return help(sender);
			if (denied(sender, "/sh " + sub)) return true;
			// The position is stored under the current world's name, so each world has its own
			// join and void spot.
			setPos(p, w.getName() + (sub.equals("join") ? ".JoinPos" : ".VoidTeleportPos"));
			p.sendMessage(success + "§7 " + (sub.equals("join") ? "Join" : "Void teleport") + " position set for §a" + w.getName());
			es("set", p);
			return true;
		case "world":
			if (!"setspawn".equalsIgnoreCase(arg)) return help(sender);
			if (denied(sender, "/sh world")) return true;
			// The /spawn command, the join and the void teleport send players to this world's spawn.
			w.setSpawnLocation(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
			warpcfg.set("/spawn", w.getName());
			warpcfg.saveConfig();
			p.sendMessage(success + "§7 Spawn set in §a" + w.getName());
			es("set", p);
			return true;
		case "pet":
			if (denied(sender, "PetMenu")) return true;
			// Both the global Modules.Pets switch and the world's AllowPets setting must be on.
			if (cfg.getInt("Modules.Pets") == 0 || petcfg.getInt(w.getName() + ".AllowPets") == 0) {
				p.sendMessage(errors + "§7 Pets are disabled in this world");
				return true;
			}
			// The menu is rebuilt for each player because its entries depend on that player's
			// permissions; HubItems.petMenu is replaced each time.
			HubItems.CreatePetMenu(p);
			p.openInventory(HubItems.petMenu);
			return true;
		case "clean":
			if (denied(sender, "/sh clean")) return true;
			boolean sparePets = petcfg.getInt(w.getName() + ".ExcludePetsFromEntityClearing") == 1;
			int removed = 0;
			for (Entity en : w.getEntities()) {
				// Removes dropped items and every non-player living mob; pets tracked in
				// HubItems.pets are spared only when the world excludes them, and non-living
				// entities such as arrows are left alone.
				if (en instanceof Item || (en instanceof LivingEntity && !(en instanceof Player) && !(sparePets && HubItems.pets.containsValue(en)))) {
					en.remove();
					removed++;
				}
			}
			p.sendMessage(success + "§7 Removed §a" + removed + "§7 items and mobs");
			es("success", p);
			return true;
		case "reload":
			if (denied(sender, "/sh reload")) return true;
			// reloadconfigs reloads the other files itself, and saves warps.yml.
			permcfg.reloadConfig();
			warpcfg.reloadConfig();
			petcfg.reloadConfig();
			SuperConfigHandler.reloadconfigs();
			// Tasks are restarted so changed ScoreBoards, AnimationRate or Broadcaster settings
			// take effect at once.
			startTasks();
			sender.sendMessage(success + "§7 Configs reloaded");
			return true;
		default:
			return help(sender);
		}
	}

	/**
	 * The permission node for each command comes from permcfg by key, so it can be configured;
	 * this returns true after telling the sender when the node is missing.
	 */
	private static boolean denied(CommandSender s, String key) {
		if (s.hasPermission(permcfg.getString(key))) return false;
		s.sendMessage("§4Sorry, you do not have permission to use that command");
		return true;
	}

	// Stores the player's position as <path>.{world,x,y,z,yaw,pitch}, read back with getDouble and getInt.
	private static void setPos(Player p, String path) {
		Location l = p.getLocation();
		warpcfg.set(path + ".world", l.getWorld().getName());
		warpcfg.set(path + ".x", l.getX());
		warpcfg.set(path + ".y", l.getY());
		warpcfg.set(path + ".z", l.getZ());
		// Yaw and pitch are stored truncated to whole degrees.
		warpcfg.set(path + ".yaw", (int) l.getYaw());
		warpcfg.set(path + ".pitch", (int) l.getPitch());
		warpcfg.saveConfig();
	}

	private static boolean help(CommandSender s) {
		// Help opens with a low-pitched sound, played only for players.
		if (s instanceof Player) ((Player) s).playSound(((Player) s).getLocation(), Sound.FIRE_IGNITE, 1, 0);
		s.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
		String[][] lines = {{"help", "Display Helpful Information"}, {"day", "Make it day"}, {"night", "Make it night"},
				{"rain", "Make it rain"}, {"thunder", "Start a thunderstorm"}, {"clear", "Clear the weather"},
				{"lightning", "Strike lightning where you look"}, {"heal", "Heal yourself"}, {"feed", "Feed yourself"},
				{"fly", "Toggle flight (turns double jump off)"}, {"speed <1-10>", "Set your walk and fly speed"},
				{"hat", "Wear the item you hold"}, {"gamemode <0|1|2>", "Change your gamemode"},
				{"top", "Go to the highest block above you"}, {"clearinv self", "Clear your inventory"},
				{"damage <player>", "Toggle damage for a player"}, {"msg <player> <message>", "Send a private message"},
				{"me <message>", "Tell everyone what you are doing"}, {"mute <player>", "Mute or unmute a player"},
				{"nickname <name>", "Set your nickname"}, {"broadcast <message>", "Broadcast a message"},
				{"cc", "Clear the chat"}, {"set <hub|games|lobby|market|shop> [name]", "Set a destination here"},
				{"list", "Lists all destinations"}, {"join set", "Set this world's join position"},
				{"void set", "Set this world's void teleport position"}, {"world setspawn", "Set the spawn and the /spawn world"},
				{"pet", "Open the pet menu"}, {"clean", "Remove dropped items and mobs in this world"},
				{"reload", "Reload the config files"}};
		for (String[] line : lines) s.sendMessage("§7- §a/sh " + line[0] + "§7 - " + line[1]);
		return true;
	}

	// helpers called by the listeners (es, ef, ...)

	/**
	 * Plays to p the sound set under Sounds.<Key>, the key matched case-insensitively ("doublejump"
	 * finds DoubleJump). Nothing plays with Modules.Sounds 0, "none" or a name that is not a sound.
	 */
	static void es(String sound, Player p) {
		String name = cfg.getInt("Modules.Sounds") == 0 ? null : setting("Sounds", sound);
		if (name == null || name.equalsIgnoreCase("none")) return;
		try {
			// valueOf needs the constant's exact spelling, hence the upper-casing; an unknown name
			// throws and is swallowed below.
			p.playSound(p.getLocation(), Sound.valueOf(name.toUpperCase()), 1, 1);
		} catch (IllegalArgumentException e) {
			// not a 1.8 sound name
		}
	}

	/**
	 * Shows at p the particle effect set under Effects.<Key> (key as in es); the jumps have fixed
	 * effects of their own. Nothing shows with Modules.Effects 0, "none" or an unknown name.
	 */
	static void ef(String effect, Player p) {
		if (cfg.getInt("Modules.Effects") == 0) return;
		String name = effect.equalsIgnoreCase("jump") ? "cloud" : effect.equalsIgnoreCase("jumpsuccess") ? "happyVillager"
				: effect.equalsIgnoreCase("jumpcancel") ? "smoke" : setting("Effects", effect);
		if (name == null || name.equalsIgnoreCase("none")) return;
		try {
			// Thirty particles spread up to half a block sideways and one block up, seen within 16
			// blocks; valueOf is case-sensitive, so the configured name must match the enum's
			// spelling, e.g. happyVillager.
			ParticleBuilder.valueOf(name).display(0.5F, 1, 0.5F, 0.1F, 30, p.getLocation(), 16);
		} catch (IllegalArgumentException e) {
			// not a ParticleBuilder name
		}
	}

	// The main config's <section>.<key>, the key matched case-insensitively; null when none matches.
	private static String setting(String section, String key) {
		if (cfg.get(section) instanceof Map)
			for (Object k : ((Map<?, ?>) cfg.get(section)).keySet())
				if (k.toString().equalsIgnoreCase(key)) return cfg.getString(section + "." + k);
		return null;
	}

	// The 1.8.8 API has no action-bar call: a chat packet of type 2 goes through the server's own classes.
	static void sendActionbar(Player p, String message) {
		((org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer) p).getHandle().playerConnection
				.sendPacket(new net.minecraft.server.v1_8_R3.PacketPlayOutChat(new net.minecraft.server.v1_8_R3.ChatComponentText(message), (byte) 2));
	}

	// The 1.8.8 API has no fade times: the client's defaults apply.
	static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		p.sendTitle(title, subtitle);
	}

	// A dead player can't be moved: he respawns at w's spawn (the respawn handler reads respawnAt).
	static void tptoworld(Player p, World w) {
		if (p.isDead()) respawnAt.put(p.getUniqueId(), w.getSpawnLocation());
		else p.teleport(w.getSpawnLocation());
	}

	static void tpworld(Player p) {
		tptoworld(p, p.getWorld());
	}

	static void RemoveItems() {
		for (Player p : Bukkit.getOnlinePlayers()) RemoveItemsP(p);
	}

	/**
	 * Takes the hub items from p: ends kick and brawl mode (their armour), removes the menu, mode,
	 * gadget and stacker items and every info book.
	 */
	static void RemoveItemsP(Player p) {
		HubItems.RemoveKicker(p);
		HubItems.RemoveBrawler(p);
		// Info books are matched by their OXYGEN enchantment instead, since their title and pages
		// vary by world.
		for (ItemStack i : new ItemStack[] {HubItems.Menu2, HubItems.BowPopper, HubItems.KickWand, HubItems.BrawlSword,
				HubItems.PaintGun, HubItems.MobGun, HubItems.ItemGun, HubItems.Stacker, HubItems.UnStacker})
			p.getInventory().remove(i);
		HubItems.removeInfoBooks(p);
		// Sends the changed inventory to the client so removed items do not stay on screen.
		p.updateInventory();
	}
}
