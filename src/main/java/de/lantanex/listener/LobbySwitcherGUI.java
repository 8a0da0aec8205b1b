/*
 * Builds and handles a 27-slot lobby selector. Right-clicking with the item type set at
 * Modules.LobbySwitcher.Item.Type opens the menu. The menu shows up to four lobbies at slots 10,
 * 12, 14 and 16 and fills every other slot with grey panes. A click is tied to the menu by its
 * title. The lobby number is parsed back out of the clicked item's display name, and the player is
 * teleported to that lobby's stored location. config.yml is read from disk in each handler, and
 * premium lobbies check professionalteleport.access.premiumlobby at click time.
 */
package de.lantanex.listener;

import de.lantanex.main.Main;
import de.lantanex.utils.ItemManager;
import de.lantanex.utils.TeleportManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class LobbySwitcherGUI implements Listener {

	@EventHandler
	public void onOpenGUI(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if((e.getAction().equals(Action.RIGHT_CLICK_AIR))||(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
			File file = new File("plugins//ProfessionalTeleport//config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			
			// getItem is null for an empty hand, so it is checked before getType is called.
			if(e.getItem()!=null) {
				if(e.getItem().getType().equals(Material.getMaterial(cfg.getString("Modules.LobbySwitcher.Item.Type")))) {
					Inventory inv = Bukkit.createInventory(p, 27, "§7Select a §e§lLobby");
					
					// Lobby numbers 1 to 4 map to the middle row two slots apart: 1 to 10, 2 to
					// 12, 3 to 14, 4 to 16.
					for(int i = 1; i < 5; i++) {
						int slot = 0;
						if(i==1) {
							slot = 10;
						}else if(i==2) {
							slot = 12;
						}else if(i==3) {
							slot = 14;
						}else if(i==4) {
							slot = 16;
						}
						
						// A disabled lobby shows a pane. An enabled lobby without Location.X shows
						// the redstone error item. An enabled, set lobby shows a gold ingot if
						// PremiumLobby is true, otherwise a sunflower.
						if(cfg.getBoolean("Modules.LobbySwitcher.Lobbys."+i+".Enabled")) {
							if(cfg.getString("Modules.LobbySwitcher.Lobbys."+i+".Location.X")!=null) {	
								if(cfg.getBoolean("Modules.LobbySwitcher.Lobbys."+i+".PremiumLobby")) {
									// The display name "§e§lLobby N" must keep this exact form,
									// because onClick strips that prefix and parses the rest as
									// the lobby number.
									inv.setItem(slot, ItemManager.createItemWithLoreMultiple(Material.GOLD_INGOT, 1, 0, "§e§lLobby "+i, "§7Currently §e§l"+countLobbyPlayers(i)+" Players §7online", "§7This is a §6§lPREMIUM LOBBY", null));
								}else {
									inv.setItem(slot, ItemManager.createItemWithLore(Material.SUNFLOWER, 1, 0, "§e§lLobby "+i, "§7Currently §e§l"+countLobbyPlayers(i)+" Players §7online"));
								}
							}else {
								inv.setItem(slot, ItemManager.createItemWithLore(Material.REDSTONE_BLOCK, 1, 0, "§cERROR", "§7Please set the lobby spawn point §c§l/setlobby"));
							}
						}else {
							inv.setItem(slot, ItemManager.createItem(Material.GRAY_STAINED_GLASS_PANE, 1, 0, null));
						}
					}
					
					// Every slot except the four lobby slots is filled, so the lobby items placed
					// above are not overwritten.
					for(int i = 0; i < inv.getSize(); i++) {
						if((i!=10)&&(i!=12)&&(i!=14)&&(i!=16)) {
							inv.setItem(i, ItemManager.createItem(Material.GRAY_STAINED_GLASS_PANE, 1, 0, null));
						}
					}
					
					p.openInventory(inv);
				}
			}
			
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		File file = new File("plugins//ProfessionalTeleport//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// The title is the only link between this click and the menu, so it must stay identical to
		// the string passed to createInventory.
		if(e.getView().getTitle().equals("§7Select a §e§lLobby")) {
			// Cancelling before any other check keeps every menu item, including panes and the
			// error block, from being taken.
			e.setCancelled(true);
			
			// Clicks in the player's own inventory below the menu are cancelled but otherwise
			// ignored.
			if(e.getCurrentItem()==null || e.getClickedInventory()!=e.getInventory()) {
				return;
			}
			
			// The item type picks the action: a sunflower teleports at once, and a gold ingot
			// first checks the premium permission. Panes and the redstone block do nothing.
			if(e.getCurrentItem().getType()==Material.SUNFLOWER) {
				// E.g. the display name "§e§lLobby 3" becomes "3", so lobby 3 is read from
				// Modules.LobbySwitcher.Lobbys.3.Location.
				Integer lobby = Integer.parseInt(e.getCurrentItem().getItemMeta().getDisplayName().replace("§e§lLobby ", ""));
				String Pfad = "Modules.LobbySwitcher.Lobbys."+lobby+".Location.";
				Location finish = new Location(Bukkit.getWorld(cfg.getString(Pfad + "WORLD")), cfg.getDouble(Pfad + "X"), cfg.getDouble(Pfad + "Y"), cfg.getDouble(Pfad + "Z"), cfg.getInt(Pfad + "YAW"), cfg.getInt(Pfad + "PITCH"));
				p.teleport(finish);
				TeleportManager.playTeleportEffects(p); //Play Lobby Teleport Effects
				Main.sendActionBar(p, "§7You are now in §e§lLobby "+lobby);
			}else if(e.getCurrentItem().getType()==Material.GOLD_INGOT) {
				if(p.hasPermission("professionalteleport.access.premiumlobby")) {
					Integer lobby = Integer.parseInt(e.getCurrentItem().getItemMeta().getDisplayName().replace("§e§lLobby ", ""));
					String Pfad = "Modules.LobbySwitcher.Lobbys."+lobby+".Location.";
					Location finish = new Location(Bukkit.getWorld(cfg.getString(Pfad + "WORLD")), cfg.getDouble(Pfad + "X"), cfg.getDouble(Pfad + "Y"), cfg.getDouble(Pfad + "Z"), cfg.getInt(Pfad + "YAW"), cfg.getInt(Pfad + "PITCH"));
					p.teleport(finish);
					TeleportManager.playTeleportEffects(p); //Play Lobby Teleport Effects
					Main.sendActionBar(p, "§7You are now in §e§lLobby "+lobby);
				}else {
					p.closeInventory();
					p.sendMessage(Main.NoPerms);
				}
			}
			
		}
	}
	
	/**
	 * Counts players in the lobby's world, not near its point, so two lobbies in one world show
	 * the same total. An unknown world gives 0.
	 */
	private Integer countLobbyPlayers(Integer Lobby) {
		File file = new File("plugins//ProfessionalTeleport//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		World w = Bukkit.getWorld(cfg.getString("Modules.LobbySwitcher.Lobbys."+Lobby+".Location.WORLD"));
		return w==null ? 0 : w.getPlayers().size();
	}

}
