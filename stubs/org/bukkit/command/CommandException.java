// Stand-in for Bukkit 1.8 API org.bukkit.command.CommandException (stubs/: the host, not the plug-in).
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException() {}
    public CommandException(String msg) { super(msg); }
    public CommandException(String msg, Throwable cause) { super(msg, cause); }
}
