/*
 * Runs three independent steps on each player join. It optionally teleports the player to the
 * point stored in spawn.yml. It optionally places the lobby-switcher item configured in config.yml
 * into the inventory. It warns players with professionalteleport.setspawn or operator status when
 * the version string from Main.callURL differs from Main.Version. Both YAML files are read from
 * disk on every join. Whether the first two steps run is decided by Main's static flags, not by
 * the freshly loaded config.
 */
package de.lantanex.listener;

import de.lantanex.main.Main;
import de.lantanex.utils.ItemManager;
import de.lantanex.utils.TeleportManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins//ProfessionalTeleport//spawn.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		File configfile = new File("plugins//ProfessionalTeleport//config.yml");
		YamlConfiguration ccfg = YamlConfiguration.loadConfiguration(configfile);
		
		if(Main.spawntp==true) {
			// X serves as the presence check: if spawn.yml has no X key, no spawn has been set and
			// the player stays where they joined.
			if(cfg.getString("X")!=null) {
				Location finish = new Location(Bukkit.getWorld(cfg.getString("WORLD")), cfg.getDouble("X"), cfg.getDouble("Y"), cfg.getDouble("Z"), cfg.getInt("YAW"), cfg.getInt("PITCH"));
				p.teleport(finish);
				TeleportManager.playTeleportEffects(p); //Play Teleport Effects
			}
		}
		
		if(Main.lobbyModule==true) {
			// The configured Slot is counted from 1, while setItem counts from 0, e.g. Slot 5 puts
			// the item at index 4.
			int Slot = ccfg.getInt("Modules.LobbySwitcher.Slot")-1;
			// The item type comes from the same key that LobbySwitcherGUI compares on right-click,
			// so the given item is the one that opens the menu. The name accepts & colour codes.
			p.getInventory().setItem(Slot, ItemManager.createItem(Material.getMaterial(ccfg.getString("Modules.LobbySwitcher.Item.Type")), 1, 0, ChatColor.translateAlternateColorCodes('&', ccfg.getString("Modules.LobbySwitcher.Item.Name"))));
		}
		
		if((p.hasPermission("professionalteleport.setspawn"))||(p.isOp())) {
			// This check runs on every join of such a player. Any response that is not exactly
			// equal to Main.Version shows the outdated banner.
			if(!Main.callURL("https://api.spigotmc.org/legacy/update.php?resource=70674").equals(Main.Version)) {
				p.sendMessage("§8[]===================================[]");
				p.sendMessage("§e§lProfessionalTeleport §8| §7Version: §c"+Main.Version);
				p.sendMessage("§cYou use a §c§lOUTDATED §cversion of this plugin!");
				p.sendMessage("§7Update: §4§lhttps://spigotmc.org/resources/70674");
				p.sendMessage("§8[]===================================[]");
			}
		}
		
	}
	
}
