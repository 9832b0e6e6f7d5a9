// Stand-in for Bukkit 1.8 API org.bukkit.Location (stubs/: the host, not the plug-in).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

import standin.StandinWorld;

/**
 * Has no setX, setZ, setPitch or setWorld, unlike Bukkit's Location, so the world stays fixed.
 */
public class Location {
    private final World world;
    private double x, y, z;
    private float pitch, yaw;

    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public World getWorld() { return world; }
    /**
     * Casts the world to StandinWorld, so any other World throws ClassCastException; Bukkit asks
     * the world's getBlockAt.
     */
    public Block getBlock() { return ((StandinWorld) world).getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }
    public double getX() { return x; }
    public int getBlockX() { return (int) Math.floor(x); }
    public void setY(double y) { this.y = y; }
    public double getY() { return y; }
    public int getBlockY() { return (int) Math.floor(y); }
    public double getZ() { return z; }
    public int getBlockZ() { return (int) Math.floor(z); }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }

    /** The unit vector the yaw and pitch face: yaw 0 is +z (south), yaw 90 is -x, pitch 90 is straight down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double xz = Math.cos(pitchRad);
        return new Vector(-xz * Math.sin(yawRad), -Math.sin(pitchRad), xz * Math.cos(yawRad));
    }

    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
    public Location subtract(double x, double y, double z) { this.x -= x; this.y -= y; this.z -= z; return this; }

    public double distance(Location o) {
        if (o == null) throw new IllegalArgumentException("Cannot measure distance to a null location");
        if (o.getWorld() == null || getWorld() == null) throw new IllegalArgumentException("Cannot measure distance to a null world");
        if (o.getWorld() != getWorld()) throw new IllegalArgumentException("Cannot measure distance between " + getWorld().getName() + " and " + o.getWorld().getName());
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Value equality: the plug-in looks locations up in its maps (containsValue). */
    @Override public boolean equals(Object obj) {
        if (!(obj instanceof Location)) return false;
        Location o = (Location) obj;
        return java.util.Objects.equals(world, o.world) && Double.compare(x, o.x) == 0 && Double.compare(y, o.y) == 0
            && Double.compare(z, o.z) == 0 && Float.compare(pitch, o.pitch) == 0 && Float.compare(yaw, o.yaw) == 0;
    }

    @Override public int hashCode() { return java.util.Objects.hash(world, x, y, z, pitch, yaw); }
}
