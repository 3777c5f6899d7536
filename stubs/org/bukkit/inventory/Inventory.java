// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private String name;
	private ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Takes the first empty slot and does not stack or return leftovers, unlike Bukkit.
	 */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		if (slot >= 0) {
			items[slot] = item;
		}
	}

	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(' ').append(slot).append('=').append(items[slot]);
			}
		}
		return text.toString();
	}
}
