// Stand-in host: an online player (messages, chat and commands, inventory, game mode, flight, teleports, death).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

public class StandinPlayer extends CraftPlayer implements Player {
	final String name;
	String displayName, listName;
	final StandinPlayerInventory inventory = new StandinPlayerInventory();
	final StandinInventory enderChest = new StandinInventory(27, "Ender Chest");
	final StandinInventory crafting = new StandinInventory(5, "Crafting");
	StandinView openView;
	ItemStack cursor;
	GameMode gameMode = GameMode.SURVIVAL;
	boolean allowFlight, flying, sneaking, online = true;
	final boolean playedBefore;
	float walkSpeed = 0.2f, flySpeed = 0.1f, saturation = 5;
	int foodLevel = 20;
	Scoreboard scoreboard;
	final Set<String> hidden = new LinkedHashSet<>();

	StandinPlayer(StandinServer server, String name, Location spawn) {
		super(server, spawn, StandinServer.uuidOf(name));
		this.name = name;
		this.playedBefore = server.hasPlayedBefore(name);
		this.scoreboard = server.scoreboards.getMainScoreboard();
	}

	void print(String what) {
		server.print("[" + name + "] " + what);
	}

	/** The server side of the player: its connection prints the chat packets sent to it. */
	@Override
	public EntityPlayer getHandle() {
		// CraftBukkit returns the one server-side player object that belongs to this player, but
		// this stub builds a new handle on every call, and its connection only prints.
		return new EntityPlayer(new PlayerConnection(this::print));
	}

	boolean isDeadNow() {
		return health <= 0;
	}

	/** Moves the player without events and says so. */
	void moveTo(Location to) {
		setLocation(to);
		print("(teleport) " + to.getWorld().getName() + " " + StandinServer.xyz(to));
	}

	@Override
	protected boolean damage(EntityDamageEvent e, double damage) {
		if (gameMode == GameMode.CREATIVE && e.getCause() != DamageCause.VOID) {
			server.print("(no damage) " + name + " is in " + gameMode + " mode");
			return false;
		}
		return super.damage(e, damage);
	}

