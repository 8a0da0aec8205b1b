/*
 * Lists every warp name from warps.yml to the sending player when /warps is given no arguments.
 * With arguments it sends nothing.
 */
package de.lantanex.commands;

import de.lantanex.main.Main;
import de.lantanex.utils.TeleportManager;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Warps implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		Player p = (Player)sender;
		File file = new File("plugins//ProfessionalTeleport//warps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(args.length==0) {
			// Whether any warps exist is decided by TeleportManager.countWarps, while the names
			// themselves come from the locally loaded cfg.
			if(TeleportManager.countWarps()!=0) {
				String Message = Main.Prefix+"Warps: §e§l";
				// getKeys(false) on the root returns only top-level keys, which are the warp
				// names. Each name is followed by ", ", e.g. "Warps: hub, shop, ".
				for(String Warp : cfg.getConfigurationSection("").getKeys(false)) {
					Message = Message+Warp+", ";
				}
				p.sendMessage(Message);
			}else {
				p.sendMessage(Main.Prefix+"§cNo warps was set");
			}
		}

		return false;
	}

}
