// Stand-in for Bukkit 1.8 API org.bukkit.entity.LivingEntity (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, Damageable, ProjectileSource {
    Location getEyeLocation();
    @Deprecated Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
    boolean addPotionEffect(PotionEffect effect);
    void removePotionEffect(PotionEffectType type);
    boolean hasPotionEffect(PotionEffectType type);
    Collection<PotionEffect> getActivePotionEffects();
    void setCanPickupItems(boolean pickup);
    void setNoDamageTicks(int ticks);
    void setRemoveWhenFarAway(boolean remove);
}
