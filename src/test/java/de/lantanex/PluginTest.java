/*
 * Tests the plug-in end to end: run feeds typed lines to Host.main through System.in and captures
 * everything printed, and each test compares that text with the lines the player prints for chats,
 * teleports, sounds, action bars, inventory slots and clicks. clean empties the plug-in folder
 * before each test, and the files written with write are what the plug-in then reads.
 */
package de.lantanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import de.lantanex.main.Main;
import de.lantanex.utils.TeleportManager;
import host.Host;

/** Each test loads the plug-in in the stand-in host, as a person would start it, and types lines. */
public class PluginTest {

	static final File Ordner = new File("plugins/ProfessionalTeleport");
	static final String Effects = "effect: ENDER_SIGNAL\nsound: ENTITY_ENDER_DRAGON_FLAP\n";
	/**
	 * Lobby 1 is in world, lobby 2 is premium and in lobby, and lobby 3 is enabled but has no
	 * Location.
	 */
	static final String Lobbys = "Modules: {LobbySwitcher: {Enabled: true, Slot: 1, Item: {Type: SUNFLOWER, Name: '&eX'}, Lobbys: {"
			+ "1: {Enabled: true, Location: {WORLD: world, X: 1, Y: 65, Z: 1, YAW: 0, PITCH: 0}},"
			+ "2: {Enabled: true, PremiumLobby: true, Location: {WORLD: lobby, X: 2, Y: 66, Z: 2, YAW: 0, PITCH: 0}}, 3: {Enabled: true}}}}";

	@Before
	public void clean() {
		Ordner.mkdirs();
		// Only files directly inside are deleted, so a run with no config.yml written starts from
		// a freshly copied default.
		for (File file : Ordner.listFiles()) {
			file.delete();
		}
	}

	static void write(String name, String yaml) throws Exception {
		Files.write(new File(Ordner, name).toPath(), yaml.getBytes("UTF-8"));
	}

	static String run(String input, String... worlds) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Host reads until this stream ends, so the run returns after the last typed line.
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Host.main(worlds);
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesConfigAndAnswersWarps() throws Exception {
		assertEquals("chat: §e§lProfessionalTeleport §8| §7§cNo warps was set\n", run("/warps\n"));
		assertTrue(new File(Ordner, "config.yml").exists());
	}

	@Test
	public void warpTeleportsWhateverTheCase() throws Exception {
		write("warps.yml", "home: {WORLD: lobby, X: 10.5, Y: 70, Z: -3.5, YAW: 90.7, PITCH: 12}\n");
		// /warp alone prints usage, HOME finds the warp stored as home, and the stored yaw 90.7 is
		// expected back as 90.0 while X, Y and Z keep their fractions.
		assertEquals("chat: " + Main.Prefix + "/warp <Name>\nteleport: lobby 10.5 70.0 -3.5 90.0 12.0\n" + Effects
				+ "chat: " + Main.Prefix + "§cThe warp with the name §c§lnowhere §cnot exists\n", run("/warp\n/warp HOME\n/warp nowhere\n", "world", "lobby"));
	}

	@Test
	public void warpsListsNames() throws Exception {
		write("warps.yml", "home: {X: 1}\nshop: {X: 2}\n");
		// The second call, with an argument, prints nothing; every name is followed by ", ", the
		// last one included.
		assertEquals("chat: " + Main.Prefix + "Warps: §e§lhome, shop, \n", run("/warps\n/warps x\n"));
	}

	@Test
	public void worldtpNeedsPermission() throws Exception {
		// The first /worldtp comes before op and gets NoPerms; afterwards it lists both worlds
		// with their count, prints usage, sends the player to 0.5 64 0.5 in lobby and rejects
		// mars.
		assertEquals("chat: " + Main.NoPerms + "\nchat: " + Main.Prefix + "Worlds §8(§e2§8): §e§lworld, lobby, \nchat: " + Main.Prefix + "/worldtp <Name>\n"
				+ "teleport: lobby 0.5 64.0 0.5 0.0 0.0\nchat: " + Main.Prefix + "You are now in the world §e§llobby\nsound: ENTITY_PLAYER_LEVELUP\n"
				+ "chat: " + Main.Prefix + "§cThis world don't exists\n", run("/worldtp\nop\n/worldtp\n/worldtp lobby\n/worldtp mars\n", "world", "lobby"));
	}

	@Test
	public void countHomes() throws Exception {
		write("homes.yml", "abc: {home: {X: 1}, farm: {X: 2}}\n");
		assertEquals(2, (int) TeleportManager.countHomes("abc"));
		assertEquals(0, (int) TeleportManager.countHomes("xyz"));
	}

