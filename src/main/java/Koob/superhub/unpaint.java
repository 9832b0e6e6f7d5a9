/*
 * Stores a numeric block type and a data byte, and setLocation writes both onto the block at a
 * location.
 */
package Koob.superhub;

import org.bukkit.Location;
import org.bukkit.Material;

public class unpaint {
	byte data;
	int type;
	
	public unpaint(int type, byte data){
		this.type = type;
		this.data = data;
	}

	public void setLocation(Location loc){
		
		loc.getBlock().setType(Material.getMaterial(type));
		loc.getBlock().setData(data);
	}

}
