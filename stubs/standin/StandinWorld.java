// Stand-in host: a world (spawn, time, weather, a sparse block map, its entities, effects).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;

public class StandinWorld implements World {
	final StandinServer server;
	final String name;
	int spawnX = 0, spawnY = 64, spawnZ = 0;
	long time = 0;
	boolean storm, thundering;
	/** Blocks that are not AIR, by "x,y,z": type and data. */
	final Map<String, Material> types = new HashMap<>();
	final Map<String, Byte> data = new HashMap<>();
	final List<StandinEntity> entities = new ArrayList<>();

	StandinWorld(StandinServer server, String name) {
		this.server = server;
		this.name = name;
		setType(0, 63, 0, Material.STONE, (byte) 0);
	}

	static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	Material typeAt(int x, int y, int z) {
		Material m = types.get(key(x, y, z));
		return m == null ? Material.AIR : m;
	}

	byte dataAt(int x, int y, int z) {
		Byte d = data.get(key(x, y, z));
		return d == null ? 0 : d;
	}

	void setType(int x, int y, int z, Material m, byte d) {
		String k = key(x, y, z);
		if (m == null || m == Material.AIR) {
			types.remove(k);
			data.remove(k);
		} else {
			types.put(k, m);
			data.put(k, d);
		}
	}

	/** Where players appear: the middle of the spawn block. */
	Location playerSpawn() {
		return new Location(this, spawnX + 0.5, spawnY, spawnZ + 0.5);
	}

	/** Puts a new entity in the world; living things pass CreatureSpawnEvent, projectiles ProjectileLaunchEvent. */
	boolean add(StandinEntity e, SpawnReason reason) {
		if (e instanceof LivingEntity && !(e instanceof Player)
				&& !server.fire(new CreatureSpawnEvent((LivingEntity) e, reason))) {
			e.dead = true;
			return false;
		}
		if (e instanceof Projectile && !server.fire(new ProjectileLaunchEvent(e))) {
			e.dead = true;
			return false;
		}
		entities.add(e);
		return true;
	}

	boolean add(StandinEntity e) {
		return add(e, SpawnReason.CUSTOM);
	}

	void tick() {
		time = (time + 1) % 24000;
		for (StandinEntity e : new ArrayList<>(entities))
			if (!e.dead) e.tick();
	}

	void effect(Location l, String effect) {
		server.print("[" + name + "] (effect) " + effect + " " + StandinServer.xyz(l));
	}

	// --- World ---

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}

	public void setTime(long t) {
		time = ((t % 24000) + 24000) % 24000;
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	public void setThundering(boolean thunder) {
		thundering = thunder;
	}

	public StandinBlock getBlockAt(int x, int y, int z) {
		return new StandinBlock(this, x, y, z);
	}

	public int getHighestBlockYAt(Location l) {
		int top = -1;
		for (String k : types.keySet()) {
			String[] p = k.split(",");
			if (Integer.parseInt(p[0]) == l.getBlockX() && Integer.parseInt(p[2]) == l.getBlockZ()) top = Math.max(top, Integer.parseInt(p[1]));
		}
		return top + 1;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		StandinEntity e = Mobs.create(server, loc, type);
		add(e);
		return e;
	}

	public <T extends Entity> T spawn(Location loc, Class<T> cls) throws IllegalArgumentException {
		return cls.cast(spawnEntity(loc, Mobs.typeOf(cls)));
	}

	public Item dropItem(Location loc, ItemStack item) {
		Mobs.ItemImpl i = new Mobs.ItemImpl(server, loc, item);
		add(i);
		return i;
	}

	public LightningStrike strikeLightning(Location loc) {
		server.print("[" + name + "] (lightning) " + StandinServer.xyz(loc));
		return new Mobs.LightningImpl(server, EntityType.LIGHTNING, loc);
	}

	public LightningStrike strikeLightningEffect(Location loc) {
		server.print("[" + name + "] (lightning) " + StandinServer.xyz(loc));
		return new Mobs.LightningImpl(server, EntityType.LIGHTNING, loc);
	}

	public World.Spigot spigot() {
		return new World.Spigot() {
			@Override
			public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
					float offsetZ, float speed, int particleCount, int radius) {
				effect(location, effect.name());
			}
		};
	}

	@Override
	public String toString() {
		return "StandinWorld{name=" + name + "}";
	}
}
