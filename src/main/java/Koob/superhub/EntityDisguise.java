package Koob.superhub;

import org.bukkit.entity.EntityType;

/**
 * The disguises, one per FunMenu.Disguises entry of the item file, each with the mob it shows.
 */
public enum EntityDisguise {
	Wolf(EntityType.WOLF), Enderman(EntityType.ENDERMAN), Zombie(EntityType.ZOMBIE), Spider(EntityType.SPIDER),
	Chicken(EntityType.CHICKEN), Skeleton(EntityType.SKELETON), Ghast(EntityType.GHAST), Creeper(EntityType.CREEPER),
	Blaze(EntityType.BLAZE), Giant(EntityType.GIANT), Horse(EntityType.HORSE), Ender_Dragon(EntityType.ENDER_DRAGON),
	Wither_Boss(EntityType.WITHER), Mooshroom(EntityType.MUSHROOM_COW), Sheep(EntityType.SHEEP),
	Iron_Golem(EntityType.IRON_GOLEM), Pig(EntityType.PIG), Bat(EntityType.BAT), Villager(EntityType.VILLAGER),
	Snowman(EntityType.SNOWMAN), Slime(EntityType.SLIME);

	final EntityType type;

	EntityDisguise(EntityType type) { this.type = type; }
}
