/*
 * Lets a player with professionalteleport.worldtp list the loaded worlds or jump to a named
 * world's spawn point. With no argument it prints every world name plus their count and a usage
 * line. With an argument it teleports, confirms and plays a level-up sound. Without the permission
 * it only sends Main.NoPerms.
 */
package de.lantanex.commands;

import de.lantanex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldTP implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		Player p = (Player)sender;
		if(p.hasPermission("professionalteleport.worldtp")) {
			if(args.length==0) {
				String worlds = "§e§l";
				// worldsint counts in the same loop that builds the list, e.g. worlds "world" and
				// "world_nether" give "Worlds (2): world, world_nether, ".
				int worldsint = 0;
				for(World w : Bukkit.getWorlds()) {
					worlds = worlds+w.getName()+", ";
					worldsint = worldsint + 1;
				}
				p.sendMessage(Main.Prefix+"Worlds §8(§e"+worldsint+"§8): "+worlds);
				p.sendMessage(Main.Prefix+"/worldtp <Name>");
			}else {
				if(Bukkit.getWorld(args[0])!=null) {
					// The world is looked up a second time here, and the player lands on that
					// world's own spawn location.
					p.teleport(Bukkit.getWorld(args[0]).getSpawnLocation());
					p.sendMessage(Main.Prefix+"You are now in the world §e§l"+args[0]);
					// p.getLocation is read after the teleport, so the sound plays at the new
					// position.
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 15, 15);
				}else {
					p.sendMessage(Main.Prefix+"§cThis world don't exists");
				}
			}
		}else {
			p.sendMessage(Main.NoPerms);
		}
		
		return false;
	}

}
