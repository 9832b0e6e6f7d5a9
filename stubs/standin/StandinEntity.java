// Stand-in host: the base of every entity (id, location, velocity, name, passenger and vehicle).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.util.Vector;

public class StandinEntity implements Entity {
	protected final StandinServer server;
	protected final int id;
	final UUID uuid;
	final EntityType type;
	protected StandinWorld world;
	protected Location location;
	protected Vector velocity = new Vector();
	String customName;
	protected boolean customNameVisible, dead;
	protected StandinEntity passenger, vehicle;
	protected float fallDistance;
	protected int fireTicks, ticksLived;

	StandinEntity(StandinServer server, EntityType type, Location location, UUID uuid) {
		this.server = server;
		this.id = server.newEntityId();
		this.uuid = uuid != null ? uuid : UUID.randomUUID();
		this.type = type;
		this.world = (StandinWorld) location.getWorld();
		this.location = copy(location);
	}

	StandinEntity(StandinServer server, EntityType type, Location location) {
		this(server, type, location, null);
	}

	/** Moves the entity (and whoever rides it) without events. */
	protected void setLocation(Location to) {
		StandinWorld w = (StandinWorld) to.getWorld();
		if (w != world) {
			if (world != null) world.entities.remove(this);
			world = w;
			if (!dead) w.entities.add(this);
		}
		location = copy(to);
		if (passenger != null)
			passenger.setLocation(new Location(w, to.getX(), to.getY() + (this instanceof StandinPlayer ? 1.35 : 1.0), to.getZ(),
					passenger.location.getYaw(), passenger.location.getPitch()));
	}

	/** A copy of the location (the stand-in Location and Vector have no clone()). */
	static Location copy(Location l) {
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}

	static Vector copy(Vector v) {
		return new Vector(v.getX(), v.getY(), v.getZ());
	}

	double height() {
		return Mobs.HEIGHT.getOrDefault(type.name(), 1.0);
	}

	/** A readable name for `state` and spawn output: "ZOMBIE #12 "name"". */
	String describe() {
		return type.name() + " #" + id + (customName != null ? " \"" + customName + "\"" : "");
	}

	static String title(String enumName) {
		StringBuilder b = new StringBuilder();
		for (String w : enumName.toLowerCase().split("_"))
			b.append(b.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
		return b.toString();
	}

	void tick() {
		ticksLived++;
	}

	// --- Entity ---

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return copy(location);
	}

	public World getWorld() {
		return world;
	}

	public Vector getVelocity() {
		return copy(velocity);
	}

	public void setVelocity(Vector v) {
		velocity = copy(v);
	}

	protected boolean isOnGround() {
		// Read from the block just below, where a server keeps an on-ground flag from its physics.
		return world.getBlockAt(location.getBlockX(), (int) Math.floor(location.getY() - 0.01), location.getBlockZ()).getType() != Material.AIR;
	}

	public boolean teleport(Location to) {
		if (passenger != null || dead) return false;
		leaveVehicle();
		setLocation(to);
		return true;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> list = new ArrayList<>();
		for (StandinEntity e : world.entities) {
			if (e == this || e.dead) continue;
			Location l = e.location;
			// Compares only positions, where a server grows this entity's bounding box and tests
			// the other entities' boxes, so tall or wide entities count differently there.
			if (Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z)
				list.add(e);
		}
		return list;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public boolean setPassenger(Entity p) {
		if (p == this) return false;
		eject();
		return ((StandinEntity) p).mount(this);
	}

	/** Gets on the vehicle (VehicleEnterEvent when a living entity gets into a Vehicle). */
	protected boolean mount(StandinEntity v) {
		if (v instanceof Vehicle && this instanceof LivingEntity && !server.fire(new VehicleEnterEvent((Vehicle) v, this)))
			return false;
		leaveVehicle();
		v.eject();
		v.passenger = this;
		vehicle = v;
		v.setLocation(v.location);
		return true;
	}

	public boolean eject() {
		if (passenger == null) return false;
		passenger.vehicle = null;
		passenger = null;
		return true;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public boolean leaveVehicle() {
		if (vehicle == null) return false;
		vehicle.passenger = null;
		vehicle = null;
		return true;
	}

	public void remove() {
		dead = true;
		eject();
		leaveVehicle();
		world.entities.remove(this);
	}

	public boolean isDead() {
		return dead;
	}

	public void setCustomName(String name) {
		if (name != null && name.length() > 64) name = name.substring(0, 64);
		customName = name == null || name.isEmpty() ? null : name;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	// --- CommandSender, Permissible ---

	public String getName() {
		return customName != null ? customName : title(type.name());
	}

	public void sendMessage(String message) {
	}

	public boolean isOp() {
		return false;
	}

	public boolean hasPermission(String name) {
		// Always false here, where a server answers by the permission's default, so a default-true
		// permission is granted there.
		return false;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StandinEntity && ((StandinEntity) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return "Standin" + title(type.name()).replace(" ", "") + "{id=" + id + "}";
	}
}
