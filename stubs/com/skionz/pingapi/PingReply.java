// Stand-in for PingAPI com.skionz.pingapi.PingReply (stubs/: the host, not the plug-in).
package com.skionz.pingapi;

import java.util.List;

import org.bukkit.util.CachedServerIcon;

/** What the server list shows: MOTD, player count, protocol name and version, hover sample and icon; the host reads it back to answer. */
public class PingReply {
    private String motd;
    private int onlinePlayers, protocolVersion;
    private String protocolName;
    private List<String> playerSample;
    private CachedServerIcon icon;

    public PingReply(String motd, int onlinePlayers, int maxPlayers, int protocolVersion, String protocolName, List<String> playerSample) {
        this.motd = motd; this.onlinePlayers = onlinePlayers;
        this.protocolVersion = protocolVersion; this.protocolName = protocolName; this.playerSample = playerSample;
    }

    public String getMOTD() { return motd; }
    public void setMOTD(String motd) { this.motd = motd; }
    public int getOnlinePlayers() { return onlinePlayers; }
    public void setOnlinePlayers(int onlinePlayers) { this.onlinePlayers = onlinePlayers; }
    public int getProtocolVersion() { return protocolVersion; }
    public void setProtocolVersion(int protocolVersion) { this.protocolVersion = protocolVersion; }
    public String getProtocolName() { return protocolName; }
    public void setProtocolName(String protocolName) { this.protocolName = protocolName; }
    public List<String> getPlayerSample() { return playerSample; }
    public void setPlayerSample(List<String> playerSample) { this.playerSample = playerSample; }
    public CachedServerIcon getIcon() { return icon; }
    public void setIcon(CachedServerIcon icon) { this.icon = icon; }
}
