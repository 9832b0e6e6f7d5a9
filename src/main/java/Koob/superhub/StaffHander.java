/*
 * Handles the staff command for players. With no arguments it prints the stored staff list grouped
 * by role. With "add" or "remove" plus a name and a role it edits the role list and the name list
 * held in SHMain's shared config. Any other input shows a help menu. Role entries are stored as
 * strings of the form "ROLE: name", and after each successful change both lists are written back
 * to the config and saved.
 */
package Koob.superhub;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffHander implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (cmd.getName().equalsIgnoreCase("staff")) {
				
				if (args.length < 1) {
					// A missing "Staff.Roles" key means nothing has been stored yet, so the player
					// gets the not-found notice instead of an empty header.
					if(SHMain.cfg.get("Staff.Roles") == null){
						player.sendMessage(SHMain.notFound + "§7 No Staff are Listed");
						player.playSound(player.getLocation(), Sound.GLASS, 1, 0);
						return true;
					}
					
					player.sendMessage("§7-----------------------[ §c§lSTAFF§7 ]---------------------");
					
					// Every listing reloads the shared list from the config, and later add and
					// remove calls edit this loaded list in place.
					SHMain.staffroles = SHMain.cfg.getStringList("Staff.Roles");
					String[] staffArray = SHMain.staffroles.toArray(new String[SHMain.staffroles.size()]);

					// Seven passes, one per leading letter, print the entries grouped in the order
					// O, H, A, M, S, V, D, each group with its own colour. Because stored entries
					// begin with the uppercased role, "OWNER: Steve" prints in the first pass and
					// "HEADADMIN: Alex" in the second. An entry starting with any other letter is
					// never printed.
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'O' ){
							player.sendMessage("§7- §4§l" 
						+ staffArray[listloop]);
						}
					}
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'H' ){
							player.sendMessage("§7- §5§l" + staffArray[listloop]);
						}
					}
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'A' ){
							player.sendMessage("§7- §6" + staffArray[listloop]);
						}
					}
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'M' ){
							player.sendMessage("§7- §3" + staffArray[listloop]);
						}
					}
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'S' ){
							player.sendMessage("§7- §b" + staffArray[listloop]);
						}
					}
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'V' ){
							player.sendMessage("§7- §9" + staffArray[listloop]);
						}
					}
					for(int listloop = 0; listloop < SHMain.staffroles.size(); listloop++){
						if(staffArray[listloop].charAt(0) == 'D' ){
							player.sendMessage("§7- §a" + staffArray[listloop]);
						}
					}
					
					player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 0);
					return true;

				} else {

					// add
					if (args.length == 3) {
						// All three conditions must hold: "add" as the first word, the permission
						// node read from permcfg under "Add/RemoveStaff", and one of the seven
						// role names in any case. If any fails, control falls through to the
						// remove check.
						if(args[0].equalsIgnoreCase("add")
							&& player.hasPermission(SHMain.permcfg.getString("Add/RemoveStaff"))
							&& (args[2].equalsIgnoreCase("mod")
							|| args[2].equalsIgnoreCase("admin")
							|| args[2].equalsIgnoreCase("headadmin")
							|| args[2].equalsIgnoreCase("owner")
							|| args[2].equalsIgnoreCase("staff")
							|| args[2].equalsIgnoreCase("vip")
							|| args[2].equalsIgnoreCase("donator"))){
					
						// The key uppercases the role but keeps the name as typed, so "add Steve
						// mod" gives "MOD: Steve", while "steve" and "Steve" make separate
						// entries. An exact duplicate is rejected.
						if(SHMain.staffroles.contains(args[2].toUpperCase() 
							+ ": " + args[1])){
							player.sendMessage(SHMain.errors + "§7 That Entry is already Stored");
							player.playSound(player.getLocation(), Sound.GLASS, 1, 0);
							return true;
						}
						
						SHMain.staffroles.add(args[2].toUpperCase() + ": " + args[1]);
						SHMain.cfg.set("Staff.Roles", SHMain.staffroles);
						
						// A name joins staffnames only once, even when it holds several roles.
						// Nothing is added while that list is null.
						if(SHMain.staffnames != null && !SHMain.staffnames.contains(args[1])){
							SHMain.staffnames.add(args[1]);
						}
						
						SHMain.cfg.set("Staff.Names", SHMain.staffnames);
						SHMain.cfg.saveConfig();
						
						//Add Feedback
						player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
						player.sendMessage(SHMain.actions + "§7 You have added "
						+ "§a" + args[1] + "§7 as a: " + "§a" + args[2].toUpperCase());
						
						return true;
					
					}
						// remove
						if(args[0].equalsIgnoreCase("remove")
								&& player.hasPermission(SHMain.permcfg.getString("Add/RemoveStaff"))
								&& (args[2].equalsIgnoreCase("mod")
								|| args[2].equalsIgnoreCase("admin")
								|| args[2].equalsIgnoreCase("headadmin")
								|| args[2].equalsIgnoreCase("owner")
								|| args[2].equalsIgnoreCase("staff")
								|| args[2].equalsIgnoreCase("vip")
								|| args[2].equalsIgnoreCase("donator"))){
							// Removal builds the same "ROLE: name" key, so the name must match the
							// stored case exactly.
							if(SHMain.staffroles.contains(args[2].toUpperCase() 
									+ ": " + args[1])){
									SHMain.staffroles.remove(args[2].toUpperCase() 
											+ ": " + args[1]);
									SHMain.cfg.set("Staff.Roles", SHMain.staffroles);
									
									//Remove Staff Name once the player has no role left
									if(!SHMain.staffroles.contains("MOD: " + args[1])
									&&  !SHMain.staffroles.contains("ADMIN: " + args[1])
									&&  !SHMain.staffroles.contains("HEADADMIN: " + args[1])
									&&  !SHMain.staffroles.contains("OWNER: " + args[1])
									&&  !SHMain.staffroles.contains("STAFF: " + args[1])
									&&  !SHMain.staffroles.contains("VIP: " + args[1])
									&&  !SHMain.staffroles.contains("DONATOR: " + args[1])){
										// The name is dropped only when none of the seven role
										// keys remain for it. After removing "MOD: Steve", Steve
										// stays listed while "ADMIN: Steve" still exists.
										SHMain.staffnames.remove(args[1]);
									}
									SHMain.cfg.set("Staff.Names", SHMain.staffnames);
									
									SHMain.cfg.saveConfig();
									
									//Remove Feedback
									player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
									player.sendMessage(SHMain.actions + "§7 You have removed "
									+ "§a" + args[1] + "§7 from a: " + "§a" + args[2].toUpperCase());
									
									return true;
									
									}
								// Reached when the remove conditions hold but no matching entry is
								// stored.
								player.sendMessage(SHMain.errors + "§7 Cannot find that entry");
								player.playSound(player.getLocation(), Sound.GLASS, 1, 0);
								return true;

						}

					}

					// Help Menu
					player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 1, 0);
					// Shown when there are not exactly three arguments, or when neither the add
					// nor the remove conditions (word, permission, known role) are met.
					player.sendMessage("§9--------------------[ §6§lSuperhub§9 ]---------------------");
					player.sendMessage("§7- §a/staff§7 - List All the Staff");
					player.sendMessage("§7- §a/staff add <player> <role>§7 - Adds player with a given role");
					player.sendMessage("§7- §a/staff remove <player> <role>§7 - Removes player with a given role");
					player.sendMessage("§7- §aRoles:§7 - Owner/HeadAdmin/Admin/Mod/Staff/Vip/Donator");
					return true;

				}

			}

		}

		// Reached by non-player senders and by commands not named "staff". Returning true keeps
		// Bukkit from also printing the command's usage text.
		sender.sendMessage("§4Sorry, you do not have permission to use that command");
		return true;
	}

}
