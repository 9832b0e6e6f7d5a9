// Stand-in host: the console and start main class; reads host actions one a line and plays them on the server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.hanging.HangingBreakEvent.RemoveCause;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Console {
	final StandinServer server;
	boolean stopped;

	public Console(File serverDir, PrintStream out) {
		server = new StandinServer(serverDir, out);
	}

	/** java -cp ... standin.Console [JAR] [SERVER_DIR]: starts, then plays the actions read from standard input. */
	public static void main(String[] args) throws Exception {
		File jar = args.length > 0 && !args[0].isEmpty() && !args[0].equals("-") ? new File(args[0]) : null;
		Console c = new Console(new File(args.length > 1 ? args[1] : "server"), System.out);
		c.start(jar);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !c.stopped && (line = in.readLine()) != null;) c.run(line);
		c.stop();
	}

	/** Loads the world `world`, then the plug-in (from the jar, or from the class path when null), and enables it. */
	public void start(File jarOrNull) throws Exception {
		server.createWorld("world");
		server.loadPlugin(jarOrNull);
	}

	/** Disables the plug-in; the players still online are told the server closed. */
	public void stop() {
		if (stopped) return;
		stopped = true;
		server.disablePlugin();
		for (StandinPlayer p : new ArrayList<>(server.online.values())) p.kickPlayer("Server closed");
	}

	public StandinServer getServer() {
		return server;
	}

	/** Plays one action line; errors print as "(error) ...". */
	public void run(String line) {
		String l = line.trim();
		if (l.isEmpty() || l.startsWith("#")) return;
		if (stopped) {
			server.print("(error) the server has stopped");
			return;
		}
		String[] a = l.split("\\s+");
		try {
			action(a, l);
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			server.print("(error) " + (e.getMessage() != null ? e.getMessage() : e.toString()));
		} catch (Throwable t) {
			server.print("(error) " + t);
			t.printStackTrace();
		}
	}

	void action(String[] a, String line) {
		String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
		switch (a[0]) {
		case "join": server.join(a[1], a.length > 2 && a[2].equals("op")); break;
		case "quit": server.quit(player(a[1])); break;
		case "console": server.dispatchCommand(server.console, rest); break;
		case "op": server.setOp(a[1], true); break;
		case "perm": server.permsOf(a[1]).add(a[2]); break;
		case "tick": for (int i = 0, n = a.length > 1 ? Integer.parseInt(a[1]) : 1; i < n; i++) server.tick(); break;
		case "world": server.createWorld(a[1]); break;
		case "ping": server.ping(); break;
		case "block": block(a); break;
		case "give": give(a); break;
		case "hold": player(a[1]).inventory.setHeldItemSlot(Integer.parseInt(a[2])); break;
		case "move": move(a); break;
		case "tp": tp(a); break;
		case "sneak": sneak(player(a[1])); break;
		case "fly": fly(player(a[1])); break;
		case "click": click(a); break;
		case "use": use(a); break;
		case "hit": hit(a); break;
		case "damage": damage(a); break;
		case "die": die(a); break;
		case "respawn": respawn(a); break;
		case "drop": drop(player(a[1])); break;
		case "pickup": pickup(player(a[1]), material(a[2])); break;
		case "invclick": invclick(player(a[1]), Integer.parseInt(a[2])); break;
		case "place": place(a); break;
		case "break": breakBlock(a); break;
		case "bucket": bucket(a); break;
		case "gamemode": player(a[1]).setGameMode(gameMode(a[2])); break;
		case "spawn": spawn(a); break;
		case "explode": explode(a); break;
		case "hunger": hunger(player(a[1]), Integer.parseInt(a[2])); break;
		case "natural": natural(a); break;
		case "state": state(a); break;
		case "stop": stop(); break;
		case "reload":
			server.reload();
			server.console.sendMessage("§aReload complete.");
			break;
		default:
			StandinPlayer p = alive(a[0]);
			if (p == null || rest.isEmpty()) throw new IllegalArgumentException("unknown action: " + a[0]);
			p.chat(rest.replaceAll("\\s+", " "));
		}
	}

	// --- arguments ---

	StandinPlayer alive(String name) {
		return server.online.get(name.toLowerCase());
	}

	StandinPlayer player(String name) {
		StandinPlayer p = alive(name);
		if (p == null) throw new IllegalArgumentException("no player " + name + " online");
		return p;
	}

	StandinPlayer living(String name) {
		StandinPlayer p = player(name);
		if (p.isDeadNow()) throw new IllegalArgumentException(name + " is dead (respawn first)");
		return p;
	}

	/** A player by name or an entity by id. */
	StandinEntity target(String s) {
		StandinPlayer p = alive(s);
		if (p != null) return p;
		try {
			StandinEntity e = server.entityById(Integer.parseInt(s));
			if (e != null) return e;
		} catch (NumberFormatException e) {
		}
		throw new IllegalArgumentException("no player or entity " + s);
	}

	StandinWorld world(String name) {
		StandinWorld w = server.worlds.get(name);
		if (w == null) throw new IllegalArgumentException("no world " + name);
		return w;
	}

	/** MATERIAL, MATERIAL:DATA or an id. */
	@SuppressWarnings("deprecation")
	static Material material(String s) {
		String n = s.split(":")[0];
		Material m = n.matches("\\d+") ? Material.getMaterial(Integer.parseInt(n)) : Material.getMaterial(n.toUpperCase());
		if (m == null) throw new IllegalArgumentException("no material " + s);
		return m;
	}

	static byte data(String s) {
		return s.contains(":") ? Byte.parseByte(s.split(":")[1]) : 0;
	}

	/** A mode by name, or by its number (0 survival, 1 creative, 2 adventure). */
	static GameMode gameMode(String s) {
		if (s.matches("[0-2]")) return new GameMode[] { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE }[Integer.parseInt(s)];
		return GameMode.valueOf(s.toUpperCase());
	}

	static int i(String s) {
		return Integer.parseInt(s);
	}

	static double d(String s) {
		return Double.parseDouble(s);
	}

	StandinBlock blockAt(StandinWorld w, String[] a, int from) {
		return w.getBlockAt(i(a[from]), i(a[from + 1]), i(a[from + 2]));
	}

	// --- actions ---

	void block(String[] a) {
		StandinWorld w = world(a[1]);
		w.setType(i(a[2]), i(a[3]), i(a[4]), material(a[5]), data(a[5]));
	}

	void give(String[] a) {
		StandinPlayer p = player(a[1]);
		ItemStack item = new ItemStack(material(a[2]), a.length > 3 ? i(a[3]) : 1, data(a[2]));
		p.inventory.addItem(item);
	}

	/** PlayerMoveEvent from where the player is to X Y Z; cancelled: stays; setTo: a teleport there. Then falls and the void. */
	void move(String[] a) {
		StandinPlayer p = living(a[1]);
		Location from = p.getLocation();
		Location to = new Location(p.world, d(a[2]), d(a[3]), d(a[4]), a.length > 5 ? Float.parseFloat(a[5]) : from.getYaw(),
				a.length > 6 ? Float.parseFloat(a[6]) : from.getPitch());
		PlayerMoveEvent e = new PlayerMoveEvent(p, from, StandinEntity.copy(to));
		if (!server.fire(e)) return;
		// A handler that teleported the player (or killed it) during the move: that stands, as on a real server.
		if (!p.getLocation().equals(from) || p.isDeadNow()) return;
		if (!to.equals(e.getTo())) {
			p.teleport(e.getTo());
			return;
		}
		p.setLocation(to);
		if (p.flying || p.gameMode == GameMode.CREATIVE) p.fallDistance = 0;
		else {
			if (to.getY() < from.getY()) p.fallDistance += from.getY() - to.getY();
			if (p.isOnGround()) {
				float fall = p.fallDistance;
				p.fallDistance = 0;
				if (fall > 3) p.damage(null, DamageCause.FALL, Math.ceil(fall - 3));
			}
		}
		if (p.location.getY() < -64 && !p.isDeadNow()) p.damage(null, DamageCause.VOID, 4);
	}

	void tp(String[] a) {
		StandinPlayer p = living(a[1]);
		StandinWorld w = a.length > 5 ? world(a[5]) : p.world;
		Location from = p.getLocation();
		p.teleport(new Location(w, d(a[2]), d(a[3]), d(a[4]), from.getYaw(), from.getPitch()));
	}

	void sneak(StandinPlayer p) {
		PlayerToggleSneakEvent e = new PlayerToggleSneakEvent(p, !p.sneaking);
		if (!server.fire(e)) return;
		p.sneaking = !p.sneaking;
		p.print("(sneaking) " + (p.sneaking ? "on" : "off"));
	}

	/** A client can toggle flight only when allowed to fly: PlayerToggleFlightEvent, flying changes unless cancelled. */
	void fly(StandinPlayer p) {
		if (!p.allowFlight) throw new IllegalArgumentException(p.name + " may not fly (allowFlight is off)");
		PlayerToggleFlightEvent e = new PlayerToggleFlightEvent(p, !p.flying);
		if (!server.fire(e) || !p.allowFlight) return;
		p.flying = !p.flying;
		p.print("(flying) " + (p.flying ? "on" : "off"));
	}

	void click(String[] a) {
		StandinPlayer p = living(a[1]);
		boolean left = a[2].equals("left");
		if (!left && !a[2].equals("right")) throw new IllegalArgumentException("click left|right");
		Block b = a.length > 5 ? blockAt(p.world, a, 3) : null;
		Action act = b == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR)
				: (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
		ItemStack hand = p.inventory.getItem(p.inventory.held);
		// The clicked face is always UP here, while a real server passes the face of the block
		// that the player actually hit.
		server.fire(new PlayerInteractEvent(p, act, hand, b, b == null ? null : BlockFace.UP));
	}

	/** Right-click on a player or an entity: PlayerInteractEntityEvent; a minecart or a saddled, tamed horse is then ridden. */
	void use(String[] a) {
		StandinPlayer p = living(a[1]);
		StandinEntity t = target(a[2]);
		if (!server.fire(new PlayerInteractEntityEvent(p, t))) return;
		boolean ride = t instanceof Mobs.MinecartImpl || t instanceof Mobs.HorseImpl && ((Mobs.HorseImpl) t).tamed
				&& ((Mobs.HorseImpl) t).inventory.getSaddle() != null;
		if (ride && t.passenger == null) p.mount(t);
	}

	void hit(String[] a) {
		StandinEntity by = target(a[1]);
		StandinEntity t = target(a[2]);
		if (!(t instanceof StandinLiving)) throw new IllegalArgumentException(a[2] + " cannot be hurt");
		if (by instanceof StandinPlayer && ((StandinPlayer) by).isDeadNow()) throw new IllegalArgumentException(a[1] + " is dead");
		((StandinLiving) t).damage(by, DamageCause.ENTITY_ATTACK, a.length > 3 ? d(a[3]) : 1);
	}

	void damage(String[] a) {
		StandinEntity t = target(a[1]);
		if (!(t instanceof StandinLiving)) throw new IllegalArgumentException(a[1] + " cannot be hurt");
		DamageCause c = DamageCause.valueOf(a[2].toUpperCase());
		((StandinLiving) t).damage(null, c, a.length > 3 ? d(a[3]) : 1);
	}

	void die(String[] a) {
		StandinPlayer p = living(a[1]);
		p.die(null);
	}

	void respawn(String[] a) {
		StandinPlayer p = player(a[1]);
		if (!p.isDeadNow()) throw new IllegalArgumentException(a[1] + " is not dead");
		p.respawn();
	}

	/** Drops one of the held item: PlayerDropItemEvent; cancelled, the item stays in the hand. */
	void drop(StandinPlayer p) {
		ItemStack held = p.inventory.getItem(p.inventory.held);
		if (held == null) throw new IllegalArgumentException(p.name + " holds nothing");
		ItemStack one = StandinInventory.copy(held);
		one.setAmount(1);
		held.setAmount(held.getAmount() - 1);
		if (held.getAmount() <= 0) p.inventory.setItem(p.inventory.held, null);
		Location at = p.getEyeLocation();
		at.setY(at.getY() - 0.3);
		Mobs.ItemImpl item = new Mobs.ItemImpl(server, at, one);
		item.pickupDelay = 40;
		if (server.fire(new PlayerDropItemEvent(p, item))) {
			p.world.entities.add(item);
			server.print("(dropped) " + item.describe());
		} else {
			ItemStack back = p.inventory.getItem(p.inventory.held);
			if (back == null) p.inventory.setItem(p.inventory.held, one);
			else back.setAmount(back.getAmount() + 1);
		}
	}

	/** Picks up an item of the material lying in the world (the nearest that may be picked up), or a new one at the feet. */
	void pickup(StandinPlayer p, Material m) {
		Mobs.ItemImpl item = null;
		double best = Double.MAX_VALUE;
		for (StandinEntity e : p.world.entities) {
			if (e instanceof Mobs.ItemImpl && ((Mobs.ItemImpl) e).stack.getType() == m && ((Mobs.ItemImpl) e).pickupDelay <= 0) {
				double dist = e.location.distance(p.location);
				if (dist < best) {
					best = dist;
					item = (Mobs.ItemImpl) e;
				}
			}
		}
		// When no item of that material is lying in the world, one is made at the player's feet
		// just to be picked up. A real server fires PlayerPickupItemEvent only for item entities
		// that already lie near the player.
		if (item == null) {
			item = new Mobs.ItemImpl(server, p.location, new ItemStack(m));
			item.pickupDelay = 0;
			p.world.entities.add(item);
		}
		if (!server.fire(new PlayerPickupItemEvent(p, item, 0))) return;
		Map<Integer, ItemStack> left = p.inventory.addItem(item.stack);
		if (left.isEmpty()) item.remove();
		else item.stack = left.get(0);
	}

	/** A left click on a raw slot of the open view (or the player's own inventory): InventoryClickEvent; then cursor and slot swap. */
	void invclick(StandinPlayer p, int raw) {
		StandinView v = p.getOpenInventory();
		StandinInventory inv = v.inventoryAt(raw);
		if (inv == null) throw new IllegalArgumentException("no slot " + raw + " in " + v.top.title);
		ItemStack current = v.getItem(raw);
		// Only a plain left click is played, and it always swaps cursor and slot. A real server
		// also handles right, shift and number-key clicks, and it merges a cursor stack into a
		// slot of the same item instead of swapping them.
		InventoryAction action = current == null ? (p.cursor == null ? InventoryAction.NOTHING : InventoryAction.PLACE_ALL)
				: (p.cursor == null ? InventoryAction.PICKUP_ALL : InventoryAction.SWAP_WITH_CURSOR);
		SlotType type = v.own ? (raw == 0 ? SlotType.RESULT : raw < 5 ? SlotType.CRAFTING : raw < 9 ? SlotType.ARMOR
				: raw < 36 ? SlotType.CONTAINER : SlotType.QUICKBAR)
				: (inv == v.top || raw < v.top.getSize() + 27 ? SlotType.CONTAINER : SlotType.QUICKBAR);
		if (!server.fire(new InventoryClickEvent(v, type, raw, ClickType.LEFT, action))) return;
		ItemStack now = v.getItem(raw);
		v.setItem(raw, p.cursor);
		p.cursor = now;
	}

	/** Places the material (held, or as if held): the block changes, BlockPlaceEvent; cancelled, it goes back. */
	void place(String[] a) {
		StandinPlayer p = living(a[1]);
		StandinBlock b = blockAt(p.world, a, 2);
		Material m = material(a[5]);
		ItemStack held = p.inventory.getItem(p.inventory.held);
		boolean fromHand = held != null && held.getType() == m;
		ItemStack item = fromHand ? held : new ItemStack(m);
		StandinBlock.State replaced = (StandinBlock.State) b.getState();
		p.world.setType(b.getX(), b.getY(), b.getZ(), m, data(a[5]));
		// canBuild is always true here, while a real server passes false where the player may not
		// build, such as inside spawn protection.
		if (!server.fire(new BlockPlaceEvent(b, replaced, b.getRelative(BlockFace.DOWN), item, p, true))) {
			replaced.update(true);
			return;
		}
		server.print("[" + p.world.name + "] (block) " + b.describe().substring(p.world.name.length() + 1));
		if (fromHand && p.gameMode != GameMode.CREATIVE) {
			held.setAmount(held.getAmount() - 1);
			if (held.getAmount() <= 0) p.inventory.setItem(p.inventory.held, null);
		}
	}

	void breakBlock(String[] a) {
		StandinPlayer p = living(a[1]);
		Block b = blockAt(p.world, a, 2);
		if (b.getType() == Material.AIR) throw new IllegalArgumentException("no block at " + a[2] + " " + a[3] + " " + a[4]);
		if (!server.fire(new BlockBreakEvent(b, p))) return;
		Map<String, String> before = blocks(p.world);
		b.setType(Material.AIR);
		printChanges(p.world, before);
	}

	/** Empties a bucket onto the block (the liquid goes above it) or fills one from a liquid block. */
	void bucket(String[] a) {
		StandinPlayer p = living(a[1]);
		Block b = blockAt(p.world, a, 3);
		ItemStack held = p.inventory.getItemInHand();
		boolean creative = p.gameMode == GameMode.CREATIVE;
		if (a[2].equals("empty")) {
			Material bucket = held.getType() == Material.LAVA_BUCKET ? Material.LAVA_BUCKET : Material.WATER_BUCKET;
			PlayerBucketEmptyEvent e = new PlayerBucketEmptyEvent(p, b, BlockFace.UP, bucket, held);
			if (!server.fire(e)) return;
			Map<String, String> before = blocks(p.world);
			// The liquid always goes on the block's top face, and the event names UP as the face.
			// A real server puts the liquid against whichever face was clicked.
			b.getRelative(BlockFace.UP).setType(bucket == Material.LAVA_BUCKET ? Material.LAVA : Material.WATER);
			printChanges(p.world, before);
			if (!creative && held.getType() == bucket) p.inventory.setItemInHand(new ItemStack(Material.BUCKET));
		} else if (a[2].equals("fill")) {
			if (!b.isLiquid()) throw new IllegalArgumentException("no liquid at " + a[3] + " " + a[4] + " " + a[5]);
			boolean lava = b.getType() == Material.LAVA || b.getType() == Material.STATIONARY_LAVA;
			PlayerBucketFillEvent e = new PlayerBucketFillEvent(p, b, BlockFace.UP, Material.BUCKET, held);
			if (!server.fire(e)) return;
			Map<String, String> before = blocks(p.world);
			b.setType(Material.AIR);
			printChanges(p.world, before);
			if (!creative && held.getType() == Material.BUCKET)
				p.inventory.setItemInHand(new ItemStack(lava ? Material.LAVA_BUCKET : Material.WATER_BUCKET));
		} else throw new IllegalArgumentException("bucket NAME empty|fill X Y Z");
	}

	void spawn(String[] a) {
		StandinWorld w = world(a[1]);
		EntityType type = EntityType.valueOf(a[2].toUpperCase());
		StandinEntity e = Mobs.create(server, new Location(w, d(a[3]), d(a[4]), d(a[5])), type);
		if (w.add(e, SpawnReason.NATURAL)) server.print("(spawned) " + e.describe());
	}

	/** An explosion (of a creeper) at X Y Z: EntityExplodeEvent with the blocks around; they go unless cancelled. */
	void explode(String[] a) {
		StandinWorld w = world(a[1]);
		Location at = new Location(w, d(a[2]), d(a[3]), d(a[4]));
		List<Block> blocks = new ArrayList<>();
		// The block list is just the non-air blocks of the 3×3×3 cube around the point, at any
		// yield; on a real server an explosion picks its blocks by its power and by how much each
		// block resists, so the list can reach farther or leave blocks out.
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -1; z <= 1; z++) {
					Block b = w.getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
					if (b.getType() != Material.AIR) blocks.add(b);
				}
		EntityExplodeEvent e = new EntityExplodeEvent(Mobs.create(server, at, EntityType.CREEPER), at, blocks, 0.3f);
		if (!server.fire(e)) return;
		server.print("[" + w.name + "] (explosion) " + StandinServer.xyz(at));
		Map<String, String> before = blocks(w);
		for (Block b : e.blockList()) b.setType(Material.AIR);
		printChanges(w, before);
	}

	void hunger(StandinPlayer p, int level) {
		if (server.fire(new FoodLevelChangeEvent(p, level))) p.foodLevel = Math.max(0, Math.min(20, level));
	}

	/** A block's new state for fade, form and grow. */
	static StandinBlock.State newState(Block b, Material m, byte data) {
		return new StandinBlock.State((StandinBlock) b, m, data);
	}

	/** natural KIND WORLD X Y Z [NAME|ID]: what the world does by itself, through its event. */
	void natural(String[] a) {
		String kind = a[1];
		StandinWorld w = world(a[2]);
		Block b = blockAt(w, a, 3);
		Material t = b.getType();
		Map<String, String> before = blocks(w);
		switch (kind) {
		case "fade": {
			StandinBlock.State s = newState(b, t == Material.ICE ? Material.STATIONARY_WATER : Material.AIR, (byte) 0);
			if (server.fire(new BlockFadeEvent(b, s))) s.update(true);
			break;
		}
		case "form": {
			StandinBlock.State s = newState(b, b.isLiquid() ? (t == Material.WATER || t == Material.STATIONARY_WATER ? Material.ICE
					: Material.OBSIDIAN) : Material.SNOW, (byte) 0);
			if (server.fire(new BlockFormEvent(b, s))) s.update(true);
			break;
		}
		case "spread": {
			Block source = b.getRelative(BlockFace.DOWN);
			StandinBlock.State s = newState(b, Material.FIRE, (byte) 0);
			if (server.fire(new BlockSpreadEvent(b, source, s))) s.update(true);
			break;
		}
		case "grow": {
			StandinBlock.State s = t == Material.AIR ? newState(b, b.getRelative(BlockFace.DOWN).getType(), (byte) 0)
					: newState(b, t, (byte) (b.getData() + 1));
			if (server.fire(new BlockGrowEvent(b, s))) s.update(true);
			break;
		}
		case "burn":
			if (server.fire(new BlockBurnEvent(b))) b.setType(Material.AIR);
			break;
		case "ignite": {
			StandinPlayer by = a.length > 6 ? player(a[6]) : null;
			IgniteCause c = by != null ? IgniteCause.FLINT_AND_STEEL : IgniteCause.SPREAD;
			if (server.fire(new BlockIgniteEvent(b, c, by))) b.setType(Material.FIRE);
			break;
		}
		case "flow": {
			// The liquid flows only straight down, or east when the block below is not air. A real
			// server spreads it downward and to any of the four sides.
			Block to = b.getRelative(BlockFace.DOWN).getType() == Material.AIR ? b.getRelative(BlockFace.DOWN) : b.getRelative(BlockFace.EAST);
			if (server.fire(new BlockFromToEvent(b, to))) to.setType(t);
			break;
		}
		case "decay":
			if (server.fire(new LeavesDecayEvent(b))) b.setType(Material.AIR);
			break;
		case "portal": {
			// The portal is three blocks stacked upward from the given one, whatever surrounds
			// them. A real portal fills the inside of an obsidian frame, which is at least two
			// blocks wide and three high.
			List<Block> blocks = Arrays.asList(b, b.getRelative(BlockFace.UP), b.getRelative(BlockFace.UP).getRelative(BlockFace.UP));
			if (server.fire(new PortalCreateEvent(blocks, w, PortalCreateEvent.CreateReason.FIRE)))
				for (Block p : blocks) p.setType(Material.PORTAL);
			break;
		}
		case "hangingbreak": {
			Mobs.ItemFrameImpl h = null;
			for (StandinEntity e : w.entities)
				if (e instanceof Mobs.ItemFrameImpl && e.location.getBlock().equals(b)) h = (Mobs.ItemFrameImpl) e;
			if (h == null) {
				h = (Mobs.ItemFrameImpl) Mobs.create(server, b.getLocation(), EntityType.ITEM_FRAME);
				w.add(h);
			}
			if (!server.fire(new HangingBreakEvent(h, RemoveCause.PHYSICS))) break;
			h.remove();
			server.print("(removed) " + h.describe());
			break;
		}
		case "entityteleport": {
			StandinEntity e = a.length > 6 ? target(a[6]) : nearest(w, b.getLocation());
			if (e == null) throw new IllegalArgumentException("no entity in " + w.name);
			Location to = new Location(w, d(a[3]), d(a[4]), d(a[5]));
			if (!server.fire(new EntityTeleportEvent(e, e.getLocation(), to))) break;
			e.setLocation(to);
			server.print("(moved) " + e.describe() + " to " + w.name + " " + StandinServer.xyz(to));
			break;
		}
		default:
			throw new IllegalArgumentException("natural fade|form|burn|spread|ignite|flow|grow|decay|portal|hangingbreak|entityteleport WORLD X Y Z");
		}
		printChanges(w, before);
	}

	/** The world's blocks, "x,y,z" to "TYPE[:data]". */
	static Map<String, String> blocks(StandinWorld w) {
		Map<String, String> m = new java.util.TreeMap<>();
		for (Map.Entry<String, Material> e : w.types.entrySet())
			m.put(e.getKey(), e.getValue().name() + (w.data.get(e.getKey()) != 0 ? ":" + w.data.get(e.getKey()) : ""));
		return m;
	}

	/** Prints "[WORLD] (block) X Y Z TYPE" for each block changed since the snapshot. */
	void printChanges(StandinWorld w, Map<String, String> before) {
		Map<String, String> after = blocks(w);
		java.util.Set<String> keys = new java.util.TreeSet<>(before.keySet());
		keys.addAll(after.keySet());
		for (String k : keys)
			if (!java.util.Objects.equals(before.get(k), after.get(k)))
				server.print("[" + w.name + "] (block) " + k.replace(",", " ") + " " + (after.containsKey(k) ? after.get(k) : "AIR"));
	}

	StandinEntity nearest(StandinWorld w, Location l) {
		StandinEntity best = null;
		for (StandinEntity e : w.entities)
			if (!(e instanceof StandinPlayer) && e instanceof StandinLiving
					&& (best == null || e.location.distance(l) < best.location.distance(l)))
				best = e;
		return best;
	}

	// --- state ---

	void state(String[] a) {
		if (a.length < 2) {
			for (StandinWorld w : server.worlds.values()) {
				server.print("(state) world " + w.name + ": time " + w.time + ", storm " + w.storm + ", thundering " + w.thundering
						+ ", spawn " + w.spawnX + " " + w.spawnY + " " + w.spawnZ);
				for (StandinEntity e : w.entities)
					server.print("  " + e.describe() + " at " + StandinServer.xyz(e.location));
			}
			return;
		}
		StandinEntity t = target(a[1]);
		if (!(t instanceof StandinPlayer)) {
			server.print("(state) " + t.describe());
			server.print("  world: " + t.world.name);
			server.print("  location: " + StandinServer.xyz(t.location) + " yaw " + StandinServer.fmt(t.location.getYaw()));
			if (t instanceof StandinLiving) server.print("  health: " + ((StandinLiving) t).health + "/" + ((StandinLiving) t).maxHealth);
			server.print("  passenger: " + (t.passenger == null ? "none" : t.passenger.describe()));
			server.print("  vehicle: " + (t.vehicle == null ? "none" : t.vehicle.describe()));
			if (t.dead) server.print("  removed");
			return;
		}
		StandinPlayer p = (StandinPlayer) t;
		server.print("(state) " + p.name + " #" + p.id + (p.isOp() ? " op" : "") + (p.playedBefore ? "" : " (first join)"));
		server.print("  world: " + p.world.name);
		server.print("  location: " + StandinServer.xyz(p.location) + " yaw " + StandinServer.fmt(p.location.getYaw()) + " pitch "
				+ StandinServer.fmt(p.location.getPitch()));
		server.print("  gamemode: " + p.gameMode);
		server.print("  health: " + p.health + "/" + p.maxHealth + (p.isDeadNow() ? " (dead)" : ""));
		server.print("  food: " + p.foodLevel);
		server.print("  flight: allowFlight " + p.allowFlight + ", flying " + p.flying + ", sneaking " + p.sneaking);
		server.print("  speed: walk " + p.walkSpeed + ", fly " + p.flySpeed);
		server.print("  velocity: " + StandinServer.fmt(p.velocity.getX()) + " " + StandinServer.fmt(p.velocity.getY()) + " "
				+ StandinServer.fmt(p.velocity.getZ()));
		server.print("  display name: " + p.getDisplayName());
		server.print("  list name: " + p.getPlayerListName());
		server.print("  permissions: " + server.permsOf(p.name));
		server.print("  held slot: " + p.inventory.held);
		server.print("  inventory:");
		for (int s = 0; s < 36; s++)
			if (p.inventory.getItem(s) != null) server.print("    " + s + ": " + StandinInventory.describe(p.inventory.getItem(s)));
		ItemStack[] armour = p.inventory.getArmorContents();
		server.print("  armour: helmet " + StandinInventory.describe(armour[3]) + ", chestplate " + StandinInventory.describe(armour[2])
				+ ", leggings " + StandinInventory.describe(armour[1]) + ", boots " + StandinInventory.describe(armour[0]));
		if (p.cursor != null) server.print("  cursor: " + StandinInventory.describe(p.cursor));
		if (p.openView != null) server.print("  open inventory: " + p.openView.top.title);
		List<String> effects = new ArrayList<>();
		for (PotionEffect e : p.getActivePotionEffects())
			effects.add(e.getType().getName() + " " + (e.getAmplifier() + 1) + " (" + e.getDuration() + " ticks)");
		server.print("  potion effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
		server.print("  passenger: " + (p.passenger == null ? "none" : p.passenger.describe()));
		server.print("  vehicle: " + (p.vehicle == null ? "none" : p.vehicle.describe()));
		if (!p.hidden.isEmpty()) server.print("  hidden players: " + String.join(", ", p.hidden));
		List<String> sidebar = ((StandinScoreboardManager.Board) p.scoreboard).sidebar();
		if (sidebar.isEmpty()) server.print("  sidebar: none");
		else {
			server.print("  sidebar: " + sidebar.get(0));
			for (String s : sidebar.subList(1, sidebar.size())) server.print("    " + s);
		}
	}
}
