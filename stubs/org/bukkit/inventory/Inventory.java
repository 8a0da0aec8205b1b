// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack getItem(int slot) { return items[slot]; }
	/** On a server, the view's title. */
	public String getTitle() { return title; }

	/** A line for each filled slot. */
	public String toString() {
		String lines = "";
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				lines += "\n  " + i + ": " + items[i];
			}
		}
		return lines;
	}
}
