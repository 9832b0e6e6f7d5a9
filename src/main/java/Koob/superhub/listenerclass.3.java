package Koob.superhub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * This listener applies the per-world chat rules read from main.config and main.chatconfig.
 */
public class listenerclass implements Listener{
	
	/*
	 * Handles chat events: applies chat colours, optional chat blocking and the
	 * per-world chat format, and sends or sets the formatted message.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void PlayerChat(AsyncPlayerChatEvent e) {
		// The handler runs at HIGHEST priority, so its cancel and setFormat come after listeners
		// of lower priority. The world name of the sender is the key prefix for every per-world
		// setting below.
		Player p = e.getPlayer();
		// Worlds without a top-level entry in main.config are skipped entirely: no colour codes,
		// no muting and no custom format apply there.
		if(main.config.get(p.getWorld().getName())==null){
			return;
		}
		// The debug line only goes to holders of shub.debug.
		if(main.debug) {Bukkit.broadcast(main.Errors + "§7 Chat Event", "shub.debug");}
		// Seeding the separator before any format is built means every later read of
		// MessageSeparater finds a value. The default "&f:" becomes "§f:" after translation.
		if (main.chatconfig.get(p.getWorld().getName() + ".MessageSeparater") == null){
			main.chatconfig.set(p.getWorld().getName() + ".MessageSeparater", "&f:") ;
		}
		if(p.hasPermission("shub.colorchat")){
			// Colour codes are translated into the message itself, so the per-world copies and the
			// formats below carry them through. Without shub.colorchat, '&' stays as plain text.
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
		// Muting is checked only after colour translation and before any formatting. Exempt
		// players (shub.chatb or op) return here, so their message keeps the default format even
		// when the world has CustomChat on.
		if (main.config.getInt("ChatBlocking") == 1){//checks if chat is muted
			if(p.hasPermission("shub.chatb")||p.isOp()){
				return;
			}
			else{
				e.setCancelled(true);
				p.sendMessage("§4Chat is muted");
				return;
			}
		}
		// Both the global ControlChat module and the world's own CustomChat flag must be exactly
		// 1; any other value leaves the message as it arrived.
		if (main.config.getInt("Modules.ControlChat") == 1) {//checks boolean from config
			if(main.chatconfig.getInt(p.getWorld().getName() + ".CustomChat")==1){//checks if world has custom world chat
				// PerWorldPlayerChat is a global key, not a per-world one. When it is 1, the
				// message reaches only players in the sender's world, the sender included. When it
				// is anything else, setFormat below styles a message that still goes to the
				// event's normal recipients.
				if(main.chatconfig.getInt("PerWorldPlayerChat")==1){
					String plyr = e.getPlayer().getDisplayName();
					String msg = e.getMessage();
					// Recipients come from every online player, filtered by world. The event's own
					// recipient set is not consulted, so removals made by other listeners do not
					// apply here.
					for (Player p2 : Bukkit.getOnlinePlayers()) {//creates a new message for every player in the same world
						if(p2.getWorld().equals(e.getPlayer().getWorld())){
							if(main.chatconfig.getInt(p.getWorld().getName()+ ".Remove<ChatBrackets>")==1){
								// The four prefix conditions exclude one another, so each
								// recipient gets at most one line from this block.
								if( main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0&&(main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0||main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())==null)){//Create Message with no chat brackets and no tags (also for a sender with no prefix set). Uses previous conditions to decide which message to create			
									if(main.chatconfig.getInt("ShowPlayerNicknameChar")!=1||main.chatconfig.get("NICKNAMES." + p.getName())==null){//If nickname chars are off or the player has no nickname, create the message with plyr as the player
										p2.sendMessage(plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " +msg);
									} else{//If using nicknames and the player has nicknames
										// Only the first character of PlayerNicknameChar is used,
										// and an empty string makes charAt(0) throw. The NICKNAMES
										// entry is only checked for presence; the name shown is
										// still the display name.
										p2.sendMessage(main.chatconfig.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " +msg);
									}
								}
								if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0){//If using world tag but not player tag
									// Example: WorldPrefix "&a[Hub]", separator "&f:", display
									// name Steve, message "hi" gives "§a[Hub]§f Steve§f:§f hi".
									p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater"))+ "§f "+ msg);
								}
								if(main.chatconfig.getInt(p.getWorld().getName() + ".PlayerPrefix")==1 && main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0){//checks if player tag is turned on, world tag not
									if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){//checks if player has a prefix set
										if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//checks if plyr is using nicknames and that they have a nick
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " +main.chatconfig.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + msg);
										} else{//player has player tag, no nickname char
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + msg);
										}
									}										
								}
								if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==1){//checks if player and world tags are turned on
									if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){
										if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//checks if player has a nickname and if they are using nickname chars
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " +main.chatconfig.getString("PlayerNicknameChar").charAt(0) + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + msg);
										} else{//player has player tag, anything else
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + msg);
										}
									}
									else{//player has no player tag
										p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + plyr + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + msg);
									}
								}
							}
							if(main.chatconfig.getInt(p.getWorld().getName()+ ".Remove<ChatBrackets>")==0){//keeps chat brackets: <playername> Message
								if( main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0&&(main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0||main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())==null)){//No world or player prefix (or none set for the sender), still using chat brackets
									if(main.chatconfig.getInt("ShowPlayerNicknameChar")!=1||main.chatconfig.get("NICKNAMES." + p.getName())==null){//No player nicknames
										// Example: display name Steve and message "hi" give
										// "<Steve> hi", with no separator from the config.
										p2.sendMessage("<" + plyr + "> " + msg);
									} else{//player has no prefix, player nick, using nicks
										p2.sendMessage("<" +main.chatconfig.getString("PlayerNicknameChar").charAt(0) + plyr + "> " + msg);
									}
								}
								if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0){//player no prefix, world has prefix
									p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " <" + plyr + "> " + msg);
								}
								if(main.chatconfig.getInt(p.getWorld().getName() + ".PlayerPrefix")==1 && main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0){//world no prefix, player has prefix
									if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){//player has player tag and not error
										if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//plyr has nick and uses nicks
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " +"<" +main.chatconfig.getString("PlayerNicknameChar").charAt(0) + plyr+ "> " +msg);
										} else{//player has player tag, every other condition
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " +"<" +plyr +"> " +msg);
										}
									}										
								}
								if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==1){//world and player prefix
									if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){
										if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//player has special char and nick
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " "+ "<" +main.chatconfig.getString("PlayerNicknameChar").charAt(0) + plyr + "> " +msg);
										} else{//player prefix every condition besides char and nick
											p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " <" + plyr+ "> " +msg);
										}
									}
									else{//no player prefix just world prefix
										p2.sendMessage(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " <" + plyr + "> " +msg);
									}
								}
							}
						}//end playerworld check for loop
					}
					// Cancelling after the loop stops the server from also broadcasting the
					// original message to every world, because each player in this world has
					// already been sent their own copy.
					e.setCancelled(true);
					return;
				}
				// In the setFormat branches, combinations that match none of these ifs leave the
				// event's existing format untouched. That includes a Remove<ChatBrackets>,
				// WorldPrefixTag or PlayerPrefix value other than 0 or 1.
				if(main.chatconfig.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>")==1){//create format without chat brackets
					if( main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0&&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0){//no player or world prefix		
						if(main.chatconfig.getInt("ShowPlayerNicknameChar")!=1||main.chatconfig.get("NICKNAMES." + p.getName())==null){//not using charnick or player doesnt have nick
							// setFormat strings go through String.format with the display name as
							// the first %s and the message as the second, so a '%' in a prefix or
							// separator from the config is read as a format specifier. The loop
							// above concatenates the text directly, so '%' is not special there.
							e.setFormat("%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
						} else{//is using charnick and has a nickname
							e.setFormat(main.chatconfig.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
						}
					}
					if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0){//player no prefix, world has prefix
						// Example: WorldPrefix "&a[Hub]" and separator "&f:" give the format
						// "§a[Hub]§f %s§f:§f %s".
						e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
					}
					if(main.chatconfig.getInt(p.getWorld().getName() + ".PlayerPrefix")==1 && main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0){//world no prefix, player has prefix
						// When PlayerPrefix is on but this player has no PlayerPrefixes entry, no
						// format is set here. In the branch that also has the world tag, the
						// format falls back to the world prefix alone.
						if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){//player prefix is set
							if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//player has special char and has a nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + main.chatconfig.getString("PlayerNicknameChar").charAt(0)+ "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
							} else{//player prefix but everything else besides char and nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
							}
						}										
					}
					if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==1){//player and world prefix
						if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){//player prefix
							if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//player has special char and a nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " "+main.chatconfig.getString("PlayerNicknameChar").charAt(0) + "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
							} else{//world and player prefix but everthing else besides char and nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
							}	
						}									
						else{//no player prefix, only world prefix
							e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + "%s" + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".MessageSeparater")) + "§f " + "%s");
						}
					}			
				}
				// With brackets kept, the separator setting is ignored and "> " follows the name.
				if(main.chatconfig.getInt(p.getWorld().getName() + ".Remove<ChatBrackets>")==0){//create format with chat brackets
					if( main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0&&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0){//no player or world prefix, but has chat brackets
						
						if(main.chatconfig.getInt("ShowPlayerNicknameChar")!=1||main.chatconfig.get("NICKNAMES." + p.getName())==null){//not using nicknames or player doesnt have nick tagged to them
							// Example: "<%s> %s" with display name Steve and message "hi" shows
							// "<Steve> hi".
							e.setFormat("<" + "%s> " + "%s");
						}
						else{//has nickname char and nick
							e.setFormat("<"+main.chatconfig.getString("PlayerNicknameChar").charAt(0)+"%s> "+"%s");
						}
					}
					if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==0){//chat brackets with only world prefix
						e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " <" + "%s> " + "%s");
					}
					if(main.chatconfig.getInt(p.getWorld().getName() + ".PlayerPrefix")==1 && main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==0){//chat brackets with only player prefixes
						if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){//player prefix wasnt null
							if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//player has char and nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + "<"+ main.chatconfig.getString("PlayerNicknameChar").charAt(0) + "%s> " + "%s");
							} else{//player prefix but every other condition but char and nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',  main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " " + "<" + "%s> " + "%s");
							}
						}										
					}
					if(main.chatconfig.getInt(p.getWorld().getName()+ ".WorldPrefixTag")==1 &&main.chatconfig.getInt(p.getWorld().getName()+ ".PlayerPrefix")==1){//has brackets, player and world prefix
						if(main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())!=null){//player has prefix and not error in ranks
							if(main.chatconfig.getInt("ShowPlayerNicknameChar")==1&&main.chatconfig.get("NICKNAMES." + p.getName())!=null){//player has char and nick
								e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " "+"<"+main.chatconfig.getString("PlayerNicknameChar").charAt(0) + "%s> " +  "%s");
							} else{//player prefix 
							e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " " + ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".PlayerPrefixes."+p.getName())) + ChatColor.WHITE + " <" + "%s> " + "%s");
							}
						}									
						else{//no player prefix, chatbrackets and world tag
							e.setFormat(ChatColor.translateAlternateColorCodes('&',main.chatconfig.getString(p.getWorld().getName()+ ".WorldPrefix")) + ChatColor.WHITE + " <" + "%s> " + "%s");
						}
					}
				}	
			}
		}
	}
	
}
