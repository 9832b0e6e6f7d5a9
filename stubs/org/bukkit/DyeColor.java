// Stand-in for Bukkit 1.8 API org.bukkit.DyeColor (stubs/: the host, not the plug-in).
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    @Deprecated public byte getWoolData() { return (byte) ordinal(); }
    @Deprecated public byte getDyeData() { return (byte) (15 - ordinal()); }
}
