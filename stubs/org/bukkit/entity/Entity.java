// Stand-in for Bukkit 1.8 API org.bukkit.entity.Entity (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Entity, which also extends Metadatable, this stub extends only CommandSender.
 */
public interface Entity extends CommandSender {
    Location getLocation();
    void setVelocity(Vector velocity);
    Vector getVelocity();
    World getWorld();
    boolean teleport(Location location);
    List<Entity> getNearbyEntities(double x, double y, double z);
    int getEntityId();
    void setFireTicks(int ticks);
    void remove();
    boolean isDead();
    Entity getPassenger();
    boolean setPassenger(Entity passenger);
    boolean eject();
    void setFallDistance(float distance);
    UUID getUniqueId();
    EntityType getType();
    boolean isInsideVehicle();
    boolean leaveVehicle();
    Entity getVehicle();
    void setCustomName(String name);
    void setCustomNameVisible(boolean flag);
}
