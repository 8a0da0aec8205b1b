/*
 * Teleports the sending player to a warp stored in warps.yml. Each top-level key there is a
 * lowercase warp name holding WORLD, X, Y, Z, YAW and PITCH. The file is read from disk on every
 * call, so changes to it take effect without a reload.
 */
package de.lantanex.commands;

import de.lantanex.main.Main;
import de.lantanex.utils.TeleportManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		Player p = (Player)sender;
		File file = new File("plugins//ProfessionalTeleport//warps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(args.length==0) {
			p.sendMessage(Main.Prefix+"/warp <Name>");
		}else {
			// The argument is lowercased before lookup, so /warp Spawn and /warp spawn reach the
			// same key.
			if(cfg.getString(args[0].toLowerCase())!=null) {
				String Pfad = args[0].toLowerCase()+".";
				// YAW and PITCH are read with getInt, so fractional stored angles lose their
				// fraction, e.g. 90.7 becomes 90.
				Location finish = new Location(Bukkit.getWorld(cfg.getString(Pfad + "WORLD")), cfg.getDouble(Pfad + "X"), cfg.getDouble(Pfad + "Y"), cfg.getDouble(Pfad + "Z"), cfg.getInt(Pfad + "YAW"), cfg.getInt(Pfad + "PITCH"));
				p.teleport(finish);
				TeleportManager.playTeleportEffects(p); //Play Teleport Effects
			}else {
				p.sendMessage(Main.Prefix+"§cThe warp with the name §c§l"+args[0]+" §cnot exists");
			}
		}
		
		return false;
	}

}
