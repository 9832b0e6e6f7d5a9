// Stand-in for PingAPI com.skionz.pingapi.PingListener (stubs/: the host, not the plug-in).
package com.skionz.pingapi;

public interface PingListener {
    void onPing(PingEvent event);
}
