// Stand-in host: a block of a world (a position in its sparse block map), and block states.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.material.MaterialData;
import org.bukkit.material.PistonBaseMaterial;

/**
 * A block is a world and coordinates; its type and data are read from and written to the world's
 * maps, and getState copies them into a snapshot that update writes back.
 */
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
		// Diagonal faces such as NORTH_EAST give no step here, so getRelative returns the same
		// block, unlike Bukkit, where they move diagonally.
		default: return new int[] { 0, 0, 0 };
		}
	}

	String describe() {
		return world.getName() + " " + x + " " + y + " " + z + " " + getType().name() + (getData() != 0 ? ":" + getData() : "");
	}

	int getX() {
		return x;
	}

	int getZ() {
		return z;
	}

	// --- Block ---

	public World getWorld() {
		return world;
	}

	public int getY() {
		return y;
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

	@SuppressWarnings("deprecation")
	public boolean setTypeId(int type) {
		Material m = Material.getMaterial(type);
		if (m == null) return false;
		setType(m);
		return true;
	}

	public void setData(byte data) {
		if (getType() != Material.AIR) world.data.put(StandinWorld.key(x, y, z), data);
	}

	public boolean isLiquid() {
		Material m = getType();
		return m == Material.WATER || m == Material.STATIONARY_WATER || m == Material.LAVA || m == Material.STATIONARY_LAVA;
	}

	public Block getRelative(BlockFace face) {
		int[] o = offset(face);
		return world.getBlockAt(x + o[0], y + o[1], z + o[2]);
	}

	/** A chest, furnace, dispenser, dropper, hopper, brewing stand or beacon is an InventoryHolder. */
	public BlockState getState() {
		String n = getType().name();
		boolean container = n.equals("CHEST") || n.equals("TRAPPED_CHEST") || n.equals("FURNACE") || n.equals("BURNING_FURNACE")
				|| n.equals("DISPENSER") || n.equals("DROPPER") || n.equals("HOPPER") || n.equals("BREWING_STAND") || n.equals("BEACON");
		return container ? new Container(this) : new State(this, getType(), getData());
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

		/** The material data; a piston's is a PistonBaseMaterial (its facing in the data). */
		@SuppressWarnings("deprecation")
		public MaterialData getData() {
			if (type == Material.PISTON_BASE) return new PistonBaseMaterial(type, data);
			return new MaterialData(type, data);
		}

		boolean update(boolean force) {
			if (!force && block.getType() != type) return false;
			block.world.setType(block.x, block.y, block.z, type, data);
			return true;
		}
	}

	/** A container's state: an InventoryHolder. */
	static class Container extends State implements InventoryHolder {
		Container(StandinBlock block) {
			super(block, block.getType(), block.getData());
		}
	}
}
