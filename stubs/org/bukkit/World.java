// Stand-in for Bukkit 1.8 API org.bukkit.World (stubs/: the host, not the plug-in).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's World, this stub extends neither PluginMessageRecipient nor Metadatable.
 */
public interface World {
    String getName();
    int getHighestBlockYAt(Location location);
    Location getSpawnLocation();
    boolean setSpawnLocation(int x, int y, int z);
    List<Entity> getEntities();
    Item dropItem(Location location, ItemStack item);
    Entity spawnEntity(Location loc, EntityType type);
    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
    LightningStrike strikeLightning(Location loc);
    LightningStrike strikeLightningEffect(Location loc);
    void setTime(long time);
    void setStorm(boolean hasStorm);
    void setThundering(boolean thundering);
    Spigot spigot();

    class Spigot {
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
