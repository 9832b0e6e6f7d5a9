// Stand-in for Bukkit 1.8 API org.bukkit.Location (stubs/: the host, not the plug-in).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
    private World world;
    private double x, y, z;
    private float pitch, yaw;

    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public void setWorld(World world) { this.world = world; }
    public World getWorld() { return world; }
    public Block getBlock() { return world.getBlockAt(this); }

    public void setX(double x) { this.x = x; }
    public double getX() { return x; }
    public int getBlockX() { return locToBlock(x); }
    public void setY(double y) { this.y = y; }
    public double getY() { return y; }
    public int getBlockY() { return locToBlock(y); }
    public void setZ(double z) { this.z = z; }
    public double getZ() { return z; }
    public int getBlockZ() { return locToBlock(z); }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public float getYaw() { return yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public float getPitch() { return pitch; }

    /** The unit vector the yaw and pitch face: yaw 0 is +z (south), yaw 90 is -x, pitch 90 is straight down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double xz = Math.cos(pitchRad);
        return new Vector(-xz * Math.sin(yawRad), -Math.sin(pitchRad), xz * Math.cos(yawRad));
    }

    public Location add(Location vec) {
        if (vec == null || vec.getWorld() != getWorld()) throw new IllegalArgumentException("Cannot add Locations of differing worlds");
        return add(vec.x, vec.y, vec.z);
    }
    public Location add(Vector vec) { return add(vec.getX(), vec.getY(), vec.getZ()); }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }

    public Location subtract(Location vec) {
        if (vec == null || vec.getWorld() != getWorld()) throw new IllegalArgumentException("Cannot add Locations of differing worlds");
        return subtract(vec.x, vec.y, vec.z);
    }
    public Location subtract(Vector vec) { return subtract(vec.getX(), vec.getY(), vec.getZ()); }
    public Location subtract(double x, double y, double z) { this.x -= x; this.y -= y; this.z -= z; return this; }

    public double distance(Location o) { return Math.sqrt(distanceSquared(o)); }

    public double distanceSquared(Location o) {
        if (o == null) throw new IllegalArgumentException("Cannot measure distance to a null location");
        if (o.getWorld() == null || getWorld() == null) throw new IllegalArgumentException("Cannot measure distance to a null world");
        if (o.getWorld() != getWorld()) throw new IllegalArgumentException("Cannot measure distance between " + getWorld().getName() + " and " + o.getWorld().getName());
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector toVector() { return new Vector(x, y, z); }

    @Override public boolean equals(Object obj) {
        if (!(obj instanceof Location)) return false;
        Location o = (Location) obj;
        return java.util.Objects.equals(world, o.world) && Double.compare(x, o.x) == 0 && Double.compare(y, o.y) == 0
            && Double.compare(z, o.z) == 0 && Float.compare(pitch, o.pitch) == 0 && Float.compare(yaw, o.yaw) == 0;
    }

    @Override public int hashCode() { return java.util.Objects.hash(world, x, y, z, pitch, yaw); }

    @Override public String toString() {
        return "Location{world=" + world + ",x=" + x + ",y=" + y + ",z=" + z + ",pitch=" + pitch + ",yaw=" + yaw + '}';
    }

    @Override public Location clone() {
        try { return (Location) super.clone(); } catch (CloneNotSupportedException e) { throw new Error(e); }
    }

    public static int locToBlock(double loc) { return (int) Math.floor(loc); }
}
