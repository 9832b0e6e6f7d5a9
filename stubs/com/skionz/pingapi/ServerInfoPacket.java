// Stand-in for PingAPI com.skionz.pingapi.ServerInfoPacket (stubs/: the host, not the plug-in).
package com.skionz.pingapi;

/** The server-list answer to one ping; the host implements it (send() delivers the reply). */
public interface ServerInfoPacket {
    void send();
    void setPingReply(PingReply reply);
}
