// Stand-in for Bukkit 1.8 API org.bukkit.entity.Tameable (stubs/: the host, not the plug-in).
package org.bukkit.entity;

public interface Tameable {
    boolean isTamed();
    void setTamed(boolean tame);
    AnimalTamer getOwner();
    void setOwner(AnimalTamer tamer);
}
