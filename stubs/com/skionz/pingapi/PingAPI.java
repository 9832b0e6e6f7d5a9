// Stand-in for PingAPI com.skionz.pingapi.PingAPI (stubs/: the host, not the plug-in).
package com.skionz.pingapi;

import standin.StandinServer;

/** The registry of ping listeners: the running stand-in server keeps them and hands each server-list ping to them. */
public class PingAPI {
    public static void registerListener(PingListener listener) { StandinServer.current.pingListeners.add(listener); }
}
