// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Each call on the player prints a line. An operator has every permission, others none. */
public class Player implements CommandSender {

	public Location location;
	public boolean op;
	public Inventory openInventory;
	private final Inventory inventory = new Inventory(36, "Inventory") {
		public void setItem(int slot, ItemStack item) {
			super.setItem(slot, item);
			System.out.println("inventory " + slot + ": " + item);
		}
	};

	public Player(Location location) { this.location = location; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public Inventory getInventory() { return inventory; }
	public Spigot spigot() { return new Spigot(); }

	public void sendMessage(String message) {
		System.out.println("chat: " + message);
	}

	/**
	 * Always moves and returns nothing; Bukkit's teleport fires a teleport event and returns
	 * whether it happened.
	 */
	public void teleport(Location location) {
		this.location = location;
		System.out.println("teleport: " + location);
	}

	/**
	 * Only prints the sound; location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound: " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect: " + effect);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("open: " + inventory.getTitle() + inventory);
	}

	public void closeInventory() {
		openInventory = null;
		System.out.println("close");
	}

	public class Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			System.out.println(position + ": " + BaseComponent.toPlainText(components));
		}
	}
}
