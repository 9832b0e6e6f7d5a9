// Stand-in for Bukkit 1.8 API org.bukkit.command.PluginCommand (stubs/: the host, not the plug-in).
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A plugin.yml command: its executor, or the owning plug-in when none was set. The host runs it (getExecutor). */
public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    /** protected in the real API; public here so the stand-in host can make commands from plugin.yml. */
    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor == null ? owningPlugin : executor; }
    public CommandExecutor getExecutor() { return executor; }
}
