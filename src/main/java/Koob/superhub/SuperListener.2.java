package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles death, respawn and gamemode change events, and each handler does nothing when
 * MasterCancel reports true for the player's world.
 */
public class SuperListener
implements Listener {
    double x = 0;
    double y = 0;
    double z = 0;

    /**
     * HIGHEST priority lets these changes to the death message and drops come after listeners at
     * lower priorities.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void playerdeathev(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (MasterCancel(p.getWorld())) {
            return;
        }
        if (SHMain.debug) {
            Bukkit.broadcast(String.valueOf(SHMain.errors) + "\u00a77 Death Event", SHMain.permcfg.getString("DebugMessages"));
        }
        if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".ShowDeathMessage") == 0) {
            e.setDeathMessage("");
        }
        // A message naming the Brawler item is hidden even when ShowDeathMessage allows death
        // messages.
        if (e.getDeathMessage().contains(SHMain.itemcfg.getString("Brawler.Name"))) {
            e.setDeathMessage("");
        }
        if (SHMain.cfg.getInt(String.valueOf(e.getEntity().getWorld().getName()) + ".ClearDropsOnDeath") == 1) {
            e.getDrops().clear();
        }
        // Items are stripped from the drops only when the item is enabled in this world and its
        // Drop setting is 0, so a disabled item's drops stay untouched.
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".FunMenu.Drop") == 0 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".FunMenu.Enabled") == 1) {
            e.getDrops().remove(HubItems.Menu2);
        }
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".BowPopper.Drop") == 0 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".BowPopper.Enabled") == 1) {
            e.getDrops().remove(HubItems.BowPopper);
        }
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".InfoBook.Drop") == 0 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".InfoBook.Enabled") == 1) {
            e.getDrops().remove(HubItems.InfoBook);
            e.getDrops().remove(Material.WRITTEN_BOOK);
        }
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Brawler.Drop") == 0 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Brawler.Enabled") == 1) {
            HubItems.RemoveBrawler2(p);
            e.getDrops().remove(HubItems.BrawlSword);
            e.getDrops().remove(Material.DIAMOND_CHESTPLATE);
            e.getDrops().remove(Material.DIAMOND_BOOTS);
            e.getDrops().remove(Material.DIAMOND_HELMET);
            e.getDrops().remove(Material.DIAMOND_LEGGINGS);
            e.getDrops().remove(Material.getMaterial(SHMain.itemcfg.getString("Brawler.Item")));
        }
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Kicker.Drop") == 0 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Kicker.Enabled") == 1) {
            HubItems.RemoveBrawler2(p);
            e.getDrops().remove(HubItems.KickWand);
            e.getDrops().remove(Material.GOLD_CHESTPLATE);
            e.getDrops().remove(Material.GOLD_BOOTS);
            e.getDrops().remove(Material.GOLD_HELMET);
            e.getDrops().remove(Material.GOLD_LEGGINGS);
            e.getDrops().remove(Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item")));
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerrespawnev(PlayerRespawnEvent e) throws Exception {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }
        Player p = e.getPlayer();
        // Re-send disguises: the respawned player's own to others, and others' to the respawned player
        for (Player p1 : HubItems.disguise.keySet()) {
            if (p.getName().equals(p1.getName())) {
                for (Player p2 : Bukkit.getOnlinePlayers()) {
                    if (p.equals(p2) || p.getWorld().getName() != p2.getWorld().getName()) continue;
                    try {
                        MyDisguise myDisguise = new MyDisguise(p, EntityDisguise.valueOf(HubItems.disguise.get(p)), p.getName());
                        myDisguise.updateDisguise(p2);
                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // Every other disguised player in the same world is re-sent to the respawned player,
            // whether or not the respawned player is disguised.
            if (p.getName().equals(p1.getName()) || p.getWorld().getName() != p1.getWorld().getName()) continue;
            try {
                MyDisguise myDisguise = new MyDisguise(p1, EntityDisguise.valueOf(HubItems.disguise.get(p1)), p1.getName());
                myDisguise.updateDisguise(p);
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // The config is in seconds and Bukkit counts 20 ticks per second, so a value of 3 gives 60
        // ticks of damage immunity.
        p.setNoDamageTicks(20 * SHMain.cfg.getInt("RespawnProtectionSeconds"));
        if (Teleporter.waiting.contains(p.getName())) {
            Teleporter.waiting.remove(p.getName());
        }
        if (SHMain.debug) {
            Bukkit.broadcast(String.valueOf(SHMain.errors) + "\u00a77 Player " + p.getName() + " respawned", SHMain.permcfg.getString("DebugMessages"));
        }
        // An item is given only if a matching material is not already in the inventory, so
        // repeated respawns do not stack copies. A setting of 0 adds the item to the first free
        // slot, and any other value puts it in the configured slot over whatever is there.
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".FunMenu.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".FunMenu.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.getMaterial(SHMain.itemcfg.getString("FunMenu.Item")))) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(new ItemStack[]{HubItems.Menu2});
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("FunMenu.InvSlot"), HubItems.Menu2);
            }
        }
        // The Bow Popper check matches any bow rather than a configured item material.
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".BowPopper.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".BowPopper.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.BOW)) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(new ItemStack[]{HubItems.BowPopper});
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("BowPopper.InvSlot"), HubItems.BowPopper);
            }
        }
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Kicker.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Kicker.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.getMaterial(SHMain.itemcfg.getString("Kicker.Item")))) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(new ItemStack[]{HubItems.KickWand});
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("Kicker.InvSlot"), HubItems.KickWand);
            }
        }
        // The sword is withheld only when LosePvpSwordIfDiePvping is 1 and this player's LoseSword
        // flag for this world is also 1.
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Brawler.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Brawler.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1 && !p.getInventory().contains(Material.getMaterial(SHMain.itemcfg.getString("Brawler.Item"))) && (SHMain.itemcfg.getInt("LosePvpSwordIfDiePvping") != 1 || SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".Brawler.LoseSword." + p.getName()) != 1)) {
            if (SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory") == 0) {
                p.getInventory().addItem(new ItemStack[]{HubItems.BrawlSword});
            } else {
                p.getInventory().setItem(SHMain.itemcfg.getInt("Brawler.InvSlot"), HubItems.BrawlSword);
            }
        }
        if (SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".InfoBook.GiveOnRespawn") == 1 && SHMain.itemcfg.getInt(String.valueOf(p.getWorld().getName()) + ".InfoBook.Enabled") == 1 && SHMain.cfg.getInt("Modules.HubItems") == 1) {
            HubItems.GiveInfoBook(p, SHMain.itemcfg.getInt("ItemsAddToOrSetInInventory"));
        }
        // Sends the inventory changes above to the client.
        p.updateInventory();
        if (SHMain.cfg.getInt("Modules.RespawnTeleporting") == 1) {
            // Respawning mode 3 calls tpworld, mode 1 uses the main hub warp and mode 2 uses this
            // world's RespawnPos. Any other value keeps the default respawn location.
            if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Respawning") == 3) {
                SHMain.tpworld(p);
            } else if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Respawning") == 1) {
                // If no main hub world is stored, the respawn location is left unchanged.
                if (SHMain.warpcfg.getString("HUB.MAINHUB.world") != null) {
                    World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString("HUB.MAINHUB.world"));
                    double x = SHMain.warpcfg.getDouble("HUB.MAINHUB.x");
                    double y = SHMain.warpcfg.getDouble("HUB.MAINHUB.y");
                    double z = SHMain.warpcfg.getDouble("HUB.MAINHUB.z");
                    // Yaw and pitch are read as ints, so any fractional part in the config is
                    // dropped.
                    int ya = SHMain.warpcfg.getInt("HUB.MAINHUB.yaw");
                    int pi = SHMain.warpcfg.getInt("HUB.MAINHUB.pitch");
                    e.setRespawnLocation(new Location(w, x, y, z, ya, pi));
                }
            } else if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".Respawning") == 2 && SHMain.warpcfg.getString(String.valueOf(p.getWorld().getName()) + ".RespawnPos") != null) {
                // The target world comes from the current world's RespawnPos entry. The
                // coordinates below are read under the target world's name, so they must be stored
                // under that world's RespawnPos.
                World w = Bukkit.getServer().getWorld(SHMain.warpcfg.getString(String.valueOf(p.getWorld().getName()) + ".RespawnPos.world"));
                double x = SHMain.warpcfg.getDouble(String.valueOf(w.getName()) + ".RespawnPos.x");
                double y = SHMain.warpcfg.getDouble(String.valueOf(w.getName()) + ".RespawnPos.y");
                double z = SHMain.warpcfg.getDouble(String.valueOf(w.getName()) + ".RespawnPos.z");
                int ya = SHMain.warpcfg.getInt(String.valueOf(w.getName()) + ".RespawnPos.yaw");
                int pi = SHMain.warpcfg.getInt(String.valueOf(w.getName()) + ".RespawnPos.pitch");
                e.setRespawnLocation(new Location(w, x, y, z, ya, pi));
            }
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void playerchangegamemodeev(PlayerGameModeChangeEvent e) {
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }
        Player p = e.getPlayer();
        if (SHMain.debug) {
            Bukkit.broadcast(String.valueOf(SHMain.errors) + "\u00a77 Gamemode Change Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // When GamemodeLock is 1 every gamemode change is cancelled except for ops and holders of
        // the configured bypass permission.
        if (SHMain.cfg.getInt(String.valueOf(p.getWorld().getName()) + ".GamemodeLock") == 1) {
            if (p.isOp() || p.hasPermission(SHMain.permcfg.getString("/sh gamemode bypass"))) return;
            e.setCancelled(true);
        }
    }
}
