/*
 * Plugin entry point: onEnable copies the default config.yml if it is absent, reads two module
 * switches from it into the static spawntp and lobbyModule fields, then binds three command
 * executors and registers three listeners. The Prefix and NoPerms texts and the callURL and
 * sendActionBar helpers are public statics for other classes.
 */
package de.lantanex.main;

import de.lantanex.commands.Warp;
import de.lantanex.commands.Warps;
import de.lantanex.commands.WorldTP;
import de.lantanex.listener.Join;
import de.lantanex.listener.Lift;
import de.lantanex.listener.LobbySwitcherGUI;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static String Prefix = "§e§lProfessionalTeleport §8| §7";
	public static String NoPerms = Prefix+"§cYou don't have the permission to do this";
	public static String Version = "1.0";
	public static boolean spawntp;
	public static boolean lobbyModule;

	public void onEnable() {
		saveDefaultConfig();
		// A relative path, so it resolves against the working directory; the doubled slashes count
		// as one separator. saveDefaultConfig must run first so that a first start reads the
		// copied defaults.
		File configfile = new File("plugins//ProfessionalTeleport//config.yml");
		YamlConfiguration ccfg = YamlConfiguration.loadConfiguration(configfile);
		spawntp = ccfg.getBoolean("Modules.SpawnTeleport.Enabled");
		lobbyModule = ccfg.getBoolean("Modules.LobbySwitcher.Enabled");
		
		getCommand("warp").setExecutor(new Warp());
		getCommand("warps").setExecutor(new Warps());
		getCommand("worldtp").setExecutor(new WorldTP());
		
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		Bukkit.getPluginManager().registerEvents(new Lift(), this);
		Bukkit.getPluginManager().registerEvents(new LobbySwitcherGUI(), this);
	}
	
	/**
	 * Body of a GET request to the URL; "" when it can't be had.
	 */
	public static String callURL(String URL) {
		try (InputStream in = new URL(URL).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// \\A matches only the start of input, so the single token is the whole body; an empty
			// body makes hasNext false and gives "".
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		} catch (Exception e) {
			return "";
		}
	}
	
	public static void sendActionBar(Player p, String Message) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Message));
	}

}
