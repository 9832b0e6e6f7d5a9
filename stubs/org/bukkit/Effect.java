// Stand-in for Bukkit 1.8 API org.bukkit.Effect (stubs/: the host, not the plug-in).
package org.bukkit;

import org.bukkit.material.MaterialData;

public enum Effect {
    EXTINGUISH(1004, Type.SOUND),
    FIREWORKS_SPARK("fireworksSpark"), CRIT("crit"), MAGIC_CRIT("magicCrit"), POTION_SWIRL("mobSpell"), SPELL("spell"),
    INSTANT_SPELL("instantSpell"), WITCH_MAGIC("witchMagic"), NOTE("note"), PORTAL("portal"), FLYING_GLYPH("enchantmenttable"),
    FLAME("flame"), LAVA_POP("lava"), SPLASH("splash"), PARTICLE_SMOKE("smoke"), EXPLOSION_HUGE("hugeexplosion"),
    EXPLOSION_LARGE("largeexplode"), EXPLOSION("explode"), SMALL_SMOKE("townaura"), CLOUD("cloud"), COLOURED_DUST("reddust"),
    SLIME("slime"), HEART("heart"), VILLAGER_THUNDERCLOUD("angryVillager"), HAPPY_VILLAGER("happyVillager"), LARGE_SMOKE("largesmoke"),
    ITEM_BREAK("iconcrack", Material.class), TILE_BREAK("blockcrack", MaterialData.class), TILE_DUST("blockdust", MaterialData.class);

    public enum Type { SOUND, VISUAL, PARTICLE }

    private final int id;
    private final Type type;
    private final String particleName;
    private final Class<?> data;

    Effect(int id, Type type) { this.id = id; this.type = type; this.particleName = null; this.data = null; }
    Effect(String particleName) { this(particleName, null); }

    Effect(String particleName, Class<?> data) {
        this.id = Integer.MAX_VALUE; this.type = Type.PARTICLE; this.particleName = particleName; this.data = data;
    }

    @Deprecated public int getId() { return id; }
    public String getName() { return particleName; }
    public Type getType() { return type; }
    /** The type of the data a particle takes (the block or item id of the crack particles), or null. */
    public Class<?> getData() { return data; }
}
