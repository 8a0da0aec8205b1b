// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	public static List<World> worlds;
	public static Player player;
	public static PluginManager pluginManager;

	public static World getWorld(String name) {
		for (World w : worlds) {
			if (w.getName().equals(name)) {
				return w;
			}
		}
		return null;
	}

	public static List<World> getWorlds() { return worlds; }
	public static PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Owner ignored, size unchecked; Bukkit keeps the holder and needs multiples of 9.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}
}
