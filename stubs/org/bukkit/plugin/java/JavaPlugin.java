// Stand-in for Bukkit 1.8 API org.bukkit.plugin.java.JavaPlugin (stubs/: the host, not the plug-in).
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.StandinServer;

/** The plug-in main class's base. The host sets it up through init (by reflection) before onEnable. */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;

    public JavaPlugin() {}

    /** Host hook, not API: the server and the data folder (plugins/NAME/). */
    final void init(Server server, File dataFolder) {
        this.server = server; this.dataFolder = dataFolder;
    }

    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public final File getDataFolder() { return dataFolder; }
    public final Server getServer() { return server; }

    /** This plug-in's command of that name (from its plugin.yml), or null. */
    public PluginCommand getCommand(String name) { return ((StandinServer) server).command(name); }
}
