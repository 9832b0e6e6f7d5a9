// Stand-in for Bukkit 1.8 API org.bukkit.FireworkEffect (stubs/: the host, not the plug-in).
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A firework explosion: shape, colours, fade colours, flicker and trail. Made with builder(). */
public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final boolean flicker, trail;
    private final List<Color> colors, fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        if (colors.isEmpty()) throw new IllegalStateException("Cannot make FireworkEffect without any color");
        this.flicker = flicker; this.trail = trail; this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
    }

    public static Builder builder() { return new Builder(); }

    public boolean hasFlicker() { return flicker; }
    public boolean hasTrail() { return trail; }
    public List<Color> getColors() { return colors; }
    public List<Color> getFadeColors() { return fadeColors; }
    public Type getType() { return type; }

    @Override public boolean equals(Object obj) {
        if (!(obj instanceof FireworkEffect)) return false;
        FireworkEffect o = (FireworkEffect) obj;
        return flicker == o.flicker && trail == o.trail && type == o.type && colors.equals(o.colors) && fadeColors.equals(o.fadeColors);
    }

    @Override public int hashCode() { return java.util.Objects.hash(flicker, trail, type, colors, fadeColors); }

    @Override public String toString() {
        return "FireworkEffect:{flicker=" + flicker + ", trail=" + trail + ", colors=" + colors + ", fade-colors=" + fadeColors + ", type=" + type + "}";
    }

    public static final class Builder {
        private boolean flicker = false, trail = false;
        private final List<Color> colors = new ArrayList<Color>(), fadeColors = new ArrayList<Color>();
        private Type type = Type.BALL;

        Builder() {}

        public Builder with(Type type) throws IllegalArgumentException {
            if (type == null) throw new IllegalArgumentException("Cannot have null type");
            this.type = type;
            return this;
        }

        public Builder withFlicker() { return flicker(true); }
        public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
        public Builder withTrail() { return trail(true); }
        public Builder trail(boolean trail) { this.trail = trail; return this; }

        public Builder withColor(Color... colors) throws IllegalArgumentException { return add(this.colors, colors); }
        public Builder withFade(Color... colors) throws IllegalArgumentException { return add(this.fadeColors, colors); }

        private Builder add(List<Color> list, Color[] colors) {
            if (colors == null) throw new IllegalArgumentException("Cannot have null colors");
            for (Color c : colors) if (c == null) throw new IllegalArgumentException("Color cannot be null");
            list.addAll(Arrays.asList(colors));
            return this;
        }

        public FireworkEffect build() { return new FireworkEffect(flicker, trail, colors, fadeColors, type); }
    }
}
