/*
 * Turns iron blocks stacked in one column into a lift. Sneaking while on iron moves the player
 * down onto the next iron block below. Moving upward while on iron moves them up onto the next
 * iron block above. Both handlers are gated by standsOnIron, scan the player's own block X and Z,
 * stop at the first match and land the player one block above it. An arrow action bar shows the
 * direction.
 */
package de.lantanex.listener;

import de.lantanex.main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class Lift implements Listener {
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		// Only on an iron block: scans down from the block below it to the nearest iron block.
		if(standsOnIron(p)) {
			// Starting at Y-2 skips the iron block under the feet at Y-1, e.g. standing at Y 65
			// the scan starts at 63.
			for(int i = p.getLocation().getBlockY()-2; i >= 0; i--) { 
	        if(p.getLocation().getWorld().getBlockAt(p.getLocation().getBlockX(), i, p.getLocation().getBlockZ()).getType() == Material.IRON_BLOCK) {
	        	// This Location has no yaw or pitch, so both become 0 and the player's view
	        	// direction resets.
	        	p.teleport(new Location(p.getWorld(), p.getLocation().getX(), i + 1, p.getLocation().getZ()));
	    		Main.sendActionBar(p, "§c§l\u25BC \u25BC \u25BC \u25BC \u25BC");
	            break;
	        }
		    }
		}
	}
	
	@EventHandler
	public void onJump(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Only upward movement on an iron block counts.
		if (e.getTo().getY() > e.getFrom().getY() && standsOnIron(p)) {
			// The scan runs from the player's feet upward to 255; iron found at 70 puts the player
			// at 71.
			for(int i = p.getLocation().getBlockY() + 1; i < 256; i++) { 
				if(p.getLocation().getWorld().getBlockAt(p.getLocation().getBlockX(), i, p.getLocation().getBlockZ()).getType() == Material.IRON_BLOCK) {
					p.teleport(new Location(p.getWorld(), p.getLocation().getX(), i + 1, p.getLocation().getZ()));
					Main.sendActionBar(p, "§a§l\u25B2 \u25B2 \u25B2 \u25B2 \u25B2 ");
					break;
				}
			}
	    }
	}
	
	/**
	 * Looks at the block directly below the feet: Y-1 in the player's block column.
	 */
	private boolean standsOnIron(Player p) {
		return p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-1, p.getLocation().getBlockZ()).getType() == Material.IRON_BLOCK;
	}

}