	/** Death: PlayerDeathEvent (drops = the inventory), the drops fall, the death message goes round, the inventory empties. */
	@Override
	void die(EntityDamageEvent cause) {
		health = 0;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack i : inventory.getContents()) if (i != null) drops.add(i);
		for (ItemStack i : inventory.getArmorContents()) if (i != null) drops.add(i);
		// The dropped experience is always 0 in this stub, where a server passes the experience
		// the player drops.
		PlayerDeathEvent e = new PlayerDeathEvent(this, drops, 0, deathMessage(cause));
		server.pluginManager.callEvent(e);
		for (ItemStack i : e.getDrops()) world.dropItem(location, i);
		String m = e.getDeathMessage();
		if (m != null && !m.isEmpty()) {
			for (StandinPlayer p : new ArrayList<>(server.online.values())) p.sendMessage(m);
			server.console.sendMessage(m);
		}
		inventory.clear();
		inventory.setArmorContents(null);
		if (openView != null) closeInventory();
		eject();
		leaveVehicle();
	}

	String deathMessage(EntityDamageEvent cause) {
		if (cause == null) return name + " died";
		String by = cause instanceof EntityDamageByEntityEvent ? ((EntityDamageByEntityEvent) cause).getDamager().getName() : null;
		// Only four causes get their own text in this stub, and the rest fall back to "died"; a
		// server has a message for most causes.
		switch (cause.getCause()) {
		case VOID: return name + " fell out of the world";
		case FALL: return name + " hit the ground too hard";
		case ENTITY_ATTACK: return by != null ? name + " was slain by " + by : name + " died";
		case SUFFOCATION: return name + " suffocated in a wall";
		default: return name + " died";
		}
	}

	/** Respawn: PlayerRespawnEvent at the main world's spawn, then the player stands there, healed. */
	void respawn() {
		// This stub never considers a bed spawn and always uses the main world's spawn, so the
		// event always reports a non-bed respawn.
		PlayerRespawnEvent e = new PlayerRespawnEvent(this, server.mainWorld().playerSpawn(), false);
		server.pluginManager.callEvent(e);
		health = maxHealth;
		lastDamage = 0;
		foodLevel = 20;
		saturation = 5;
		fireTicks = 0;
		fallDistance = 0;
		effects.clear();
		effectEnds.clear();
		moveTo(e.getRespawnLocation());
	}

	// --- messages, chat, commands ---

	public void sendMessage(String message) {
		if (!online || message == null) return;
		for (String line : message.split("\n", -1)) print(line);
	}

	/** As from the chat box: commands pass PlayerCommandPreprocessEvent first, text AsyncPlayerChatEvent. */
	public void chat(String msg) {
		if (msg.startsWith("/")) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(this, msg);
			if (!server.fire(e)) return;
			server.dispatchCommand(e.getPlayer(), e.getMessage().substring(1));
			return;
		}
		Set<Player> recipients = new LinkedHashSet<>(server.online.values());
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(false, this, msg, recipients);
		if (!server.fire(e)) return;
		String s = String.format(e.getFormat(), e.getPlayer().getDisplayName(), e.getMessage());
		server.console.sendMessage(s);
		for (Player p : recipients) p.sendMessage(s);
	}

	public void kickPlayer(String message) {
		if (!online) return;
		print("(kicked) " + message);
		server.quit(this);
	}

	@SuppressWarnings("deprecation")
	public void sendTitle(String title, String subtitle) {
		print("(title) " + (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// This stub ignores the location, volume and pitch, and only prints the sound's name.
		if (sound != null) print("(sound) " + sound.name());
	}

	public <T> void playEffect(Location loc, Effect effect, T data) {
		// This stub ignores the data argument, which a server uses to shape the effect.
		print("(effect) " + effect.name() + " " + StandinServer.xyz(loc));
	}

	// --- identity, permissions ---

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName != null ? displayName : name;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	String getPlayerListName() {
		return listName != null ? listName : name;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public boolean hasPermission(String node) {
		// In this stub an operator holds every node; on a server an operator gets only the nodes
		// whose default includes operators, and an explicit false still applies.
		return isOp() || server.permsOf(name).contains(node);
	}

	// --- teleports, movement ---

	public boolean teleport(Location to) {
		if (health <= 0 || !online || passenger != null) return false;
		PlayerTeleportEvent e = new PlayerTeleportEvent(this, getLocation(), to);
		if (!server.fire(e)) return false;
		leaveVehicle();
		if (openView != null) closeInventory();
		moveTo(e.getTo());
		return true;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	double getEyeHeight() {
		return sneaking ? 1.54 : 1.62;
	}

	public void setAllowFlight(boolean flight) {
		if (flying && !flight) flying = false;
		allowFlight = flight;
	}

	public void setFlying(boolean value) {
		if (!allowFlight && value) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		flying = value;
	}

	public void setWalkSpeed(float value) {
		if (value < -1 || value > 1) throw new IllegalArgumentException(value + " is too high");
		walkSpeed = value;
	}

	public void setFlySpeed(float value) {
		if (value < -1 || value > 1) throw new IllegalArgumentException(value + " is too high");
		flySpeed = value;
	}

	// --- game mode, food ---

	public GameMode getGameMode() {
		return gameMode;
	}

	/** Fires PlayerGameModeChangeEvent; the mode (and what it allows of flight) changes unless cancelled. */
	public void setGameMode(GameMode mode) {
		if (mode == null) throw new IllegalArgumentException("Mode cannot be null");
		if (mode == gameMode) return;
		if (!server.fire(new PlayerGameModeChangeEvent(this, mode))) return;
		gameMode = mode;
		// In this stub only CREATIVE allows flight, while on a 1.8 server SPECTATOR allows it too.
		allowFlight = mode == GameMode.CREATIVE;
		if (!allowFlight) flying = false;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public void setSaturation(float value) {
		saturation = value;
	}

	@Override
	public boolean isDead() {
		return health <= 0 || dead;
	}

	// --- inventories ---

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	InventoryView open(StandinInventory top) {
		if (openView != null) {
			openView.top.viewers.remove(this);
		}
		openView = new StandinView(this, top, false);
		top.viewers.add(this);
		print("(open) " + top.title);
		return openView;
	}

	public InventoryView openInventory(Inventory inventory) {
		if (inventory == this.inventory) return getOpenInventory();
		return open((StandinInventory) inventory);
	}

	public InventoryView openWorkbench(Location location, boolean force) {
		if (!force && (location == null || !location.getBlock().getType().name().equals("WORKBENCH"))) return null;
		return open(new StandinInventory(10, "Crafting"));
	}

	public InventoryView openEnchanting(Location location, boolean force) {
		if (!force && (location == null || !location.getBlock().getType().name().equals("ENCHANTMENT_TABLE"))) return null;
		return open(new StandinInventory(2, "Enchanting"));
	}

	StandinView getOpenInventory() {
		return openView != null ? openView : new StandinView(this, crafting, true);
	}

	public void closeInventory() {
		if (cursor != null) {
			inventory.addItem(cursor);
			cursor = null;
		}
		if (openView == null) return;
		openView.top.viewers.remove(this);
		print("(close) " + openView.top.title);
		openView = null;
	}

	/**
	 * This stub leaves the body empty, whereas a server resends the inventory contents to the
	 * client.
	 */
	public void updateInventory() {
	}

	// --- scoreboard, visibility ---

	public void setScoreboard(Scoreboard scoreboard) {
		if (scoreboard == null) throw new IllegalArgumentException("Scoreboard cannot be null");
		this.scoreboard = scoreboard;
	}

	public void hidePlayer(Player player) {
		if (player != this) hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	@Override
	String describe() {
		return "PLAYER #" + id + " " + name;
	}

	@Override
	public String toString() {
		return "StandinPlayer{name=" + name + "}";
	}
}
