// Stand-in for a Minecraft server: loads the plug-in from plugin.yml, then typed lines act as one player.
package host;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {

	/** The arguments name the worlds ("world" when none); the player starts at the first one's spawn. */
	public static void main(String[] args) throws Exception {
		Bukkit.worlds = new ArrayList<>();
		for (String name : args.length == 0 ? new String[] {"world"} : args) {
			Bukkit.worlds.add(new World(name));
		}
		Player p = Bukkit.player = new Player(Bukkit.worlds.get(0).getSpawnLocation());
		PluginManager server = Bukkit.pluginManager = new PluginManager();

		Map<String, Object> description = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins/" + description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command());
		}
		plugin.onEnable();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] a = line.trim().split(" +");
			if (a[0].startsWith("/")) {
				Command command = plugin.getCommand(a[0].substring(1));
				if (command == null) {
					System.out.println("Unknown command " + a[0]);
				} else {
					// The boolean result is dropped; a Bukkit server sends the command's usage
					// text when it is false.
					command.executor.onCommand(p, command, a[0].substring(1), Arrays.copyOfRange(a, 1, a.length));
				}
			} else if (a[0].equals("join")) {
				server.callEvent(new PlayerJoinEvent(p));
			} else if (a[0].equals("op")) {
				p.op = true;
			} else if (a[0].equals("block")) {
				p.getWorld().blocks.put(a[1] + " " + a[2] + " " + a[3], Material.valueOf(a[4]));
			} else if (a[0].equals("move")) {
				// During the event the player still stands at the old place.
				Location from = p.getLocation();
				Location to = new Location(p.getWorld(), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
				server.callEvent(new PlayerMoveEvent(p, from, to));
				if (p.getLocation() == from) {
					p.location = to;
				}
			} else if (a[0].equals("sneak")) {
				server.callEvent(new PlayerToggleSneakEvent(p));
			} else if (a[0].equals("use")) {
				server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(Integer.parseInt(a[1]))));
			} else if (a[0].equals("click")) {
				Inventory view = p.openInventory != null ? p.openInventory : p.getInventory();
				Inventory clicked = a.length > 2 ? p.getInventory() : view;
				InventoryClickEvent click = new InventoryClickEvent(p, view, clicked, clicked.getItem(Integer.parseInt(a[1])));
				server.callEvent(click);
				System.out.println(click.cancelled ? "click cancelled" : "click");
			} else if (a[0].equals("inv")) {
				System.out.println("inventory:" + p.getInventory());
			}
		}
	}
}
