/*
 * Seeds default per-world settings for one world at a time into several configuration stores held
 * as static fields of SHMain. populate first records the world's name in a static list and in the
 * FOUNDWORLDS entry. Unless the name appears under IGNOREDWORLDS, it then adds the name to
 * SHMain.worlds and fills the broadcaster, bypass, pet, main, item, scoreboard and chat stores.
 * Each default is written only when a lookup of its key comes back null, so a second run for the
 * same world keeps existing values and refills only keys that are gone. Each store is saved once
 * its writes are done, and the SHMain stores must be assigned before the first call.
 */
package Koob.superhub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;

public class SuperWorldHandler {
	
	/**
	 * Names of worlds passed to populate since the class was loaded, without duplicates.
	 * FOUNDWORLDS is set to this whole list on every call, so the saved entry follows what this
	 * list holds at that moment.
	 */
	static List<String> found = new ArrayList<String>();
	/**
	 * Uses only the world's name, so two World objects with the same name share one set of keys.
	 * Every SHMain store used below is dereferenced without a null check. It therefore needs
	 * SHMain.cfg, langcfg, bypcfg, petcfg, itemcfg, sbcfg, chatcfg and worlds to be assigned
	 * before the call.
	 */
	static void populate(World w){
		// The contains check keeps found free of duplicates when populate runs more than once for
		// the same world.
		if(!found.contains(w.getName())){
			found.add(w.getName());
		}
		
		// Set and saved before the ignore check, so a world listed under IGNOREDWORLDS is still
		// recorded as found.
		SHMain.cfg.set("FOUNDWORLDS", found, "Worlds Found by SuperHub");
		SHMain.cfg.saveConfig();
		
		// Everything below runs only for worlds not named in IGNOREDWORLDS. An ignored world gets
		// no per-world keys, and keys already saved for it are left as they are.
		if(!SHMain.cfg.getList("IGNOREDWORLDS").contains(w.getName())){
			// Both lists get fixed entries further down and are stored only if the world has no
			// command lists yet.
			List<String> allowedcommands = new ArrayList<String>();
			List<String> AlwaysBlockedCommands = new ArrayList<String>();

            // The guard adds the name to the shared static list only once, and only then rewrites
            // and saves IMPORTEDWORLDS from that list.
            if (!SHMain.worlds.contains(w.getName())) {
                SHMain.worlds.add(w.getName());
                SHMain.cfg.set("IMPORTEDWORLDS", SHMain.worlds, "Worlds Used by SuperHub");
                SHMain.cfg.saveConfig();
            }

			// Broadcaster settings are keyed as Broadcaster.<world>.<setting>, while every other
			// store below puts the world name first. Enabled and BigMessages start at 1 and
			// MsgCounter at 0.
			if (SHMain.langcfg.get("Broadcaster." + w.getName() + ".Enabled") == null) {
				SHMain.langcfg.set("Broadcaster." + w.getName() + ".Enabled", 1);
            }
				if (SHMain.langcfg.get("Broadcaster." + w.getName() + ".BigMessages") == null) {
					SHMain.langcfg.set("Broadcaster." + w.getName() + ".BigMessages", 1);
                }
				if (SHMain.langcfg.get("Broadcaster." + w.getName() + ".MsgCounter") == null) {
					SHMain.langcfg.set("Broadcaster." + w.getName() + ".MsgCounter", 0);
                }
				// The default message list embeds the world name: for a world named lobby, the
				// second entry ends in "in world lobby". The &-codes are stored as written and
				// nothing here translates them.
				if (SHMain.langcfg.get("Broadcaster." + w .getName() + ".Messages") == null) {
					List<String> msg = new ArrayList<String>();
					msg.add("&b&l[Hub] &7Automated Broadcast 1 in world " + w.getName());
					msg.add("&a&l[Hub] &7Automated Broadcast 2 in world " + w.getName());
					SHMain.langcfg.set("Broadcaster." + w .getName() + ".Messages", msg);
            }
				// The language store is saved here, before any bypass defaults are built.
				SHMain.langcfg.saveConfig();
				
				
			// Each deny list is created just above its check, so the check always finds it empty
			// and the list ends up holding the single entry "7:0". A separate list instance is
			// built for each key.
			List<String> nbreak = new ArrayList<String>();
			if (!nbreak.contains("7:0")) {
				nbreak.add("7:0");
			}
			List<String> nbuild = new ArrayList<String>();
			if (!nbuild.contains("7:0")) {
				nbuild.add("7:0");
			}
			List<String> npickup = new ArrayList<String>();
			if (!npickup.contains("7:0")) {
				npickup.add("7:0");
			}
			List<String> ndrop = new ArrayList<String>();
			if (!ndrop.contains("7:0")) {
				ndrop.add("7:0");
			}
			List<String> ninvmove = new ArrayList<String>();
			if (!ninvmove.contains("7:0")) {
				ninvmove.add("7:0");
			}
			List<String> nit = new ArrayList<String>();
			if (!nit.contains("7:0")) {
				nit.add("7:0");
			}
			
			// Deny lists go under <world>.Ids.AlwaysDeny<Action> in the bypass store, one key each
			// for breaking, build, pickup, drop, inventory move and interact. Only keys that are
			// missing get filled.
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysDenyBreaking") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysDenyBreaking", nbreak);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysDenyBuild") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysDenyBuild", nbuild);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysDenyPickup") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysDenyPickup", npickup);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysDenyDrop") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysDenyDrop", ndrop);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysDenyInvMove") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysDenyInvMove", ninvmove);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysDenyInteract") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysDenyInteract", nit);
			}
			// The allow lists mirror the deny lists one for one: the same six actions under
			// <world>.Ids.AlwaysAllow<Action>, each starting with the single entry "7:0".
			List<String> abreak = new ArrayList<String>();
			if (!abreak.contains("7:0")) {
				abreak.add("7:0");
			}
			List<String> abuild = new ArrayList<String>();
			if (!abuild.contains("7:0")) {
				abuild.add("7:0");
			}
			List<String> apickup = new ArrayList<String>();
			if (!apickup.contains("7:0")) {
				apickup.add("7:0");
			}
			List<String> adrop = new ArrayList<String>();
			if (!adrop.contains("7:0")) {
				adrop.add("7:0");
			}
			List<String> ainvmove = new ArrayList<String>();
			if (!ainvmove.contains("7:0")) {
				ainvmove.add("7:0");
			}
			List<String> ai = new ArrayList<String>();
			if (!ai.contains("7:0")) {
				ai.add("7:0");
			}
			
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysAllowBreaking") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysAllowBreaking", abreak);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysAllowBuild") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysAllowBuild", abuild);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysAllowPickup") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysAllowPickup", apickup);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysAllowDrop") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysAllowDrop", adrop);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysAllowInvMove") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysAllowInvMove", ainvmove);
			}
			if(SHMain.bypcfg.get(w.getName() + ".Ids.AlwaysAllowInteract") == null){
				SHMain.bypcfg.set(w.getName() + ".Ids.AlwaysAllowInteract", ai);
			}
			// The bypass store is saved once, after all twelve list keys have been checked and
			// set.
			SHMain.bypcfg.saveConfig();
				
			// All four pet settings default to 1, and the pet store is saved right after them.
			if(SHMain.petcfg.get(w.getName() + ".AllowPets") == null){
				SHMain.petcfg.set(w.getName() + ".AllowPets", 1);
			}
			if(SHMain.petcfg.get(w.getName() + ".ForceSpawnPet") == null){
				SHMain.petcfg.set(w.getName() + ".ForceSpawnPet", 1);
			}
			if(SHMain.petcfg.get(w.getName() + ".ReGivePetsOnLogin") == null){
				SHMain.petcfg.set(w.getName() + ".ReGivePetsOnLogin", 1);
			}
			if(SHMain.petcfg.get(w.getName() + ".ExcludePetsFromEntityClearing") == null){
				SHMain.petcfg.set(w.getName() + ".ExcludePetsFromEntityClearing", 1);
			}
			SHMain.petcfg.saveConfig();
				
			// Main-store world settings live under <world>.<setting> and are not saved until the
			// end of the method. Most on/off settings default to 1. DefaultGamemode,
			// ClearDropsOnDeath, FireNeverDies, ClearInventory, GamemodeLock, WeatherState and
			// TimeChange default to 0.
			if(SHMain.cfg.get(w.getName() + ".PortalCreation") == null){
				SHMain.cfg.set(w.getName() + ".PortalCreation", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".ClickableEnderDragonEgg") == null){
				SHMain.cfg.set(w.getName() + ".ClickableEnderDragonEgg", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".LiquidFlow") == null){
				SHMain.cfg.set(w.getName() + ".LiquidFlow", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Decay") == null){
				SHMain.cfg.set(w.getName() + ".Decay", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Grow") == null){
				SHMain.cfg.set(w.getName() + ".Grow", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Explosions") == null){
				SHMain.cfg.set(w.getName() + ".Explosions", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".MessageOnWorldEnter") == null){
				SHMain.cfg.set(w.getName() + ".MessageOnWorldEnter", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".WorldEnterMessage") == null){
				// The enter message embeds the world name. For lobby it becomes "&bWorld Enter
				// Message -world: &elobby".
				SHMain.cfg.set(w.getName() + ".WorldEnterMessage", "&bWorld Enter Message -world: &e" + w.getName());
			}
			if(SHMain.cfg.get(w.getName() + ".TpOnSuffocate") == null){
				SHMain.cfg.set(w.getName() + ".TpOnSuffocate", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".ChangeGamemodeOnWorldEnter") == null){
				SHMain.cfg.set(w.getName() + ".ChangeGamemodeOnWorldEnter", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".DefaultGamemode") == null){
				SHMain.cfg.set(w.getName() + ".DefaultGamemode", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".ClearDropsOnDeath") == null){
				SHMain.cfg.set(w.getName() + ".ClearDropsOnDeath", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".ShowDeathMessage") == null){
				SHMain.cfg.set(w.getName() + ".ShowDeathMessage", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".IceFreeze") == null){
				SHMain.cfg.set(w.getName() + ".IceFreeze", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".IceMelt") == null){
				SHMain.cfg.set(w.getName() + ".IceMelt", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".FireConsume") == null){
				SHMain.cfg.set(w.getName() + ".FireConsume", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".FireSpread") == null){
				SHMain.cfg.set(w.getName() + ".FireSpread", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".FireIgnite") == null){
				SHMain.cfg.set(w.getName() + ".FireIgnite", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".FireNeverDies") == null){
				SHMain.cfg.set(w.getName() + ".FireNeverDies", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".ItemDropping") == null){
				SHMain.cfg.set(w.getName() + ".ItemDropping", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".PistonPad") == null){
				SHMain.cfg.set(w.getName() + ".PistonPad", 1);
			}
			// PistonPadForce is stored as the integer 3.
			if(SHMain.cfg.get(w.getName() + ".PistonPadForce") == null){
				SHMain.cfg.set(w.getName() + ".PistonPadForce", 3);
			}
			if(SHMain.cfg.get(w.getName() + ".DoubleJump") == null){
				SHMain.cfg.set(w.getName() + ".DoubleJump", 1);
			}
			// DoubleJumpForce and JumpPadForce are stored as the doubles 1.6 and 2.0, unlike the
			// integer defaults around them.
			if(SHMain.cfg.get(w.getName() + ".DoubleJumpForce") == null){
				SHMain.cfg.set(w.getName() + ".DoubleJumpForce", 1.6);
			}
			if(SHMain.cfg.get(w.getName() + ".JumpPad") == null){
				SHMain.cfg.set(w.getName() + ".JumpPad", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".JumpPadForce") == null){
				SHMain.cfg.set(w.getName() + ".JumpPadForce", 2.0);
			}
			if(SHMain.cfg.get(w.getName() + ".Breaking") == null){
				SHMain.cfg.set(w.getName() + ".Breaking", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Building") == null){
				SHMain.cfg.set(w.getName() + ".Building", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Damage") == null){
				SHMain.cfg.set(w.getName() + ".Damage", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Movement") == null){
				SHMain.cfg.set(w.getName() + ".Movement", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Pickups") == null){
				SHMain.cfg.set(w.getName() + ".Pickups", 1);
			}				
			if(SHMain.cfg.get(w.getName() + ".Interacting") == null){
				SHMain.cfg.set(w.getName() + ".Interacting", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".BucketUsage") == null){
				SHMain.cfg.set(w.getName() + ".BucketUsage", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Pvp") == null){
				SHMain.cfg.set(w.getName() + ".Pvp", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".Hunger") == null){
				SHMain.cfg.set(w.getName() + ".Hunger", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".InventoryMoving") == null){
				SHMain.cfg.set(w.getName() + ".InventoryMoving", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".SpeedBoost") == null){
				SHMain.cfg.set(w.getName() + ".SpeedBoost", 1);
			}
			// SpeedAmount pairs with the SpeedBoost flag just above it and defaults to 2, like
			// JumpAmount further down.
			if(SHMain.cfg.get(w.getName() + ".SpeedAmount") == null){
				SHMain.cfg.set(w.getName() + ".SpeedAmount", 2);
			}		
			if(SHMain.cfg.get(w.getName() + ".AllowMobs") == null){
				SHMain.cfg.set(w.getName() + ".AllowMobs", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".AllowAnimals") == null){
				SHMain.cfg.set(w.getName() + ".AllowAnimals", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".ClearInventory") == null){
				SHMain.cfg.set(w.getName() + ".ClearInventory", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".GamemodeLock") == null){
				SHMain.cfg.set(w.getName() + ".GamemodeLock", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".CommandUsage") == null){
				SHMain.cfg.set(w.getName() + ".CommandUsage", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".WeatherChange") == null){
				SHMain.cfg.set(w.getName() + ".WeatherChange", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".WeatherState") == null){
				SHMain.cfg.set(w.getName() + ".WeatherState", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".TimeChange") == null){
				SHMain.cfg.set(w.getName() + ".TimeChange", 0);
			}
			if(SHMain.cfg.get(w.getName() + ".Respawning") == null){
				SHMain.cfg.set(w.getName() + ".Respawning", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".VoidRespawn") == null){
				SHMain.cfg.set(w.getName() + ".VoidRespawn", 1);
			}
			// Join defaults to 2 rather than to a 0 or 1 value.
			if(SHMain.cfg.get(w.getName() + ".Join") == null){
				SHMain.cfg.set(w.getName() + ".Join", 2);
			}
			if(SHMain.cfg.get(w.getName() + ".JumpBoost") == null){
				SHMain.cfg.set(w.getName() + ".JumpBoost", 1);
			}
			if(SHMain.cfg.get(w.getName() + ".JumpAmount") == null){
				SHMain.cfg.set(w.getName() + ".JumpAmount", 2);
			}

				
			// In the item store, CustomMenu, FunMenu, BowPopper, Kicker, Brawler and InfoBook each
			// get Enabled and GiveOnRespawn set to 1. Drop, Pickup and InvMove are set to 0, all
			// under <world>.<item>.<setting>.
			if(SHMain.itemcfg.get(w.getName() + ".CustomMenu.Enabled") == null){
				SHMain.itemcfg.set(w.getName() + ".CustomMenu.Enabled", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".CustomMenu.Drop") == null){
				SHMain.itemcfg.set(w.getName() + ".CustomMenu.Drop", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".CustomMenu.Pickup") == null){
				SHMain.itemcfg.set(w.getName() + ".CustomMenu.Pickup", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".CustomMenu.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".CustomMenu.InvMove", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".CustomMenu.GiveOnRespawn") == null){
				SHMain.itemcfg.set(w.getName() + ".CustomMenu.GiveOnRespawn", 1);
			}

			// GadgetGuns gets only an InvMove key here, set to 0, and none of the other item
			// settings.
			if(SHMain.itemcfg.get(w.getName() + ".GadgetGuns.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".GadgetGuns.InvMove", 0);
			}
				
			if(SHMain.itemcfg.get(w.getName() + ".FunMenu.Enabled") == null){
				SHMain.itemcfg.set(w.getName() + ".FunMenu.Enabled", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".FunMenu.Drop") == null){
				SHMain.itemcfg.set(w.getName() + ".FunMenu.Drop", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".FunMenu.Pickup") == null){
				SHMain.itemcfg.set(w.getName() + ".FunMenu.Pickup", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".FunMenu.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".FunMenu.InvMove", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".FunMenu.GiveOnRespawn") == null){
				SHMain.itemcfg.set(w.getName() + ".FunMenu.GiveOnRespawn", 1);
			}

			if(SHMain.itemcfg.get(w.getName() + ".BowPopper.Enabled") == null){
				SHMain.itemcfg.set(w.getName() + ".BowPopper.Enabled", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".BowPopper.Drop") == null){
				SHMain.itemcfg.set(w.getName() + ".BowPopper.Drop", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".BowPopper.Pickup") == null){
				SHMain.itemcfg.set(w.getName() + ".BowPopper.Pickup", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".BowPopper.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".BowPopper.InvMove", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".BowPopper.GiveOnRespawn") == null){
				SHMain.itemcfg.set(w.getName() + ".BowPopper.GiveOnRespawn", 1);
			}

			if(SHMain.itemcfg.get(w.getName() + ".Kicker.Enabled") == null){
				SHMain.itemcfg.set(w.getName() + ".Kicker.Enabled", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Kicker.Drop") == null){
				SHMain.itemcfg.set(w.getName() + ".Kicker.Drop", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Kicker.Pickup") == null){
				SHMain.itemcfg.set(w.getName() + ".Kicker.Pickup", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Kicker.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".Kicker.InvMove", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Kicker.GiveOnRespawn") == null){
				SHMain.itemcfg.set(w.getName() + ".Kicker.GiveOnRespawn", 1);
			}

			if(SHMain.itemcfg.get(w.getName() + ".Brawler.Enabled") == null){
				SHMain.itemcfg.set(w.getName() + ".Brawler.Enabled", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Brawler.Drop") == null){
				SHMain.itemcfg.set(w.getName() + ".Brawler.Drop", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Brawler.Pickup") == null){
				SHMain.itemcfg.set(w.getName() + ".Brawler.Pickup", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Brawler.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".Brawler.InvMove", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".Brawler.GiveOnRespawn") == null){
				SHMain.itemcfg.set(w.getName() + ".Brawler.GiveOnRespawn", 1);
			}
				
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Enabled") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Enabled", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.UpdateBookOnJoin") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.UpdateBookOnJoin", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Title") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Title", "&a&lServer Info");
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Author") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Author", "&4ExampleUser");
			}
			// Pages is 1, matching the single Page1 entry written next. The %player% and %world%
			// markers in Page1 are stored as literal text; nothing here substitutes them.
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Pages") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Pages", 1);
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Page1") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Page1", "&9Hello %player%, and welcome to the world, &6%world%");
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Lore") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Lore", "&bREADME");
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Drop") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Drop", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.Pickup") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.Pickup", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.InvMove") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.InvMove", 0);
			}
			if(SHMain.itemcfg.get(w.getName() + ".InfoBook.GiveOnRespawn") == null){
				SHMain.itemcfg.set(w.getName() + ".InfoBook.GiveOnRespawn", 1);
			}
				
			// Scoreboard keys sit under <world>.SCOREBOARD. The scoreboard store is saved only in
			// the block at the end.
			if(SHMain.sbcfg.get(w.getName() + ".SCOREBOARD.Enabled") == null){
				SHMain.sbcfg.set(w.getName() + ".SCOREBOARD.Enabled", 1);
			}
			if(SHMain.sbcfg.get(w.getName() + ".SCOREBOARD.PlayerNameIsTitle") == null){
				SHMain.sbcfg.set(w.getName() + ".SCOREBOARD.PlayerNameIsTitle", 0);
			}
			if(SHMain.sbcfg.get(w.getName() + ".SCOREBOARD.WorldOrGlobalTitle") == null){
				SHMain.sbcfg.set(w.getName() + ".SCOREBOARD.WorldOrGlobalTitle", 1);
			}
			if(SHMain.sbcfg.get(w.getName() + ".SCOREBOARD.ScoreboardTitle") == null){
				SHMain.sbcfg.set(w.getName() + ".SCOREBOARD.ScoreboardTitle", "&5&l---[SuperHub]---");
			}
			

			// Chat keys, including Remove<ChatBrackets> and MessageSeparater, are matched by their
			// exact strings. Changing a string here creates a fresh key and leaves the value saved
			// under the old one behind.
			if(SHMain.chatcfg.get(w.getName() + ".CustomChat") == null){
				SHMain.chatcfg.set(w.getName() + ".CustomChat", 1);
			}
			if(SHMain.chatcfg.get(w.getName() + ".Remove<ChatBrackets>") == null){
				SHMain.chatcfg.set(w.getName() + ".Remove<ChatBrackets>", 1);
			}
			if(SHMain.chatcfg.get(w.getName() + ".MessageSeparater") == null){
				// The default separator is the colour code &6, a space and the » character.
				SHMain.chatcfg.set(w.getName() + ".MessageSeparater", "&6 \u00bb");
			}
			if(SHMain.chatcfg.get(w.getName() + ".DefaultPlayerNameColor") == null){
				SHMain.chatcfg.set(w.getName() + ".DefaultPlayerNameColor", "&9");
			}
			if(SHMain.chatcfg.get(w.getName() + ".WorldPrefixTag") == null){
				SHMain.chatcfg.set(w.getName() + ".WorldPrefixTag", 1);
			}
			if(SHMain.chatcfg.get(w.getName() + ".WorldPrefix") == null){
				// The world prefix embeds the name. For lobby it becomes "&8[&alobby&8]".
				SHMain.chatcfg.set(w.getName() + ".WorldPrefix", "&8[&a" + w.getName() + "&8]");
			}
			if(SHMain.chatcfg.get(w.getName() + ".PlayerPrefix") == null){
				SHMain.chatcfg.set(w.getName() + ".PlayerPrefix", 1);
			}
			// The check looks at the PlayerPrefixes section, but the write goes to
			// PlayerPrefixes.ExampleUser. So once any entry exists under that section, the example
			// is not added again, even if ExampleUser itself was removed.
			if(SHMain.chatcfg.get(w.getName() + ".PlayerPrefixes") == null){
				SHMain.chatcfg.set(w.getName() + ".PlayerPrefixes.ExampleUser", "&8[&aDev&8]");
			}
			
			// Both command lists were created empty at the top of this block, so each check here
			// passes. Allowed commands end up with /help, /staff and /hub, and blocked commands
			// with /gamemode, /give and /op.
			if (!allowedcommands.contains("/help")){
				allowedcommands.add("/help");
			}
			if (!allowedcommands.contains("/staff")){
				allowedcommands.add("/staff");
			}
			if (!allowedcommands.contains("/hub")){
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

			// The command lists are stored only when getString on their key returns null. They are
			// the last main-store keys written and share the final save.
			if (SHMain.cfg.getString(w.getName() + ".AlwaysAllowedCommands") == null) SHMain.cfg.set(w.getName() + ".AlwaysAllowedCommands", allowedcommands);
			if (SHMain.cfg.getString(w.getName() + ".AlwaysBlockedCommands") == null) SHMain.cfg.set(w.getName() + ".AlwaysBlockedCommands", AlwaysBlockedCommands);
			
			
			// The scoreboard, chat and item stores, and the main-store defaults written above, are
			// saved only here. If any earlier step throws, the new values they got in this call
			// are not saved. The language store is saved again here after its earlier save.
			SHMain.sbcfg.saveConfig();
			SHMain.chatcfg.saveConfig();
			SHMain.itemcfg.saveConfig();
			SHMain.cfg.saveConfig();
			SHMain.langcfg.saveConfig();
		}
	}
}
