package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Listens to asynchronous chat and either cancels it (chat block or mute), rewrites its format, or
 * delivers it by hand to players in the sender's world. All settings are read per message, keyed
 * by the sender's world name unless the key has no world part.
 */
public class SuperListener implements Listener {

    /**
     * HIGHEST priority runs after lower-priority listeners, so the cancel and setFormat calls here
     * replace what those listeners set.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void Playerchatev(AsyncPlayerChatEvent e) {
        // When this returns true for the sender's world, the event is left exactly as other
        // listeners left it, and even the debug notice is skipped.
        if (MasterCancel(e.getPlayer().getWorld())) {
            return;
        }

        Player p = e.getPlayer();
        if (SHMain.debug) {
            // Bukkit.broadcast sends only to holders of the permission node named by the
            // DebugMessages entry.
            Bukkit.broadcast(SHMain.errors + "§7 Chat Event", SHMain.permcfg.getString("DebugMessages"));
        }
        // Every world path below concatenates this separator, so the key is given a default before
        // any of them runs. Only the in-memory config is changed; nothing in this method saves it.
        if (SHMain.chatcfg.get(p.getWorld().getName() + ".MessageSeparater") == null) {
            SHMain.chatcfg.set(p.getWorld().getName() + ".MessageSeparater", "&f:");
        }
        //===============ChatColor==========================
        if (p.hasPermission(SHMain.permcfg.getString("ColorChat"))) {
            // Only players with the ColorChat node get '&' codes turned into colours; everyone
            // else's '&' stays literal. This happens before line 58 reads the message, so
            // hand-built lines carry the colours too.
            e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
        }
        //==============Chat Muteing======================
        if (SHMain.cfg.getInt("ChatBlocking") == 1) {
            // With chat blocked, every path returns here. Players with the bypass node, and ops,
            // keep their chat, but it goes out with the format other listeners left, because the
            // prefix section below is never reached.
            if (!p.hasPermission(SHMain.permcfg.getString("Chat bypass")) && !p.isOp()) {
                e.setCancelled(true);
                p.sendMessage("§4Chat is muted");
                return;
            } else {
                return;
            }
        } else {
            // Mute entries are matched on the account name, not the display name, so a nickname
            // change does not lift a mute. A muted player who bypasses also returns here, before
            // any prefix handling.
            if (SHMain.mutedplayers.contains(p.getName())) {
                if (!p.hasPermission(SHMain.permcfg.getString("Chat bypass")) && !p.isOp()) {
                    e.setCancelled(true);
                    p.sendMessage("§4You are muted");
                    return;
                } else {
                    return;
                }
            }
        }
        //=================/Chat prefixes=========================
        if (SHMain.cfg.getInt("Modules.ControlChat") == 1) {

            // CustomChat is per world; any value other than 1 leaves the event untouched.
            if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".CustomChat") == 1) {

                // PerWorldPlayerChat is a global key, not per world. When it is 1, lines are built
                // and sent by hand, and the event is cancelled at line 159. Otherwise only the
                // event's format is replaced.
                if (SHMain.chatcfg.getInt("PerWorldPlayerChat") == 1) {
                    // The display name is used as shown text, while nickname and prefix lookups
                    // below use the account name from p.getName().
                    String plyr = e.getPlayer().getDisplayName();
                    String msg = e.getMessage();
                    for (Player p2 : Bukkit.getOnlinePlayers()) {
                        // Recipients are limited to players in the sender's world, and this
                        // includes the sender.
                        if (p2.getWorld().equals(e.getPlayer().getWorld())) {
                            // Remove<ChatBrackets> 1 gives "name<separator> message" and 0 gives
                            // "<name> message". Any other value matches neither block, so nothing
                            // is sent, yet the event is still cancelled.
                            if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 1) {
                                // The four WorldPrefixTag/PlayerPrefix pairs exclude each other,
                                // so each recipient gets at most one line.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {

                                    // The marker is shown only when NICKNAMES has an entry for the
                                    // account name. charAt(0) needs PlayerNicknameChar to hold at
                                    // least one character. In this branch DefaultPlayerNameColor
                                    // is not applied.
                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        // Example: marker "~", display name "Steve", separator
                                        // "&f:" gives "~Steve§f:§f hello". The "§f " resets the
                                        // message to white.
                                        p2.sendMessage(SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "" + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);

                                    } else {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                    }
                                }
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) { // if world prefix is true
                                    p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor"))
                                            + " " + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                }
                                // This combination needs the sender's own PlayerPrefixes entry.
                                // Without one, none of the four blocks sends a line.
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                                + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);

                                    } else {

                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " " + plyr
                                                + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                    }
                                }
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                                    // With both tags on, a player who has no PlayerPrefixes entry
                                    // falls back to the world prefix alone (line 103).
                                    if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                        if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                                    + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                        } else {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor"))
                                                    + " " + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                        }
                                    } else {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor"))
                                                + " " + plyr + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f " + msg);
                                    }
                                }
                            }
                            // The bracketed layout puts "§f> " after the name, so the message
                            // starts in white.
                            if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 0) {
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {

                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage("<" + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + "§f> " + msg);

                                    } else {
                                        // Example: DefaultPlayerNameColor "&a" gives "<§aSteve§f>
                                        // hello".
                                        p2.sendMessage("<" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                    }

                                }
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {
                                    p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                }
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                        && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {

                                    if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " " + "<"
                                                + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + "§f> " + msg);
                                    } else {

                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                    }
                                }
                                if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                        && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                                    if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                        if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " "
                                                    + "<"
                                                    + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + plyr + "§f> " + msg);
                                        } else {
                                            p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <"
                                                    + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);

                                        }
                                    } else {
                                        p2.sendMessage(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <"
                                                + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + plyr + "§f> " + msg);
                                    }
                                }
                            }
                        }

                    }
                    // Cancelling after the loop stops the server from broadcasting the message
                    // again to every player. This happens whether or not any line was sent.
                    e.setCancelled(true);
                } else {
                    // In this branch the server renders the message itself. In the format, the
                    // first %s is the display name and the second is the message. Other listeners
                    // and the server still decide who receives it. If no combination matches, the
                    // format set by earlier listeners stays.
                    if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 1) {
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {
                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                // Example: marker "~" and separator "&f:" give the format
                                // "~%s§f:§f %s", which renders as "~Steve§f:§f hello".
                                e.setFormat(SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");

                            } else {
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                            }

                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) { // if world prefix is true
                            // The world prefix is followed directly by the name colour, then a
                            // space before the name. For example, "[W]" and "&a" give "[W]§a
                            // Steve§f:§f hello".
                            e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                        }
                        // As with line 77, a player without a PlayerPrefixes entry matches no
                        // block here, and the existing format is kept.
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                        + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");

                            } else {

                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s"
                                        + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                            }
                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                            // With both tags on and no PlayerPrefixes entry for the player, only
                            // the world prefix is used (line 203).
                            if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + "" + ChatColor.WHITE + " "
                                            + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                                } else {
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + "" + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s"
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");

                                }
                            } else {
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + " %s"
                                        + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".MessageSeparater")) + "§f %s");
                            }
                        }
                    }
                    // The bracketed formats mirror the hand-built lines at line 108 onward, with
                    // %s in place of the display name and the message.
                    if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>") == 0) {
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {

                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                e.setFormat("<" + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + "§f> %s");

                            } else {
                                // Example: DefaultPlayerNameColor "&a" gives the format "<§a%s§f>
                                // %s".
                                e.setFormat("<" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                            }

                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 0) {
                            // ChatColor.WHITE after the world prefix keeps the prefix's colour
                            // from spilling onto the bracket.
                            e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 0
                                && SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {

                            if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " " + "<"
                                        + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + "§f> %s");
                            } else {

                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <" + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                            }
                        }
                        if (SHMain.chatcfg.getInt(p.getWorld().getName() + ".WorldPrefixTag") == 1
                                && SHMain.chatcfg.getInt(p.getWorld().getName() + ".PlayerPrefix") == 1) {
                            // The fallback at line 251 covers players with no PlayerPrefixes entry
                            // in this world, so each has exactly one format.
                            if (SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName()) != null) {
                                if (SHMain.chatcfg.getInt("ShowPlayerNicknameChar") == 1 && SHMain.chatcfg.get("NICKNAMES." + p.getName()) != null) {
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " "
                                            + "<"
                                            + SHMain.chatcfg.getString("PlayerNicknameChar").charAt(0) + "%s" + "§f> %s");
                                } else {
                                    e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " "
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".PlayerPrefixes." + p.getName())) + ChatColor.WHITE + " <"
                                            + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");

                                }
                            } else {
                                e.setFormat(ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".WorldPrefix")) + ChatColor.WHITE + " <"
                                        + ChatColor.translateAlternateColorCodes('&', SHMain.chatcfg.getString(p.getWorld().getName() + ".DefaultPlayerNameColor")) + "%s" + "§f> %s");
                            }
                        }
                    }
                }
            }

        }
    }

}
