// Stand-in for PingAPI com.skionz.pingapi.PingEvent (stubs/: the host, not the plug-in).
package com.skionz.pingapi;

/** One server-list ping: the reply the listeners may change. The host passes the packet that answers this ping, and reads isCancelled() after. */
public class PingEvent {
    private final PingReply reply;
    private final ServerInfoPacket packet;
    private boolean cancelled;

    public PingEvent(PingReply reply, ServerInfoPacket packet) { this.reply = reply; this.packet = packet; }

    public PingReply getReply() { return reply; }

    /** The packet of this ping, carrying the given reply; send() answers the client with it. */
    public ServerInfoPacket createNewPacket(PingReply reply) {
        packet.setPingReply(reply);
        return packet;
    }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
