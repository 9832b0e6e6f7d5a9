/*
 * Kicks every online player without the shub.superkickb permission, or one named player, and
 * reports the outcome by message, broadcast and sound. Console senders with no arguments share the
 * kick-all path with permitted players. For a player, one argument is either a help request or a
 * name. Every other case ends in the refusal.
 */
package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kicker implements CommandExecutor {
	/**
	 * Number of players kicked by the latest kick-all run. It is reset to zero before each count.
	 */
	int tempc = 0;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// A non-player sender that passes any argument skips this path and falls through to the
		// refusal at the end.
		if (!(sender instanceof Player) && args.length < 1) {
			Bukkit.broadcastMessage(SHMain.actions + "§7 Kicking all players");
			tempc = 0;
			for (Player target : Bukkit.getOnlinePlayers()) {
				// Exempt players are neither kicked nor counted: with three players online and one
				// exempt, the report reads 2.
				if (!target.hasPermission("shub.superkickb")) {
					target.kickPlayer("You were Kicked by SuperHub. Have a nice day, "
							+ target.getName());
					tempc++;
				}
			}
			if (tempc == 0) {
				sender.sendMessage(SHMain.errors + "§7 No Players were Kicked");
				return true;
			}
			sender.sendMessage(SHMain.alerts + "§7" + tempc
					+ " players were Kicked");
			return true;
		}
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("superkick")
					&& player.hasPermission("shub.superkick")) {
				if (args.length == 1) {
					// A leading ? asks for help rather than naming a player.
					if (args[0].charAt(0) == '?') {
						player.playSound(player.getLocation(),
								Sound.ITEM_PICKUP, 1, 0);
						player.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
						player.sendMessage("§7- §a/superkick§7 - Kick All Players");
						player.sendMessage("§7- §a/superkick <Player>§7 - Kick A Player");
						return true;
					}
					// Names match ignoring case, and the method returns after kicking the first
					// match.
					for (Player target : Bukkit.getOnlinePlayers()) {
						if (args[0].equalsIgnoreCase(target.getName())) {
							target.kickPlayer("You were Kicked by SuperHub. Have a nice day, "
									+ target.getName());
							Bukkit.broadcastMessage(SHMain.actions + "§7 Player "
									+ target.getName() + " was kicked");
							player.playSound(player.getLocation(),
									Sound.AMBIENCE_THUNDER, 1, 0);
							return true;
						}
					}
					player.playSound(player.getLocation(), Sound.GLASS, 1, 0);
					player.sendMessage(SHMain.notFound + "§7 Player " + args[0]
							+ " not found");
					return true;
				}
				if (args.length < 1) {
					Bukkit.broadcastMessage(SHMain.actions
							+ "§7 Kicking all players");
					tempc = 0;
					for (Player target : Bukkit.getOnlinePlayers()) {
						if (!target.hasPermission("shub.superkickb")) {
							target.kickPlayer("You were Kicked by SuperHub. Have a nice day, "
									+ target.getName());
							tempc++;
						}
					}
					if (tempc == 0) {
						player.playSound(player.getLocation(),
								Sound.ENDERDRAGON_GROWL, 1, 0);
						player.sendMessage(SHMain.errors
								+ "§7 No Players were Kicked");
						return true;
					}
					player.sendMessage(SHMain.alerts + "§7" + tempc
							+ " players were Kicked");
					player.playSound(player.getLocation(),
							Sound.AMBIENCE_THUNDER, 1, 0);
					return true;
				}
				// Two or more arguments land here.
				player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1, 0);
				player.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
				player.sendMessage("§7- §a/superkick§7 - Kick All Players");
				player.sendMessage("§7- §a/superkick <Player>§7 - Kick A Player");
				return true;
			}
		}
		// Reached by players lacking shub.superkick. Returning false lets Bukkit also show the
		// command's usage text.
		sender.sendMessage("§4Sorry, you do not have permission to use that command");
		return false;
	}
}
