// Stand-in for Bukkit 1.8 API org.bukkit.potion.PotionEffect (stubs/: the host, not the plug-in).
package org.bukkit.potion;

import org.bukkit.entity.LivingEntity;

/** A potion effect: its type, duration in ticks, amplifier (0 = level I), and the ambient and particle flags. */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this(type, duration, amplifier, true); }
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) { this(type, duration, amplifier, ambient, true); }

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        if (type == null) throw new IllegalArgumentException("effect type cannot be null");
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.particles = particles;
    }

    public boolean apply(LivingEntity entity) { return entity.addPotionEffect(this); }

    public PotionEffectType getType() { return type; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean hasParticles() { return particles; }

    @Override public boolean equals(Object obj) {
        if (!(obj instanceof PotionEffect)) return false;
        PotionEffect o = (PotionEffect) obj;
        return type.equals(o.type) && duration == o.duration && amplifier == o.amplifier && ambient == o.ambient && particles == o.particles;
    }

    @Override public int hashCode() { return java.util.Objects.hash(type, duration, amplifier, ambient, particles); }

    @Override public String toString() { return type.getName() + (ambient ? ":(" : ":") + duration + "t-x" + amplifier + (ambient ? ")" : ""); }
}
