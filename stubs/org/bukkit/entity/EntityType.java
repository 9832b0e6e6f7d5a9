// Stand-in for Bukkit 1.8 API org.bukkit.entity.EntityType (stubs/: the host, not the plug-in).
package org.bukkit.entity;

/** The types the plug-in names, and those of the entities the host makes (items, projectiles, fireworks, minecarts, item frames, cows, lightning, players). */
public enum EntityType {
    DROPPED_ITEM, ARROW, FIREBALL, SMALL_FIREBALL, ITEM_FRAME, FIREWORK, MINECART, CREEPER, SKELETON, SPIDER, GIANT, ZOMBIE,
    SLIME, GHAST, ENDERMAN, BLAZE, ENDER_DRAGON, WITHER, BAT, PIG, SHEEP, COW, CHICKEN, WOLF, MUSHROOM_COW, SNOWMAN,
    IRON_GOLEM, HORSE, VILLAGER, LIGHTNING, PLAYER
}
