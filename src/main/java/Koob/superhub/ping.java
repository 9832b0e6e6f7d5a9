/*
 * Answers server-list pings through the ping API, filling in the MOTD, icon and player-count line
 * from the config and language config. With Modules.ControlMOTD at 0, only the stored MOTD and the
 * icon are set. Otherwise the reply is either static or animated in one of two styles. An
 * animation holds back the normal pong, edits one new packet and resends it from a busy loop, then
 * re-enables the pong. The volatile ongoing and cancel flags link calls: a ping arriving
 * mid-animation sets cancel, and the loop checks it on every pass.
 */
package Koob.superhub;

import com.skionz.pingapi.PingEvent;
import com.skionz.pingapi.PingListener;
import com.skionz.pingapi.PingReply;
import com.skionz.pingapi.ServerInfoPacket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ping implements PingListener {
	/**
	 * Set by a ping that arrives while an animation runs. The running loop sees it on its next
	 * pass and ends early.
	 */
	volatile boolean cancel = false;
	/**
	 * True from the start of an animation until its loop exits. A ping that finds it true gets a
	 * plain reply instead of starting a second animation.
	 */
	volatile boolean ongoing = false;
	/**
	 * Guards the one-time capture of defaultprotocol, which keeps the protocol version of the
	 * first ping and is written back wherever the reply should show a real version.
	 */
	boolean protocol = false;
	/**
	 * Style 2 frame list, reloaded from the language config each time an animation starts.
	 */
	public static List<String> motdlist = new ArrayList<String>();
	/**
	 * MOTD sent as is when Modules.ControlMOTD is 0.
	 */
	public static String gottenmotd;
	int defaultprotocol = 0;

	public void onPing(PingEvent event) {
		if (main.config.getInt("Modules.ControlMOTD") == 0) {
			PingReply packet = event.getReply();
			packet.setMOTD(gottenmotd);
			try {
				// The icon is read from server-icon.png in the working directory on every ping. If
				// loading fails, the stack trace is printed and the reply keeps its existing icon.
				packet.setIcon(Bukkit.loadServerIcon(new File("server-icon.png")));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}else{
		if (!protocol) {
			// Only the first ping that reaches this branch sets the value; every later reply
			// reuses it.
			defaultprotocol = event.getReply().getProtocolVersion();
			protocol = true;
		}
		if (main.languageconfig.getInt("MOTD.Mechanics.AnimateMOTD") == 0) {
			{
				PingReply packet = event.getReply();
				// The MOTD text is passed as stored, while the protocol name below goes through
				// '&' colour-code translation.
				packet.setMOTD(main.languageconfig
						.getString("MOTD.NonAnimatedMessage"));
				try {
					packet.setIcon(Bukkit.loadServerIcon(new File(
							"server-icon.png")));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// These player-count settings repeat in every branch. ChangePlayerCount 0 restores
				// the captured version. ChangePlayerCountHoverMessage 1 replaces the hover list.
				// ChangePlayerCount 1 shows custom text when PlayerCountisMessage is 1, and a
				// fixed online count when it is 0. Other values leave the field untouched.
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
					packet.setProtocolVersion(defaultprotocol);
				}
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
					List<String> sample = main.languageconfig
							.getStringList("MOTD.PlayerCountHoverMessage");
					packet.setPlayerSample(sample);
				}
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
					if (main.languageconfig
							.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
						// A protocol version of -1 matches no client, so the client shows the
						// protocol name text in place of the player count.
						packet.setProtocolVersion(-1);
						packet.setProtocolName(ChatColor.translateAlternateColorCodes('&',
								main.languageconfig
										.getString("MOTD.PlayerCountMessage")));
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
						packet.setProtocolVersion(defaultprotocol);
						packet.setOnlinePlayers(main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCount"));
					}
				}
			}
		}
		// With AnimateMOTD 1 and a style other than 1 or 2, neither animated branch runs, and the
		// reply gets no MOTD or player-count changes.
		if (main.languageconfig.getInt("MOTD.Mechanics.AnimateMOTD") == 1
				&& main.languageconfig
						.getInt("MOTD.Mechanics.AnimationStyle1/2") == 1) {
			if (ongoing) {
				{
					// Setting cancel makes the running loop stop on its next pass. This ping's own
					// pong goes through with the full Style1Message.
					cancel = true;
					event.cancelPong(false);
					PingReply packet = event.getReply();
					packet.setMOTD(main.languageconfig
							.getString("MOTD.Animated.Style1Message"));
					if (main.languageconfig
							.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
						packet.setProtocolVersion(defaultprotocol);
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
						List<String> sample = main.languageconfig
								.getStringList("MOTD.PlayerCountHoverMessage");
						packet.setPlayerSample(sample);
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
						if (main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
							packet.setProtocolVersion(-1);
							packet.setProtocolName(ChatColor.translateAlternateColorCodes('&',
									main.languageconfig
											.getString("MOTD.PlayerCountMessage")));
						}
						if (main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
							packet.setProtocolVersion(defaultprotocol);
							packet.setOnlinePlayers(main.languageconfig
									.getInt("MOTD.Mechanics.PlayerCount"));
						}
					}
					return;
				}
			} else if (!ongoing) {
				// A cancel left over from a ping that came as the last animation ended is dropped.
				ongoing = true;
				cancel = false;
				// cancelPong is set to true while the loop sends its own replies. Every exit from the
				// loop sets it back to false.
				event.cancelPong(true);
				// main.motd and main.MOTDA are cleared here before the first frame, and again
				// after the last frame, so each animation starts from the same state.
				main.motd.setLength(0);
				main.MOTDA = 0;
				PingReply packet = event.getReply();
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
					packet.setProtocolVersion(defaultprotocol);
				}
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
					List<String> sample = main.languageconfig
							.getStringList("MOTD.PlayerCountHoverMessage");
					packet.setPlayerSample(sample);
				}
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
					if (main.languageconfig
							.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
						packet.setProtocolVersion(-1);
						packet.setProtocolName(ChatColor.translateAlternateColorCodes('&',
								main.languageconfig
										.getString("MOTD.PlayerCountMessage")));
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
						packet.setProtocolVersion(defaultprotocol);
						packet.setOnlinePlayers(main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCount"));
					}
				}
				// One packet is built from the configured reply. The loop edits its MOTD and
				// resends it rather than building a packet per frame.
				ServerInfoPacket reply = event.createNewPacket(packet);
				// Busy loop paces the animation: a new frame every 700 iterations, the reply is re-sent each time
				for (int g = 0; g < main.MOTD.length() * 700; g++) {
					ongoing = true;
					// No final packet is sent on cancel, because the ping that set cancel already
					// carried the full message.
					if (cancel) {
						event.cancelPong(false);
						ongoing = false;
						cancel = false;
						return;
					}
					// With a 5-character main.MOTD, the loop runs 3500 passes and asks
					// main.AnimateMOTD for a frame at g = 0, 700, 1400, 2100 and 2800.
					if (g % 700 == 0) {
						String animated = main.AnimateMOTD(main.languageconfig
								.getString("MOTD.Animated.Style1Message"));
						// A frame ending in the § colour prefix would end on half a colour code.
						// Such a frame is skipped, and the previous frame stays in the packet.
						if (!animated.endsWith("§"))
							reply.getPingReply().setMOTD(animated);
					}
					if (ongoing) {
						if (main.languageconfig
								.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
							reply.getPingReply().setProtocolVersion(
									defaultprotocol);
						}
						if (main.languageconfig
								.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
							List<String> sample = main.languageconfig
									.getStringList("MOTD.PlayerCountHoverMessage");
							reply.getPingReply().setPlayerSample(sample);
						}
						if (main.languageconfig
								.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
							if (main.languageconfig
									.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
								reply.getPingReply().setProtocolVersion(-1);
								reply.getPingReply()
										.setProtocolName(
												ChatColor
														.translateAlternateColorCodes(
																'&',
																main.languageconfig
																		.getString("MOTD.PlayerCountMessage")));
							}
							if (main.languageconfig
									.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
								reply.getPingReply().setProtocolVersion(
										defaultprotocol);
								reply.getPingReply()
										.setOnlinePlayers(
												main.languageconfig
														.getInt("MOTD.Mechanics.PlayerCount"));
							}
						}
						// The packet goes out on every pass, not only when the frame changes, so
						// 3500 passes mean 3500 sends.
						reply.send();
					}
					// On the last pass (g = 3499 of 3500), the full message is restored and sent
					// once more. The flags are then cleared so the next ping can start a new
					// animation.
					if (g == main.MOTD.length() * 700 - 1) {
						main.motd.setLength(0);
						main.MOTDA = 0;
						reply.getPingReply().setMOTD(
								main.languageconfig
										.getString("MOTD.Animated.Style1Message"));
						reply.send();
						ongoing = false;
						cancel = false;
						event.cancelPong(false);
						return;
					}
				}
			}
		}
		if (main.languageconfig.getInt("MOTD.Mechanics.AnimateMOTD") == 1
				&& main.languageconfig
						.getInt("MOTD.Mechanics.AnimationStyle1/2") == 2) {
			// As in style 1, a ping during a running animation sets cancel and is answered at
			// once, here with the Final message.
			if (ongoing) {
				{
					cancel = true;
					event.cancelPong(false);
					PingReply packet = event.getReply();
					packet.setMOTD(main.languageconfig
							.getString("MOTD.Animated.Style2Message.Final"));
					if (main.languageconfig
							.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
						packet.setProtocolVersion(defaultprotocol);
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
						List<String> sample = main.languageconfig
								.getStringList("MOTD.PlayerCountHoverMessage");
						packet.setPlayerSample(sample);
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
						if (main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
							packet.setProtocolVersion(-1);
							packet.setProtocolName(ChatColor.translateAlternateColorCodes('&',
									main.languageconfig
											.getString("MOTD.PlayerCountMessage")));
						}
						if (main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
							packet.setProtocolVersion(defaultprotocol);
							packet.setOnlinePlayers(main.languageconfig
									.getInt("MOTD.Mechanics.PlayerCount"));
						}
					}
					return;
				}
			} else if (!ongoing) {
				ongoing = true;
				cancel = false;
				event.cancelPong(true);
				main.motd.setLength(0);
				main.MOTDA = 0;
				PingReply packet = event.getReply();
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
					packet.setProtocolVersion(defaultprotocol);
				}
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
					List<String> sample = main.languageconfig
							.getStringList("MOTD.PlayerCountHoverMessage");
					packet.setPlayerSample(sample);
				}
				if (main.languageconfig
						.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
					if (main.languageconfig
							.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
						packet.setProtocolVersion(-1);
						packet.setProtocolName(ChatColor.translateAlternateColorCodes('&',
								main.languageconfig
										.getString("MOTD.PlayerCountMessage")));
					}
					if (main.languageconfig
							.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
						packet.setProtocolVersion(defaultprotocol);
						packet.setOnlinePlayers(main.languageconfig
								.getInt("MOTD.Mechanics.PlayerCount"));
					}
				}
				ServerInfoPacket reply = event.createNewPacket(packet);
				// Frames are reloaded and copied to an array on each start, so a changed frame
				// list applies to the next animation.
				motdlist = main.languageconfig
						.getStringList("MOTD.Animated.Style2Message.Frames");
				String[] mArray = new String[motdlist.size()];
				mArray = motdlist.toArray(mArray);
				// The outer loop runs Cycles + 1 passes. With Cycles 2, passes 0 and 1 play all
				// frames, and pass 2 sends the Final message and ends. With Cycles 0, it goes
				// straight to Final.
				for (int h = 0; h < main.languageconfig
						.getInt("MOTD.Mechanics.AnimationStyle2.Cycles") + 1; h++) {
					if (main.debug) Bukkit.broadcast("h is " + h, "shub.debug");
					if (h == main.languageconfig
							.getInt("MOTD.Mechanics.AnimationStyle2.Cycles")) {
						reply.getPingReply().setMOTD(
								main.languageconfig
										.getString("MOTD.Animated.Style2Message.Final"));
						reply.send();
						ongoing = false;
						cancel = false;
						event.cancelPong(false);
						if (main.debug) Bukkit.broadcast("exiting animation", "shub.debug");
						return;
					} else {
						// loop indexes mArray and restarts at 0 each cycle, advancing once per
						// 4000 passes. With 3 frames, the inner loop runs 12000 passes and shows
						// mArray[0], [1] and [2] at g = 0, 4000 and 8000.
						int loop = 0;
						// Busy loop paces the frames: the next frame every 4000 iterations, the reply is re-sent each time
						for (int g = 0; g < motdlist.size() * 4000; g++) {
							ongoing = true;
							// Unlike style 1, a cancel here sends the Final message before
							// re-enabling the pong.
							if (cancel) {
								reply.getPingReply()
										.setMOTD(
												main.languageconfig
														.getString("MOTD.Animated.Style2Message.Final"));
								reply.send();
								event.cancelPong(false);
								ongoing = false;
								cancel = false;
								loop = 0;
								return;
							}
							if (g % 4000 == 0) {
								reply.getPingReply().setMOTD(mArray[loop]);
								loop++;
							}
							if (ongoing) {
								if (main.languageconfig
										.getInt("MOTD.Mechanics.ChangePlayerCount") == 0) {
									reply.getPingReply().setProtocolVersion(
											defaultprotocol);
								}
								if (main.languageconfig
										.getInt("MOTD.Mechanics.ChangePlayerCountHoverMessage") == 1) {
									List<String> sample = main.languageconfig
											.getStringList("MOTD.PlayerCountHoverMessage");
									reply.getPingReply()
											.setPlayerSample(sample);
								}
								if (main.languageconfig
										.getInt("MOTD.Mechanics.ChangePlayerCount") == 1) {
									if (main.languageconfig
											.getInt("MOTD.Mechanics.PlayerCountisMessage") == 1) {
										reply.getPingReply()
												.setProtocolVersion(-1);
										reply.getPingReply()
												.setProtocolName(
														ChatColor
																.translateAlternateColorCodes(
																		'&',
																		main.languageconfig
																				.getString("MOTD.PlayerCountMessage")));
									}
									if (main.languageconfig
											.getInt("MOTD.Mechanics.PlayerCountisMessage") == 0) {
										reply.getPingReply()
												.setProtocolVersion(
														defaultprotocol);
										reply.getPingReply()
												.setOnlinePlayers(
														main.languageconfig
																.getInt("MOTD.Mechanics.PlayerCount"));
									}
								}
								// Each pass resends the packet, so one 3-frame cycle sends 12000
								// times.
								reply.send();
							}
						}
					}
				}
				return;
			}
		}
    }
}
}
