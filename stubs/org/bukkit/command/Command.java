// Stand-in for Bukkit 1.8 API org.bukkit.command.Command (stubs/: the host, not the plug-in).
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) { this.name = name; }

    public String getName() { return name; }
}
