// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR, IRON_BLOCK, COMPASS, SUNFLOWER, GOLD_INGOT, REDSTONE_BLOCK, GRAY_STAINED_GLASS_PANE;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
