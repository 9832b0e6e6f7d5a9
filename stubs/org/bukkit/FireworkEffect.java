// Stand-in for Bukkit 1.8 API org.bukkit.FireworkEffect (stubs/: the host, not the plug-in).
package org.bukkit;

/** A firework explosion, made with builder(). Nothing reads an effect back, so the stand-in checks the parts and keeps none. */
public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private FireworkEffect() {}

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private boolean colored;

        Builder() {}

        public Builder with(Type type) throws IllegalArgumentException {
            if (type == null) throw new IllegalArgumentException("Cannot have null type");
            return this;
        }

        public Builder flicker(boolean flicker) { return this; }
        public Builder trail(boolean trail) { return this; }
        public Builder withColor(Color... colors) throws IllegalArgumentException { colored |= check(colors).length > 0; return this; }
        public Builder withFade(Color... colors) throws IllegalArgumentException { check(colors); return this; }

        private static Color[] check(Color[] colors) {
            if (colors == null) throw new IllegalArgumentException("Cannot have null colors");
            for (Color c : colors) if (c == null) throw new IllegalArgumentException("Color cannot be null");
            return colors;
        }

        public FireworkEffect build() {
            if (!colored) throw new IllegalStateException("Cannot make FireworkEffect without any color");
            return new FireworkEffect();
        }
    }
}
