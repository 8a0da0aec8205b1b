// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {

	private final String name;
	/** Blocks by "x y z"; the others are air. */
	public final Map<String, Material> blocks = new HashMap<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * A fixed point; Bukkit returns the world's set spawn.
	 */
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		if (Bukkit.player.getWorld() == this) {
			players.add(Bukkit.player);
		}
		return players;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(blocks.getOrDefault(x + " " + y + " " + z, Material.AIR));
	}
}
