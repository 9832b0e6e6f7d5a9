/*
 * Sets the block at a given location to a stored legacy numeric material id and data value.
 */
package Koob.superhub;

import org.bukkit.Location;
import org.bukkit.Material;

public class UnPainter {
	int type;
	byte data;
	
	public UnPainter(int type, byte data){
		this.type = type;
		this.data = data;
	}
	
	@SuppressWarnings("deprecation")
	public void setLocation(Location loc){
		loc.getBlock().setType(Material.getMaterial(type));
		loc.getBlock().setData(data);
	}
}
