// Stand-in for Bukkit 1.8 API org.bukkit.entity.EntityType (stubs/: the host, not the plug-in).
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

public enum EntityType {
    DROPPED_ITEM("Item", Item.class, 1, false), ARROW("Arrow", Arrow.class, 10), FIREBALL("Fireball", LargeFireball.class, 12),
    SMALL_FIREBALL("SmallFireball", SmallFireball.class, 13), ITEM_FRAME("ItemFrame", ItemFrame.class, 18),
    FIREWORK("FireworksRocketEntity", Firework.class, 22, false),
    MINECART("MinecartRideable", RideableMinecart.class, 42), CREEPER("Creeper", Creeper.class, 50),
    SKELETON("Skeleton", Skeleton.class, 51), SPIDER("Spider", Spider.class, 52), GIANT("Giant", Giant.class, 53),
    ZOMBIE("Zombie", Zombie.class, 54), SLIME("Slime", Slime.class, 55), GHAST("Ghast", Ghast.class, 56),
    PIG_ZOMBIE("PigZombie", PigZombie.class, 57), ENDERMAN("Enderman", Enderman.class, 58),
    CAVE_SPIDER("CaveSpider", CaveSpider.class, 59), SILVERFISH("Silverfish", Silverfish.class, 60),
    BLAZE("Blaze", Blaze.class, 61), MAGMA_CUBE("LavaSlime", MagmaCube.class, 62), ENDER_DRAGON("EnderDragon", EnderDragon.class, 63),
    WITHER("WitherBoss", Wither.class, 64), BAT("Bat", Bat.class, 65), WITCH("Witch", Witch.class, 66), PIG("Pig", Pig.class, 90),
    SHEEP("Sheep", Sheep.class, 91), COW("Cow", Cow.class, 92), CHICKEN("Chicken", Chicken.class, 93), WOLF("Wolf", Wolf.class, 95),
    MUSHROOM_COW("MushroomCow", MushroomCow.class, 96), SNOWMAN("SnowMan", Snowman.class, 97), OCELOT("Ozelot", Ocelot.class, 98),
    IRON_GOLEM("VillagerGolem", IronGolem.class, 99), HORSE("EntityHorse", Horse.class, 100), VILLAGER("Villager", Villager.class, 120),
    LIGHTNING(null, LightningStrike.class, -1, false), PLAYER(null, Player.class, -1, false);

    private static final Map<String, EntityType> NAME_MAP = new HashMap<String, EntityType>();
    static {
        for (EntityType type : values()) if (type.name != null) NAME_MAP.put(type.name.toLowerCase(), type);
    }

    private final String name;
    private final Class<? extends Entity> clazz;
    private final short typeId;
    private final boolean independent;

    EntityType(String name, Class<? extends Entity> clazz, int typeId) { this(name, clazz, typeId, true); }

    EntityType(String name, Class<? extends Entity> clazz, int typeId, boolean independent) {
        this.name = name; this.clazz = clazz; this.typeId = (short) typeId; this.independent = independent;
    }

    @Deprecated public String getName() { return name; }
    public Class<? extends Entity> getEntityClass() { return clazz; }
    @Deprecated public short getTypeId() { return typeId; }
    public boolean isSpawnable() { return independent; }
    public boolean isAlive() { return LivingEntity.class.isAssignableFrom(clazz); }

    @Deprecated public static EntityType fromName(String name) { return name == null ? null : NAME_MAP.get(name.toLowerCase()); }

    @Deprecated public static EntityType fromId(int id) {
        for (EntityType type : values()) if (type.typeId == id && id > 0) return type;
        return null;
    }
}
