/*
 * Builds named menu items: the two shorter factories pass nulls to createItemWithLoreMultiple,
 * which sets the display name and a lore list made of the non-null lines.
 */
package de.lantanex.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

	public static ItemStack createItem(Material material, int amount, int data, String name) {
		return createItemWithLoreMultiple(material, amount, data, name, null, null, null);
	}

	public static ItemStack createItemWithLore(Material material, int amount, int data, String name, String lore) {
		return createItemWithLoreMultiple(material, amount, data, name, lore, null, null);
	}

	// A null name or lore line is left out.
	public static ItemStack createItemWithLoreMultiple(Material material, int amount, int data, String name, String lore1, String lore2, String lore3) {
		// The data value is cast to short, so 40000 wraps to -25536.
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		List<String> lore = new ArrayList<String>();
		for(String line : new String[] {lore1, lore2, lore3}) {
			if(line!=null) {
				lore.add(line);
			}
		}
		// The list is set even when it is empty, so an item without lore prints as [].
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

}
