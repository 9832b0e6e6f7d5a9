// Stand-in for Bukkit 1.8 API org.bukkit.event.entity.CreatureSpawnEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntitySpawnEvent {
    public enum SpawnReason { NATURAL, CUSTOM }

    public CreatureSpawnEvent(LivingEntity spawnee, SpawnReason spawnReason) { super(spawnee); }

    @Override public LivingEntity getEntity() { return (LivingEntity) entity; }
}
