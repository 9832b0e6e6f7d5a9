/*
 * Fills in default settings for each world the server initialises, across several shared
 * configuration stores kept as static fields on main: the main config, a language file, a bypass
 * file, a chat file, an item file and a scoreboard file. A single Bukkit event handler does all
 * the work. It skips worlds listed under IGNOREDWORLDS and records the world name in the
 * imported-world list. It then writes every missing key under a path that starts with the world
 * name. Keys that already hold a value are never overwritten, and every touched store is saved
 * before the handler returns, the language file first and the main config last.
 */
package Koob.superhub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldInitEvent;

/**
 * Receives no events until an instance is registered with the Bukkit plugin manager; the class
 * keeps no state of its own and reads and writes only static fields of main.
 */
public class listenerclass implements Listener{

	// Writes the default per-world settings for every newly initialised world that is not ignored.
	@EventHandler(priority = EventPriority.HIGHEST)
	public void WorldInit(WorldInitEvent e){
		// The world name is the top-level key in every config file but the language file, where it
		// sits under "Broadcaster.". A name containing '.' would be split into nested sections by
		// the YAML path separator.
		World w = e.getWorld();

		// The whole body, including every save and the debug broadcast, is skipped for a world
		// named in IGNOREDWORLDS, so such a world gets no keys in any store. The match is an exact
		// equals comparison through List.contains; for a world named "lobby" the list must hold
		// the string "lobby".
		if(!main.config.getList("IGNOREDWORLDS").contains(w.getName())){

		// The contains guard keeps worldlist free of duplicates when the handler runs again for
		// the same name. IMPORTEDWORLDS is rewritten only when a name was really added, and it
		// reaches disk with the main config save at the end.
		if(!main.worldlist.contains(w.getName())){
			main.worldlist.add(w.getName());
			main.config.set("IMPORTEDWORLDS", main.worldlist);
		}
		
		// Language defaults sit under Broadcaster.<world>. Each is written only when get returns
		// null, so a value of 0 set by an administrator counts as present and is kept. Enabled and
		// BigMessages start at 1, and MsgCounter starts at 0.
		if(main.languageconfig.get("Broadcaster." + w.getName() + ".Enabled") == null){
			main.languageconfig.set("Broadcaster." + w.getName() + ".Enabled", 1);
			
		}
		if(main.languageconfig.get("Broadcaster." + w.getName() + ".BigMessages") == null){
			main.languageconfig.set("Broadcaster." + w.getName() + ".BigMessages", 1);
		
		}
		if(main.languageconfig.get("Broadcaster." + w.getName() + ".MsgCounter") == null){
			main.languageconfig.set("Broadcaster." + w.getName() + ".MsgCounter", 0);
		
		}
		// The two default broadcast lines embed the world name when they are first written. For a
		// world "lobby", the first entry becomes "&b&l[Hub] &7Automated Broadcast 1 in world
		// lobby", with the & colour codes stored as typed.
		if(main.languageconfig.get("Broadcaster." + w.getName() + ".Messages") == null){
			List<String> msg = new ArrayList<String>();
			msg.add("&b&l[Hub] &7Automated Broadcast 1 in world " + w.getName());
			msg.add("&a&l[Hub] &7Automated Broadcast 2 in world " + w.getName());
			main.languageconfig.set("Broadcaster." + w.getName() + ".Messages", msg);
		}
		
		// The language file is saved here, on its own, before any of the other stores are touched;
		// the rest are written together at the end of the method.
		main.languageconfig.saveConfig();
		
		// Every list below is created empty on each call, so its contains check always passes and
		// the list ends holding exactly the values added. Each of the six deny lists holds the
		// single Integer 7.
		List<Integer> nbreak = new ArrayList<Integer>();
		if (!nbreak.contains(Integer.valueOf(7))) {
			nbreak.add(7);
		}
		List<Integer> nbuild = new ArrayList<Integer>();
		if (!nbuild.contains(Integer.valueOf(7))) {
			nbuild.add(7);
		}
		List<Integer> npickup = new ArrayList<Integer>();
		if (!npickup.contains(Integer.valueOf(7))) {
			npickup.add(7);
		}
		List<Integer> ndrop = new ArrayList<Integer>();
		if (!ndrop.contains(Integer.valueOf(7))) {
			ndrop.add(7);
		}
		List<Integer> ninvmove = new ArrayList<Integer>();
		if (!ninvmove.contains(Integer.valueOf(7))) {
			ninvmove.add(7);
		}
		List<Integer> nit = new ArrayList<Integer>();
		if (!nit.contains(Integer.valueOf(7))) {
			nit.add(7);
		}
		// ni gathers three values in order, giving [54, 64, 69], and is stored under
		// NoInteractBlockIds.
		List<Integer> ni = new ArrayList<Integer>();
		if (!ni.contains(Integer.valueOf(54))) {
			ni.add(54);
		}
		if (!ni.contains(Integer.valueOf(64))) {
			ni.add(64);
		}
		if (!ni.contains(Integer.valueOf(69))) {
			ni.add(69);
		}
		// Deny lists go under <world>.Ids.AlwaysDeny<Action> in the bypass file, with a separate
		// list object for each key. For world "lobby" the first path is
		// "lobby.Ids.AlwaysDenyBreak". Only absent keys receive a default.
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysDenyBreak") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysDenyBreak", nbreak);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysDenyBuild") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysDenyBuild", nbuild);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysDenyPickup") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysDenyPickup", npickup);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysDenyDrop") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysDenyDrop", ndrop);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysDenyInvMove") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysDenyInvMove", ninvmove);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysDenyInteract") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysDenyInteract", nit);
		}
		// Unlike the lists above, NoInteractBlockIds sits directly under the world name rather
		// than under Ids, so code reading it must use the path "<world>.NoInteractBlockIds".
		if (main.bypassconfig.get(w.getName() + ".NoInteractBlockIds") == null) {
			main.bypassconfig.set(w.getName() + ".NoInteractBlockIds", ni);
		}
		// The allow lists mirror the deny lists: five of them hold the single value 7, while the
		// interact allow list ai holds 25 instead.
		List<Integer> abreak = new ArrayList<Integer>();
		if (!abreak.contains(Integer.valueOf(7))) {
			abreak.add(7);
		}
		List<Integer> abuild = new ArrayList<Integer>();
		if (!abuild.contains(Integer.valueOf(7))) {
			abuild.add(7);
		}
		List<Integer> apickup = new ArrayList<Integer>();
		if (!apickup.contains(Integer.valueOf(7))) {
			apickup.add(7);
		}
		List<Integer> adrop = new ArrayList<Integer>();
		if (!adrop.contains(Integer.valueOf(7))) {
			adrop.add(7);
		}
		List<Integer> ainvmove = new ArrayList<Integer>();
		if (!ainvmove.contains(Integer.valueOf(7))) {
			ainvmove.add(7);
		}
		List<Integer> ai = new ArrayList<Integer>();
		if (!ai.contains(Integer.valueOf(25))) {
			ai.add(25);
		}
		// Allow lists use the same <world>.Ids prefix as the deny lists, with AlwaysAllow in place
		// of AlwaysDeny; no allow counterpart of NoInteractBlockIds is written.
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysAllowBreak") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysAllowBreak", abreak);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysAllowBuild") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysAllowBuild", abuild);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysAllowPickup") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysAllowPickup", apickup);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysAllowDrop") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysAllowDrop", adrop);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysAllowInvMove") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysAllowInvMove", ainvmove);
		}
		if (main.bypassconfig.get(w.getName() + ".Ids" + ".AlwaysAllowInteract") == null) {
			main.bypassconfig.set(w.getName() + ".Ids" + ".AlwaysAllowInteract", ai);
		}
		// From here the main config gets keys directly under the world name. Flags are written as
		// Integer values such as 0 or 1 rather than as Boolean.
		if (main.config.get(w.getName() + ".Explosions") == null) {
			main.config.set(w.getName() + ".Explosions", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".MessageOnWorldEnter") == null) {
			main.config.set(w.getName() + ".MessageOnWorldEnter", Integer.valueOf(1));
		}
		// The enter message embeds the world name once, when the key is first written; for world
		// "lobby" it becomes "&bWorld Enter Message -world: &elobby".
		if (main.config.get(w.getName() + ".WorldEnterMessage") == null) {
			main.config.set(w.getName() + ".WorldEnterMessage", "&bWorld Enter Message -world: &e" + w.getName());
		}
		if (main.config.get(w.getName() + ".TpOnSuffocate") == null) {
			main.config.set(w.getName() + ".TpOnSuffocate", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".ChangeGamemodeOnWorldEnter") == null) {
			main.config.set(w.getName() + ".ChangeGamemodeOnWorldEnter", Integer.valueOf(1));
		}
		// DefaultGamemode starts at Integer 0, while ChangeGamemodeOnWorldEnter above starts at 1.
		if (main.config.get(w.getName() + ".DefaultGamemode") == null) {
			main.config.set(w.getName() + ".DefaultGamemode", Integer.valueOf(0));
		}
		// ClearDropsOnDeath starts at 0 and ShowDeathMessage at 1.
		if (main.config.get(w.getName() + ".ClearDropsOnDeath") == null) {
			main.config.set(w.getName() + ".ClearDropsOnDeath", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".ShowDeathMessage") == null) {
			main.config.set(w.getName() + ".ShowDeathMessage", Integer.valueOf(1));
		}
		// PreventFreeze, PreventMelt, PreventBurn, PreventSpread and PreventIgnite all default to
		// 0.
		if (main.config.get(w.getName() + ".PreventFreeze") == null) {
			main.config.set(w.getName() + ".PreventFreeze", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".PreventMelt") == null) {
			main.config.set(w.getName() + ".PreventMelt", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".PreventBurn") == null) {
			main.config.set(w.getName() + ".PreventBurn", Integer.valueOf(0));

		}
		if (main.config.get(w.getName() + ".PreventSpread") == null) {
			main.config.set(w.getName() + ".PreventSpread", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".PreventIgnite") == null) {
			main.config.set(w.getName() + ".PreventIgnite", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".ItemDrop") == null) {
			main.config.set(w.getName() + ".ItemDrop", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".DoubleJump") == null) {
			main.config.set(w.getName() + ".DoubleJump", Integer.valueOf(1));
		}
		// Unlike the neighbouring keys, both force values are written as Double, 1.6 for
		// DoubleJumpForce and 2.0 for JumpPadForce, so they keep a decimal form in the file.
		if (main.config.get(w.getName() + ".DoubleJumpForce") == null) {
			main.config.set(w.getName() + ".DoubleJumpForce", Double.valueOf(1.6D));
		}
		if (main.config.get(w.getName() + ".JumpPad") == null) {
			main.config.set(w.getName() + ".JumpPad", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".JumpPadForce") == null) {
			main.config.set(w.getName() + ".JumpPadForce", Double.valueOf(2.0D));
		}
		// The gameplay flags from Break to CommandUsage start at 1, except ClearInv and
		// GamemodeLock, which start at 0, and SpeedAmount, which starts at 2.
		if (main.config.get(w.getName() + ".Break") == null) {
			main.config.set(w.getName() + ".Break", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Build") == null) {
			main.config.set(w.getName() + ".Build", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Damage") == null) {
			main.config.set(w.getName() + ".Damage", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Movement") == null) {
			main.config.set(w.getName() + ".Movement", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Pickup") == null) {
			main.config.set(w.getName() + ".Pickup", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Interact") == null) {
			main.config.set(w.getName() + ".Interact", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Pvp") == null) {
			main.config.set(w.getName() + ".Pvp", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Bucket") == null) {
			main.config.set(w.getName() + ".Bucket", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".Hunger") == null) {
			main.config.set(w.getName() + ".Hunger", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".MoveInv") == null) {
			main.config.set(w.getName() + ".MoveInv", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".SpeedBoost") == null) {
			main.config.set(w.getName() + ".SpeedBoost", Integer.valueOf(1));
		}
		// SpeedAmount, like JumpAmount further down, is a level rather than an on/off flag and
		// starts at Integer 2, paired with its SpeedBoost flag at 1.
		if (main.config.get(w.getName() + ".SpeedAmount") == null) {
			main.config.set(w.getName() + ".SpeedAmount", Integer.valueOf(2));
		}
		if (main.config.get(w.getName() + ".AllowMobs") == null) {
			main.config.set(w.getName() + ".AllowMobs", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".AllowAnimals") == null) {
			main.config.set(w.getName() + ".AllowAnimals", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".ClearInv") == null) {
			main.config.set(w.getName() + ".ClearInv", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".GamemodeLock") == null) {
			main.config.set(w.getName() + ".GamemodeLock", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".CommandUsage") == null) {
			main.config.set(w.getName() + ".CommandUsage", Integer.valueOf(1));
		}
		
		if (main.config.get(w.getName() + ".WeatherChange") == null) {
			main.config.set(w.getName() + ".WeatherChange", Integer.valueOf(1));
		}
		// WeatherChange starts at 1, while WeatherState and the following TimeChange start at 0.
		if (main.config.get(w.getName() + ".WeatherState") == null) {
			main.config.set(w.getName() + ".WeatherState", Integer.valueOf(0));
		}
		if (main.config.get(w.getName() + ".TimeChange") == null) {
			main.config.set(w.getName() + ".TimeChange", Integer.valueOf(0));
		}
		
		// Respawning and VoidRespawn both start at 1.
		if (main.config.get(w.getName() + ".Respawning") == null) {
			main.config.set(w.getName() + ".Respawning", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".VoidRespawn") == null) {
			main.config.set(w.getName() + ".VoidRespawn", Integer.valueOf(1));
		}
		// Join is one of the few main-config keys whose default is 2 rather than 0 or 1.
		if (main.config.get(w.getName() + ".Join") == null) {
			main.config.set(w.getName() + ".Join", Integer.valueOf(2));
		}

		if (main.config.get(w.getName() + ".JumpBoost") == null) {
			main.config.set(w.getName() + ".JumpBoost", Integer.valueOf(1));
		}
		if (main.config.get(w.getName() + ".JumpAmount") == null) {
			main.config.set(w.getName() + ".JumpAmount", Integer.valueOf(2));
		}
		
		// CustomChat is the only chat-file key written at this point; the other chat defaults
		// follow the scoreboard block. The plain int 1 is autoboxed to Integer, the same type the
		// explicit valueOf calls produce.
		if(main.chatconfig.get(w.getName() + ".CustomChat") == null){
			main.chatconfig.set(w.getName() + ".CustomChat", 1);
		}
		
		// Eight item entries each get an Enabled flag of 1 under <world>.<Item>.Enabled in the
		// item file: CustomMenu, FunMenu, BowPopper, PlayerHider, Kicker, Brawler, InfoBook and
		// Stacker.
		if (main.itemconfig.get(w.getName() + ".CustomMenu.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".CustomMenu.Enabled", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".FunMenu.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".FunMenu.Enabled", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".BowPopper.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".BowPopper.Enabled", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".PlayerHider.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".PlayerHider.Enabled", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".Kicker.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".Kicker.Enabled", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".Brawler.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".Brawler.Enabled", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".InfoBook.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Enabled", Integer.valueOf(1));
		}
		
		// Stacker receives only its Enabled flag; it gets none of the Drop, Pickup, InvMove or
		// GiveOnRespawn keys that the other seven items get below.
		if (main.itemconfig.get(w.getName() + ".Stacker.Enabled") == null) {
			main.itemconfig.set(w.getName() + ".Stacker.Enabled", Integer.valueOf(1));
		}

		if (main.itemconfig.get(w.getName() + ".InfoBook.Title") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Title", 
					"&a&lServer Info");
		}
		if (main.itemconfig.get(w.getName() + ".InfoBook.Author") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Author", "&4HubAdmin");
		}
		// Pages is 1 and only Page1 is written, so the stored page count matches the single page
		// text present.
		if (main.itemconfig.get(w.getName() + ".InfoBook.Pages") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Pages", 1);
		}
		// The %player% and %world% tokens are stored literally; nothing in this method replaces
		// them.
		if (main.itemconfig.get(w.getName() + ".InfoBook.Page1") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Page1", 
					"&9Hello %player%, and welcome to the world, &6%world%");
		}
		if (main.itemconfig.get(w.getName() + ".InfoBook.Lore") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Lore", "&bREADME");
		}

		// Each of the seven items other than Stacker gets the same four keys under <world>.<Item>:
		// Drop, Pickup and InvMove at 0, and GiveOnRespawn at 1.
		if (main.itemconfig.get(w.getName() + ".CustomMenu.Drop") == null) {
			main.itemconfig.set(w.getName() + ".CustomMenu.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".CustomMenu.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".CustomMenu.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".CustomMenu.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".CustomMenu.InvMove", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".CustomMenu.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".CustomMenu.GiveOnRespawn", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".FunMenu.Drop") == null) {
			main.itemconfig.set(w.getName() + ".FunMenu.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".FunMenu.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".FunMenu.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".FunMenu.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".FunMenu.InvMove", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".FunMenu.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".FunMenu.GiveOnRespawn", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".BowPopper.Drop") == null) {
			main.itemconfig.set(w.getName() + ".BowPopper.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".BowPopper.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".BowPopper.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".BowPopper.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".BowPopper.InvMove", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".BowPopper.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".BowPopper.GiveOnRespawn", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".PlayerHider.Drop") == null) {
			main.itemconfig.set(w.getName() + ".PlayerHider.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".PlayerHider.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".PlayerHider.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".PlayerHider.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".PlayerHider.InvMove", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".PlayerHider.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".PlayerHider.GiveOnRespawn", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".Kicker.Drop") == null) {
			main.itemconfig.set(w.getName() + ".Kicker.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".Kicker.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".Kicker.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".Kicker.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".Kicker.InvMove", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".Kicker.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".Kicker.GiveOnRespawn", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".Brawler.Drop") == null) {
			main.itemconfig.set(w.getName() + ".Brawler.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".Brawler.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".Brawler.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".Brawler.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".Brawler.InvMove", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".Brawler.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".Brawler.GiveOnRespawn", Integer.valueOf(1));
		}
		if (main.itemconfig.get(w.getName() + ".InfoBook.Drop") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Drop", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".InfoBook.Pickup") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.Pickup", Integer.valueOf(0));
		}
		if (main.itemconfig.get(w.getName() + ".InfoBook.InvMove") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.InvMove", Integer.valueOf(0));
		}
		
		if (main.itemconfig.get(w.getName() + ".InfoBook.GiveOnRespawn") == null) {
			main.itemconfig.set(w.getName() + ".InfoBook.GiveOnRespawn", Integer.valueOf(1));
		}
		
		// Scoreboard defaults go under <world>.SCOREBOARD in the score file. Most display lines
		// come as a pair: a flag such as TPS at 1 and a matching label such as TPSName holding an
		// &-coded string.
		if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.Enabled") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.Enabled", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerNameIsTitle") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerNameIsTitle", 0);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.Title") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.Title", "SuperHub");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.AnimationStyle") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.AnimationStyle", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.BackgroundColor") == null) {
            // These colour defaults use the section sign directly, while most other strings in this
            // method use & codes.
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.BackgroundColor", "§f");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.MainColor") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.MainColor", "§e");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.FlashColor") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.FlashColor", "§6");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.StationaryTitleColor") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.StationaryTitleColor", "§a§l");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.TPSName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.TPSName", "&4Tps:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.TPS") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.TPS", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerHealthName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerHealthName", "&bHealth:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerHealth") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerHealth", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerHungerName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerHungerName", "&bHunger:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerHunger") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerHunger", 1);
        }
        // ShowPlayerPosition is a single flag with three labels, PosXName, PosYName and PosZName.
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.ShowPlayerPosition") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.ShowPlayerPosition", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PosXName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PosXName", "&aPosX:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PosYName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PosYName", "&aPosY:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PosZName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PosZName", "&aPosZ:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.BrawlKills") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.BrawlKills", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.BrawlKillsName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.BrawlKillsName", "&6BrawlerKills:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.Kicks") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.Kicks", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.KicksName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.KicksName", "&6PlayerKicks:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerXp") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerXp", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerXpName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerXpName", "&bXp:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerLevel") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerLevel", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerLevelName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerLevelName", "&bLevel:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerWorldCount") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerWorldCount", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerWorldCountName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerWorldCountName", "&bWorldPlayers:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerOnlineCount") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerOnlineCount", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.PlayerOnlineCountName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.PlayerOnlineCountName", "&bOnline:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.StaffCount") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.StaffCount", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.StaffCountName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.StaffCountName", "&5Staff:");
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.ShowWorld") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.ShowWorld", 1);
        }
        // The world label embeds the world name after the codes &4&l; world "lobby" gives
        // "&4&llobby".
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.ShowWorldName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.ShowWorldName", "&4&l" + w.getName());
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.StationaryMessage") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.StationaryMessage", 1);
        }
        if (main.scoreconfig.get(w.getName()+ ".SCOREBOARD.StationaryMessageName") == null) {
            main.scoreconfig.set(w.getName()+ ".SCOREBOARD.StationaryMessageName", "&9/superhub");
        }

        
        // The key name contains the literal characters < and >, and MessageSeparater is spelled as
        // shown; code reading these values must use these exact strings.
        if (main.chatconfig.get(w.getName()+ ".Remove<ChatBrackets>") == null) {
            main.chatconfig.set(w.getName()+ ".Remove<ChatBrackets>", 1);
        }
        if (main.chatconfig.get(w.getName()+ ".MessageSeparater") == null) {
            // The separator uses the section sign directly, like the scoreboard colours, followed
            // by a space and ».
            main.chatconfig.set(w.getName()+ ".MessageSeparater", "§6 »");
        }
        if (main.chatconfig.get(w.getName()+ ".WorldPrefixTag") == null) {
            main.chatconfig.set(w.getName()+ ".WorldPrefixTag", 1);
        }
        // For world "lobby" the default prefix becomes "&8[&alobby&8]".
        if (main.chatconfig.get(w.getName()+ ".WorldPrefix") == null) {
            main.chatconfig.set(w.getName()+ ".WorldPrefix", "&8[&a" + w.getName() + "&8]");
        }
        if (main.chatconfig.get(w.getName()+ ".PlayerPrefix") == null) {
            main.chatconfig.set(w.getName()+ ".PlayerPrefix", 1);
        }
        // The null check is on the PlayerPrefixes section, but the value is written one level down
        // at PlayerPrefixes.HubAdmin. Once any entry exists, the section is non-null and the
        // HubAdmin default is not added again. For world "lobby" the written path is
        // "lobby.PlayerPrefixes.HubAdmin".
        if (main.chatconfig.get(w.getName()+ ".PlayerPrefixes") == null) {
            main.chatconfig.set(w.getName()+ ".PlayerPrefixes" + ".HubAdmin", "&8[&4&lSuperHub Creator&8]");
        }
        
        // Both command lists start empty on every call, giving allowedcommands ["/help", "/staff",
        // "/hub"] and AlwaysBlockedCommands ["/gamemode", "/give", "/op"]; the entries keep their
        // leading slash.
        List<String> allowedcommands = new ArrayList<String>();
        List<String> AlwaysBlockedCommands = new ArrayList<String>();
        if (!allowedcommands.contains("/help")) {
            allowedcommands.add("/help");
        }
        if (!allowedcommands.contains("/staff")) {
            allowedcommands.add("/staff");
        }
        if (!allowedcommands.contains("/hub")) {
            allowedcommands.add("/hub");
        }
        if (!AlwaysBlockedCommands.contains("/gamemode")) {
            AlwaysBlockedCommands.add("/gamemode");
        }
        if (!AlwaysBlockedCommands.contains("/give")) {
            AlwaysBlockedCommands.add("/give");
        }
        if (!AlwaysBlockedCommands.contains("/op")) {
            AlwaysBlockedCommands.add("/op");
        }
        // The command lists go into the main config, not the chat or bypass file, under
        // <world>.AlwaysAllowedCommands and <world>.AlwaysBlockedCommands.
        if (main.config.get(w.getName() + ".AlwaysAllowedCommands") == null) {
            main.config.set(w.getName() + ".AlwaysAllowedCommands", allowedcommands);
        }
        if (main.config.get(w.getName() + ".AlwaysBlockedCommands") == null) {
            main.config.set(w.getName() + ".AlwaysBlockedCommands", AlwaysBlockedCommands);
        }

        // Every store touched after the language file is saved here, with main.config written last
        // so the IMPORTEDWORLDS change from the start of the method is included. These saves run
        // on every init of a non-ignored world, even when no key was missing.
        main.itemconfig.saveConfig();
		main.scoreconfig.saveConfig();
		main.chatconfig.saveConfig();
        main.scoreconfig.saveConfig();
        main.bypassconfig.saveConfig();
        main.config.saveConfig();
		// When main.debug is set, the notice is sent server-wide through Bukkit.broadcastMessage,
		// prefixed with main.Errors; ignored worlds never reach this point.
		if(main.debug){
			Bukkit.broadcastMessage(main.Errors +"§7 World init: " +  e.getWorld().getName());
		}
		}
	}
}
