package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Enforces per-world hub rules for inventory clicks, hunger, item drops and pickups. Every handler
 * runs at HIGHEST priority, so its cancel decision is applied after listeners at lower priorities
 * have run.
 */
public class SuperListener implements Listener
{

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Inventoryclickev(InventoryClickEvent e)
    {
        if (MasterCancel(e.getWhoClicked().getWorld()))
            return;

        Player p = (Player) e.getWhoClicked();
        // The debug line goes only to players holding the permission named under DebugMessages.
        if (SHMain.debug)
            Bukkit.broadcast(SHMain.errors + "§7 Inventory Moving Event", SHMain.permcfg.getString("DebugMessages"));
        // Clicks inside the plugin's own menus are matched by inventory title and left to other
        // handlers. Any inventory that shares one of these titles is skipped the same way.
        if (e.getClickedInventory() != null && ((e.getClickedInventory().getName().equals(HubItems.myInventory.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory2.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory3.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory4.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory5.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory6.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory7.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory8.getName())
                || e.getClickedInventory().getName().equals(HubItems.myInventory9.getName())))) {
            return;
        }
        if (e.getCurrentItem() != null) {
            ItemStack i = e.getCurrentItem();
            if (!p.isOp()) {
                // Type id 0 is air, meaning an empty slot, so there is nothing to guard.
                if (i.getTypeId() == 0) {
                    return;
                }
                // The G and D armor pieces are locked for every non-op. These checks come before
                // the bypass permission and the world config, so neither can unlock them.
                if (i.equals(HubItems.GChestplate)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.GHelmet)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.GLeggings)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.GBoots)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DChestplate)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DHelmet)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DLeggings)) {
                    e.setCancelled(true);
                    return;
                }
                if (i.equals(HubItems.DBoots)) {
                    e.setCancelled(true);
                    return;
                }
                // Painted players cannot move any leather armor. The match is by material, not by
                // exact stack, so this covers every leather piece, not only the painted ones.
                if (HubItems.PaintedPlayers.contains(p.getName())) {
                    if ((i.getType().equals(Material.LEATHER_LEGGINGS))
                            || (i.getType().equals(Material.LEATHER_BOOTS))
                            || (i.getType().equals(Material.LEATHER_HELMET))
                            || (i.getType().equals(Material.LEATHER_CHESTPLATE))) {
                        e.setCancelled(true);
                        return;
                    }
                }
                // The bypass permission skips only the config-driven rules below. The armor locks
                // above still apply to holders.
                if (!(p.hasPermission(SHMain.permcfg.getString("MoveInv bypass")))) {
                    // Per-item InvMove values: 0 locks the item, 1 allows it and skips the deny
                    // and allow id lists below. Any other value falls through. For example, world
                    // "hub" with GadgetGuns.InvMove set to 2 goes on to the id lists and then to
                    // hub.InventoryMoving.
                    if ((i.equals(HubItems.PaintGun) || i.equals(HubItems.MobGun) || i.equals(HubItems.ItemGun))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".GadgetGuns.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.PaintGun) || i.equals(HubItems.MobGun) || i.equals(HubItems.ItemGun))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".GadgetGuns.InvMove") == 1)) {
                        return;
                    }
                    // The deny list is checked before the allow list, so an id and data pair
                    // present in both stays locked.
                    if (DataCheck.checkId("DenyInvMove", p.getWorld(), i.getTypeId(),
                            i.getData().getData())) {
                        e.setCancelled(true);
                        return;
                    }
                    if (DataCheck.checkId("AllowInvMove", p.getWorld(), i.getTypeId(),
                            i.getData().getData())) {
                        return;
                    }
                    // Every 0 check runs before any 1 check. Each item has its own key, so one
                    // item's setting never decides another's.
                    if ((i.equals(HubItems.KickWand)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Kicker.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.BrawlSword)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Brawler.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.BowPopper)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    // && binds tighter than ||, so this matches the InfoBook itself or any written
                    // book carrying the OXYGEN enchantment, and the InfoBook setting then governs
                    // both.
                    if ((i.equals(HubItems.InfoBook) || (i.containsEnchantment(Enchantment.OXYGEN))
                            && (i.getType().equals(Material.WRITTEN_BOOK)))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.Menu2)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 0)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((i.equals(HubItems.KickWand)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Kicker.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.BrawlSword)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".Brawler.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.BowPopper)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.InfoBook) || (i.containsEnchantment(Enchantment.OXYGEN))
                            && (i.getType().equals(Material.WRITTEN_BOOK)))
                            && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 1)) {
                        return;
                    }
                    if ((i.equals(HubItems.Menu2)) && (SHMain.itemcfg
                            .getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 1)) {
                        return;
                    }
                    // getInt returns 0 for a missing key, so a world with no InventoryMoving entry
                    // locks every click that reaches this point, just as an explicit 0 or the
                    // global override does.
                    if (SHMain.cfg.getInt(p.getWorld().getName() + ".InventoryMoving") == 0
                            || (SHMain.override)) {
                        e.setCancelled(true);
                        return;
                    }
                    if (SHMain.cfg.getInt(p.getWorld().getName() + ".InventoryMoving") == 0
                            || (SHMain.override)) {
                        e.setCancelled(true);
                        return;
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.InvMove") == 0
                            && i.equals(HubItems.KickWand))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Kicker.InvMove") == 1
                            && i.equals(HubItems.KickWand))) {
                        HubItems.RemoveKicker(p);
                        p.updateInventory();
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.InvMove") == 0
                            && i.equals(HubItems.BrawlSword))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".Brawler.InvMove") == 1
                            && i.equals(HubItems.BrawlSword))) {
                        HubItems.RemoveBrawler(p);
                        p.updateInventory();
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".BowPopper.InvMove") == 0
                            && i.equals(HubItems.BowPopper))) {
                        e.setCancelled(true);
                    }
                    // The gadget gun keys here are read from a fixed path, not a per-world one.
                    if ((SHMain.itemcfg.getInt("FunMenu.Gadgets.PaintGun.InvMove") == 0
                            && i.equals(HubItems.PaintGun))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt("FunMenu.Gadgets.MobGun.InvMove") == 0
                            && i.equals(HubItems.MobGun))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt("FunMenu.Gadgets.ItemGun.InvMove") == 0
                            && i.equals(HubItems.ItemGun))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".InfoBook.InvMove") == 0
                            && i.equals(HubItems.InfoBook))) {
                        e.setCancelled(true);
                    }
                    if ((SHMain.itemcfg.getInt(p.getWorld().getName() + ".FunMenu.InvMove") == 0
                            && i.equals(HubItems.Menu2))) {
                        e.setCancelled(true);
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Foodlevelchangeev(FoodLevelChangeEvent e) {
        if (MasterCancel(e.getEntity().getWorld())) {
            return;
        }
        // The event's entity is cast to Player for the op, permission and food calls.
        Player p = (Player) e.getEntity();
        {
            // A world with no section in cfg keeps vanilla hunger. Unlike the other handlers, a
            // missing world here is not treated as 0.
            if (SHMain.cfg.get(p.getWorld().getName()) == null) {
                return;
            }
            if (SHMain.debug) {
                Bukkit.broadcast(SHMain.errors + "§7 Food Change Event", SHMain.permcfg.getString("DebugMessages"));
            }
            // Hunger 0 or the global override freezes hunger for players who are neither op nor
            // holders of the hunger bypass.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Hunger") == 0
                    || (SHMain.override)) {
                if (!(p.isOp())) {
                    if (!(p.hasPermission(SHMain.permcfg.getString("Hunger bypass")))) {
                        // Refilling to 20, the full bar, before cancelling keeps the bar full
                        // rather than only stopping this one change.
                        p.setFoodLevel(20);
                        e.setCancelled(true);
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerdropitemev(PlayerDropItemEvent e) {
        if (MasterCancel(e.getPlayer().getWorld()))
            return;

        Player p = e.getPlayer();
        if (SHMain.debug)
            Bukkit.broadcast(SHMain.errors + "§7 Item Drop Event", SHMain.permcfg.getString("DebugMessages"));
        // Gadget guns can never be dropped, by ops included. This runs before any permission
        // check.
        if (e.getItemDrop().getItemStack().equals(HubItems.PaintGun)
                || e.getItemDrop().getItemStack().equals(HubItems.MobGun)
                || e.getItemDrop().getItemStack().equals(HubItems.ItemGun)) {
            e.setCancelled(true);
            return;
        }
        // Restricted players, and anyone dropping the D armor pieces, go through the drop rules
        if (!p.isOp() && !p.hasPermission(SHMain.permcfg.getString("Drop bypass"))
                || e.getItemDrop().getItemStack().equals(HubItems.DChestplate)
                || e.getItemDrop().getItemStack().equals(HubItems.DHelmet)
                || e.getItemDrop().getItemStack().equals(HubItems.DLeggings)
                || e.getItemDrop().getItemStack().equals(HubItems.DBoots)
                || e.getItemDrop().getItemStack().equals(HubItems.DChestplate)
                || e.getItemDrop().getItemStack().equals(HubItems.DHelmet)
                || e.getItemDrop().getItemStack().equals(HubItems.DLeggings)
                || e.getItemDrop().getItemStack().equals(HubItems.DBoots)) {
            // Deny list before allow list: an item listed in both cannot be dropped.
            if (DataCheck.checkId("DenyDrop", p.getWorld(), e.getItemDrop()
                    .getItemStack().getTypeId(), e.getItemDrop().getItemStack()
                    .getData().getData())) {
                e.setCancelled(true);
                return;
            }
            if (DataCheck.checkId("AllowDrop", p.getWorld(), e.getItemDrop()
                    .getItemStack().getTypeId(), e.getItemDrop().getItemStack()
                    .getData().getData())) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Kicker.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Brawler.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".BowPopper.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.InfoBook)
                    || e.getItemDrop().getItemStack()
                    .containsEnchantment(Enchantment.OXYGEN)
                    && (e.getItemDrop().getItemStack().getType()
                    .equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".InfoBook.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".FunMenu.Drop") == 0)) {
                e.setCancelled(true);
                return;
            }
            // A value of 1 allows the drop and ends here, before the world-wide ItemDropping rule.
            // Any value other than 0 or 1 falls through to it.
            if ((e.getItemDrop().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Kicker.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".Brawler.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".BowPopper.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.InfoBook)
                    || e.getItemDrop().getItemStack()
                    .containsEnchantment(Enchantment.OXYGEN)
                    && (e.getItemDrop().getItemStack().getType()
                    .equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".InfoBook.Drop") == 1)) {
                return;
            }
            if ((e.getItemDrop().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(
                    p.getWorld().getName() + ".FunMenu.Drop") == 1)) {
                return;
            }
            // ItemDropping 0, a missing key (read as 0) or the global override cancels the drop.
            // Any other value lets it through.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".ItemDropping") == 0
                    || (SHMain.override)) {
                e.setCancelled(true);
                return;
            } else {
                return;
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerpickupttemevent(PlayerPickupItemEvent e) {
        if (MasterCancel(e.getPlayer().getWorld()))
            return;

        Player p = e.getPlayer();
        if (SHMain.debug)
            Bukkit.broadcast(SHMain.errors + "§7 Item Pickup Event", SHMain.permcfg.getString("DebugMessages"));
        // Gadget guns can never be picked up, by ops included.
        if (e.getItem().getItemStack().equals(HubItems.PaintGun)
                || e.getItem().getItemStack().equals(HubItems.MobGun)
                || e.getItem().getItemStack().equals(HubItems.ItemGun)) {
            e.setCancelled(true);
            return;
        }
        // Ops skip all pickup rules. The bypass permission is checked next and likewise ends
        // processing with the pickup allowed.
        if (!p.isOp()) {
            if (p.hasPermission(SHMain.permcfg.getString("Pickup bypass"))) {
                return;
            }
            // Deny list before allow list: an item listed in both cannot be picked up.
            if (DataCheck.checkId("DenyPickup", p.getWorld(), e.getItem()
                    .getItemStack().getTypeId(), e.getItem().getItemStack()
                    .getData().getData())) {
                e.setCancelled(true);
                return;
            }
            if (DataCheck.checkId("AllowPickup", p.getWorld(), e.getItem()
                    .getItemStack().getTypeId(), e.getItem().getItemStack()
                    .getData().getData())) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Kicker.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Brawler.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".BowPopper.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.InfoBook) || (e.getItem()
                    .getItemStack().containsEnchantment(Enchantment.OXYGEN))
                    && (e.getItem().getItemStack().getType().equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg
                    .getInt(p.getWorld().getName() + ".InfoBook.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".FunMenu.Pickup") == 0)) {
                e.setCancelled(true);
                return;
            }
            // 1 allows the pickup before the world-wide Pickups rule. Values other than 0 or 1
            // fall through to it.
            if ((e.getItem().getItemStack().equals(HubItems.KickWand))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Kicker.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BrawlSword))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".Brawler.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.BowPopper))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".BowPopper.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.InfoBook) || (e.getItem()
                    .getItemStack().containsEnchantment(Enchantment.OXYGEN))
                    && (e.getItem().getItemStack().getType().equals(Material.WRITTEN_BOOK))) && (SHMain.itemcfg
                    .getInt(p.getWorld().getName() + ".InfoBook.Pickup") == 1)) {
                return;
            }
            if ((e.getItem().getItemStack().equals(HubItems.Menu2))
                    && (SHMain.itemcfg.getInt(p.getWorld().getName()
                    + ".FunMenu.Pickup") == 1)) {
                return;
            }
            // Only a non-zero Pickups value with no override allows the pickup. 0 or a missing key
            // cancels it.
            if (SHMain.cfg.getInt(p.getWorld().getName() + ".Pickups") != 0
                    && !(SHMain.override))
                return;
            else {
                e.setCancelled(true);
                return;
            }
        }
    }
}
