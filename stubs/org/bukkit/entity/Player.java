// Stand-in for a Bukkit player: what they get is output.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private StringBuilder out;
	private Inventory inventory = new Inventory(36, "inventory");
	private Inventory open;
	private boolean op;

	public Player(StringBuilder out) {
		this.out = out;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Ignores the node and returns op status, unlike Bukkit's per-permission check.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		out.append(ChatColor.stripColor(message)).append('\n');
	}

	public Object getLocation() {
		return null;
	}

	public void playSound(Object location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opened " + inventory);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
