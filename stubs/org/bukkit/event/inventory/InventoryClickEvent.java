// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory view, clicked;
	private final ItemStack currentItem;
	public boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory view, Inventory clicked, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.view = view;
		this.clicked = clicked;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() { return whoClicked; }
	/** On a server an InventoryView; here the inventory, which has the title. */
	public Inventory getView() { return view; }
	public Inventory getInventory() { return view; }
	public Inventory getClickedInventory() { return clicked; }
	public ItemStack getCurrentItem() { return currentItem; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
