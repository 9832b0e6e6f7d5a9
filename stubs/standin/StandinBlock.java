// Stand-in host: a block of a world (a position in its sparse block map), and block states.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.material.MaterialData;
import org.bukkit.material.PistonBaseMaterial;

public class StandinBlock implements Block {
	final StandinWorld world;
	final int x, y, z;

	StandinBlock(StandinWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** x, y, z steps of a face, by its name. */
	static int[] offset(BlockFace face) {
		switch (face.name()) {
		case "NORTH": return new int[] { 0, 0, -1 };
		case "EAST": return new int[] { 1, 0, 0 };
		case "SOUTH": return new int[] { 0, 0, 1 };
		case "WEST": return new int[] { -1, 0, 0 };
		case "UP": return new int[] { 0, 1, 0 };
		case "DOWN": return new int[] { 0, -1, 0 };
		case "NORTH_EAST": return new int[] { 1, 0, -1 };
		case "NORTH_WEST": return new int[] { -1, 0, -1 };
		case "SOUTH_EAST": return new int[] { 1, 0, 1 };
		case "SOUTH_WEST": return new int[] { -1, 0, 1 };
		default: return new int[] { 0, 0, 0 };
		}
	}

	String describe() {
		return world.getName() + " " + x + " " + y + " " + z + " " + getType().name() + (getData() != 0 ? ":" + getData() : "");
	}

	// --- Block ---

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return world.typeAt(x, y, z);
	}

	@SuppressWarnings("deprecation")
	public int getTypeId() {
		return getType().getId();
	}

	public byte getData() {
		return world.dataAt(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type, (byte) 0);
	}

	public void setType(Material type, boolean applyPhysics) {
		setType(type);
	}

	@SuppressWarnings("deprecation")
	public boolean setTypeId(int type) {
		Material m = Material.getMaterial(type);
		if (m == null) return false;
		setType(m);
		return true;
	}

	public boolean setTypeId(int type, boolean applyPhysics) {
		return setTypeId(type);
	}

	public void setData(byte data) {
		if (getType() != Material.AIR) world.data.put(StandinWorld.key(x, y, z), data);
	}

	public void setData(byte data, boolean applyPhysics) {
		setData(data);
	}

	public boolean isEmpty() {
		return getType() == Material.AIR;
	}

	public boolean isLiquid() {
		Material m = getType();
		return m == Material.WATER || m == Material.STATIONARY_WATER || m == Material.LAVA || m == Material.STATIONARY_LAVA;
	}

	public Block getRelative(int modX, int modY, int modZ) {
		return world.getBlockAt(x + modX, y + modY, z + modZ);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		int[] o = offset(face);
		return getRelative(o[0] * distance, o[1] * distance, o[2] * distance);
	}

	public BlockState getState() {
		String n = getType().name();
		if (n.equals("CHEST") || n.equals("TRAPPED_CHEST")) return new Container(this, 27, "Chest", InventoryType.CHEST);
		if (n.equals("FURNACE") || n.equals("BURNING_FURNACE")) return new Container(this, 3, "Furnace", InventoryType.FURNACE);
		if (n.equals("DISPENSER") || n.equals("DROPPER")) return new Container(this, 9, n.charAt(0) + n.substring(1).toLowerCase(), InventoryType.valueOf(n));
		if (n.equals("HOPPER")) return new Container(this, 5, "Item Hopper", InventoryType.HOPPER);
		if (n.equals("BREWING_STAND")) return new Container(this, 4, "Brewing", InventoryType.BREWING);
		if (n.equals("BEACON")) return new Container(this, 1, "Beacon", InventoryType.BEACON);
		return new State(this, getType(), getData());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StandinBlock)) return false;
		StandinBlock b = (StandinBlock) o;
		return b.world == world && b.x == x && b.y == y && b.z == z;
	}

	@Override
	public int hashCode() {
		return (y * 31 + x) * 31 + z + world.hashCode();
	}

	@Override
	public String toString() {
		return "StandinBlock{" + describe() + "}";
	}

	/** A snapshot of a block's type and data; update() writes it back. */
	static class State implements BlockState {
		final StandinBlock block;
		Material type;
		byte data;

		State(StandinBlock block, Material type, byte data) {
			this.block = block;
			this.type = type;
			this.data = data;
		}

		public Block getBlock() {
			return block;
		}

		public World getWorld() {
			return block.world;
		}

		public int getX() {
			return block.x;
		}

		public int getY() {
			return block.y;
		}

		public int getZ() {
			return block.z;
		}

		public Location getLocation() {
			return block.getLocation();
		}

		public Material getType() {
			return type;
		}

		@SuppressWarnings("deprecation")
		public int getTypeId() {
			return type.getId();
		}

		public void setType(Material type) {
			this.type = type;
		}

		public byte getRawData() {
			return data;
		}

		public void setRawData(byte data) {
			this.data = data;
		}

		/** The material data; a piston's is a PistonBaseMaterial (its facing in the data). */
		@SuppressWarnings("deprecation")
		public MaterialData getData() {
			if (type == Material.PISTON_BASE) return new PistonBaseMaterial(type, data);
			return new MaterialData(type, data);
		}

		@SuppressWarnings("deprecation")
		public void setData(MaterialData md) {
			data = md.getData();
		}

		public boolean update() {
			return update(false);
		}

		public boolean update(boolean force) {
			if (!force && block.getType() != type) return false;
			block.world.setType(block.x, block.y, block.z, type, data);
			return true;
		}

		public boolean update(boolean force, boolean applyPhysics) {
			return update(force);
		}
	}

	/** A container's state (chest, furnace, dispenser, dropper, hopper, brewing stand, beacon): an InventoryHolder with its slots. */
	static class Container extends State implements InventoryHolder {
		final int size;
		final String title;
		final InventoryType kind;

		Container(StandinBlock block, int size, String title, InventoryType kind) {
			super(block, block.getType(), block.getData());
			this.size = size;
			this.title = title;
			this.kind = kind;
		}

		public Inventory getInventory() {
			return block.world.containers.computeIfAbsent(StandinWorld.key(block.x, block.y, block.z),
					k -> new StandinInventory(this, size, title, kind));
		}
	}
}
