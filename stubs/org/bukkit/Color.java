// Stand-in for Bukkit 1.8 API org.bukkit.Color (stubs/: the host, not the plug-in).
package org.bukkit;

/** A firework colour; nothing reads a colour back, so the stand-in checks the components and keeps none. */
public final class Color {
    private Color() {}

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) throw new IllegalArgumentException("Color components must be 0-255");
        return new Color();
    }
}
