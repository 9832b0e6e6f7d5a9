// Stand-in for PingAPI com.skionz.pingapi.PingAPI (stubs/: the host, not the plug-in).
package com.skionz.pingapi;

import java.util.ArrayList;
import java.util.List;

/** The registry of ping listeners; the host hands each server-list ping to them. */
public class PingAPI {
    private static final List<PingListener> listeners = new ArrayList<PingListener>();

    public static void registerListener(PingListener listener) { listeners.add(listener); }
    public static List<PingListener> getListeners() { return listeners; }
}