	@Test
	public void joinTeleportsToSpawnAndHandsOutItem() throws Exception {
		write("spawn.yml", "{WORLD: lobby, X: 1.5, Y: 80, Z: 2.5, YAW: 45, PITCH: 0}\n");
		assertEquals("teleport: lobby 1.5 80.0 2.5 45.0 0.0\n" + Effects + "inventory 4: COMPASS §e§lLobby Switcher []\n", run("join\n", "world", "lobby"));
		write("config.yml", "Modules: {SpawnTeleport: {Enabled: false}}\n");
		// This config turns spawn teleport off and leaves the other switch unset, hence false, and
		// no output at all is expected.
		assertEquals("", run("join\n", "world", "lobby"));
	}

	@Test
	public void updateNoticeOnlyForOperators() throws Exception {
		write("config.yml", "");
		// An empty config leaves both switches false; five lines are expected across the two
		// joins, the outdated notice among them.
		String out = run("join\nop\njoin\n");
		assertEquals(5, out.split("\n").length);
		assertTrue(out.contains("§cYou use a §c§lOUTDATED §cversion of this plugin!"));
	}

	@Test
	public void callURLGivesBodyOrEmpty() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write("1.1".getBytes());
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		assertEquals("1.1", Main.callURL(url));
		server.stop(0);
		// After stop the connection fails, and callURL answers "".
		assertEquals("", Main.callURL(url));
	}

	@Test
	public void liftGoesBetweenIronBlocks() throws Exception {
		// Expected: sneaking on the block at 64 drops the player to 61, above the next iron block
		// down at 60; moving up from 61 lifts to 65, and from 65 to 71, above the block placed at
		// 70; the move to x 5 and the later move and sneak print nothing.
		assertEquals("teleport: world 0.5 61.0 0.5 0.0 0.0\nACTION_BAR: §c§l▼ ▼ ▼ ▼ ▼\n"
				+ "teleport: world 0.5 65.0 0.5 0.0 0.0\nACTION_BAR: §a§l▲ ▲ ▲ ▲ ▲ \nteleport: world 0.5 71.0 0.5 0.0 0.0\nACTION_BAR: §a§l▲ ▲ ▲ ▲ ▲ \n",
				run("block 0 55 0 IRON_BLOCK\nblock 0 60 0 IRON_BLOCK\nblock 0 64 0 IRON_BLOCK\nmove 0.5 65 0.5\nblock 0 70 0 IRON_BLOCK\nsneak\nmove 0.5 65 0.5\nmove 0.5 66 0.5\nmove 5 72 5\nblock 5 60 5 IRON_BLOCK\nblock 5 80 5 IRON_BLOCK\nmove 5 73 5\nsneak\n"));
	}

	@Test
	public void lobbyMenuOpens() throws Exception {
		write("config.yml", Lobbys);
		String out = run("join\nuse 0\nuse 1\n");
		// Lobby 1 counts the one player, who stands in world; lobby 2, in lobby, counts 0 and adds
		// the premium line.
		assertTrue(out.contains("  10: SUNFLOWER §e§lLobby 1 [§7Currently §e§l1 Players §7online]\n"));
		assertTrue(out.contains("  12: GOLD_INGOT §e§lLobby 2 [§7Currently §e§l0 Players §7online, §7This is a §6§lPREMIUM LOBBY]\n"));
		assertTrue(out.contains("  14: REDSTONE_BLOCK §cERROR [§7Please set the lobby spawn point §c§l/setlobby]\n"));
		// Splitting counts the filler panes: 25 pieces mean 24 panes.
		assertEquals(24, out.split("GRAY_STAINED_GLASS_PANE null").length - 1);
	}

	@Test
	public void lobbyMenuTeleports() throws Exception {
		write("config.yml", Lobbys);
		// Trace after stripping the listing lines: lobby 1 teleports without op; lobby 2 is
		// premium, so a non-operator gets close and NoPerms; with the menu closed, click 0 hits
		// the player's own inventory and is not cancelled; reopened as op, lobby 2 teleports,
		// while the error item, a filler and a slot of the player's own inventory under the open
		// menu are all cancelled.
		assertEquals("teleport: world 1.0 65.0 1.0 0.0 0.0\n" + Effects + "ACTION_BAR: §7You are now in §e§lLobby 1\nclick cancelled\n"
				+ "close\nchat: " + Main.NoPerms + "\nclick cancelled\nclick\n"
				+ "teleport: lobby 2.0 66.0 2.0 0.0 0.0\n" + Effects + "ACTION_BAR: §7You are now in §e§lLobby 2\nclick cancelled\nclick cancelled\nclick cancelled\nclick cancelled\n",
				run("join\nuse 0\nclick 10\nclick 12\nclick 0\nuse 0\nop\nclick 12\nclick 14\nclick 0\nclick 0 own\n", "world", "lobby").replaceAll("(?m)^(open|inventory|  ).*\n", ""));
	}
}
