/*
 * Handles the /staff command for players. With no arguments it reads the "STAFF.Roles" list from
 * the shared config into main.stafflist and prints it grouped by role. With "add <player> <role>"
 * and the shub.staff permission it appends a "ROLE: player" entry, records the lower-cased name in
 * main.staffnames and saves the config through main.plugin. Any other input shows a usage screen.
 */
package Koob.superhub;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class staff implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console and other non-player senders skip to the denial message at the end.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if (cmd.getName().equalsIgnoreCase("staff")) {
				if (args.length < 1){
					if(main.config.get("STAFF.Roles") == null){
						p.sendMessage(main.NotFound + "§7 No Staff are Listed");
						p.playSound(p.getLocation(), Sound.GLASS, 1, 0);
						return true;
					}
					p.sendMessage("§7-----------------------[ §c§lSTAFF§7 ]---------------------");
					// Replaces the in-memory list with the saved one, so this list and the add
					// branch work on the same shared list.
					main.stafflist = main.config.getStringList("STAFF.Roles");
					String s[] = main.stafflist.toArray(new String[main.stafflist.size()]);
					// Each of the seven loops scans the whole list and prints only entries
					// starting with one letter. Output is grouped Owner, HeadAdmin, Admin, Mod,
					// Staff, Vip, Donator, with a colour for each. Entries starting with any other
					// letter are never printed.
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'O') {
							p.sendMessage("§7- §4§l" + s[listloop]);
						}
					}
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'H') {
							p.sendMessage("§7- §5§l" + s[listloop]);
						}
					}
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'A') {
							p.sendMessage("§7- §6" + s[listloop]);
						}
					}
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'M') {
							p.sendMessage("§7- §3" + s[listloop]);
						}
					}
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'S') {
							p.sendMessage("§7- §b" + s[listloop]);
						}
					}
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'V') {
							p.sendMessage("§7- §9" + s[listloop]);
						}
					}
					for (int listloop = 0; listloop < main.stafflist.size(); listloop++) {
						if (s[listloop].charAt(0) == 'D') {
							p.sendMessage("§7- §a" + s[listloop]);
						}
					}
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 0);
					return true;
				} else if (args.length == 3){
					if(args[0].equalsIgnoreCase("add")){
						if (p.hasPermission("shub.staff")){
							// Role names are matched case-insensitively against the seven listed
							// roles. Any other role falls through to the usage screen.
							if (args[2].equalsIgnoreCase("mod") || args[2].equalsIgnoreCase("admin") || args[2].equalsIgnoreCase("headadmin") || args[2].equalsIgnoreCase("owner") || 
								args[2].equalsIgnoreCase("staff") || args[2].equalsIgnoreCase("vip") || args[2].equalsIgnoreCase("donator")){
								// For example, "/staff add Steve mod" builds "MOD: Steve". The
								// player name keeps its typed case, so "steve" and "Steve" count
								// as different entries.
								if(main.stafflist.contains(args[2].toUpperCase() + ": " + args[1])){
									p.sendMessage(main.Errors + "§7 That Entry is already Stored");
									p.playSound(p.getLocation(), Sound.GLASS, 1, 0);
									return true;
								}
								main.stafflist.add(args[2].toUpperCase() + ": " + args[1]);
								main.config.set("STAFF.Roles", main.stafflist);
								// Names are stored lower-cased and only once each. Nothing is
								// added when the list is null.
								if(main.staffnames != null && !main.staffnames.contains(args[1].toLowerCase())){
									main.staffnames.add(args[1].toLowerCase());
								}
								main.config.set("STAFF.Names", main.staffnames);
								main.plugin.saveConfig();
								p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
								p.sendMessage(main.Actions + "§7 You have added §a" + args[1] + "§7 as a: §a" + args[2].toUpperCase());
								return true;
							}
						}
					}
				}
				// Reached by any argument count other than zero or three, by a first word other
				// than add, by a missing permission and by an unknown role.
				p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 0);
				p.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
				p.sendMessage("§7- §a/staff§7 - List All the Staff");
				p.sendMessage("§7- §a/staff add <player> <role>§7 - Adds you with a given role");
				p.sendMessage("§7- §aAvailable Roles:§7 - Owner/HeadAdmin/Admin/Mod/Staff/Vip/Donator");
				return true;
			}
		}
		// Also reached by players when the command name is not "staff".
		sender.sendMessage("§4Sorry, you do not have permission to use that command");
		return true;
	}
}
