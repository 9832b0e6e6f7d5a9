// Stand-in for Bukkit 1.8 API org.bukkit.event.vehicle.VehicleUpdateEvent (stubs/: the host, not the plug-in).
package org.bukkit.event.vehicle;

import org.bukkit.entity.Vehicle;

public class VehicleUpdateEvent extends VehicleEvent {
    public VehicleUpdateEvent(Vehicle vehicle) { super(vehicle); }
}
