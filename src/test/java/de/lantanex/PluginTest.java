package de.lantanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import host.Host;

/** Each test loads the plug-in in the stand-in host, as a person would start it, and types lines. */
public class PluginTest {

	static final File Ordner = new File("plugins/ProfessionalTeleport");

	@Before
	public void clean() {
		Ordner.mkdirs();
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
}
