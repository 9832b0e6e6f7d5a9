package Koob.superhub;

import org.bukkit.World;

/**
 * Looks block and item ids up in the per-world id lists of the bypass file.
 */
public class DataCheck {
	/**
	 * True when "typeId:data" is listed under the world's Ids.Always&lt;kind&gt;, e.g. kind
	 * "DenyBuild" reads &lt;world&gt;.Ids.AlwaysDenyBuild.
	 */
	static boolean checkId(String kind, World w, int typeId, byte data) {
		return SHMain.bypcfg.getStringList(w.getName() + ".Ids.Always" + kind).contains(typeId + ":" + data);
	}
}
