// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	/** The given character before a colour or format code becomes §. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, which lowers the code letter, its case is kept here.
		return text.replaceAll(Pattern.quote("" + altColorChar) + "([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
