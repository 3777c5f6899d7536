/*
 * Builds a chest-style shop window from one config section and sells its items for the plugin's
 * economy money. One instance serves every shop: callers set name, call loadConfig to rebuild the
 * inventory from name.size and name.items.<slot>, then call openShop. A click in any inventory
 * whose title is a config key is cancelled, then the clicked slot is read back from config and
 * charged at that slot's price.
 */
package cz.obdedex.shopgui.shop;

import cz.obdedex.shopgui.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Shop implements Listener{
	
	public String name;
	private Main plugin;
	private FileConfiguration config;
	private Inventory inventory;
	
	public Shop(Main plugin, FileConfiguration config) {
		this.plugin = plugin;
		this.config = config;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	public void loadConfig(FileConfiguration config) {
		this.config = config;
		// A missing size reads as 0 through getInt, which gives an inventory with no slots and so
		// no items.
		inventory = Bukkit.createInventory(null, config.getInt(name + ".size"), name);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			inventory.setItem(slot, item(name + ".items." + slot));
		}
	}
	
	public void openShop(Player p) {
		p.openInventory(inventory);
	}
	
	//By title, as an inventory opened earlier may show another shop.
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String shopName = e.getInventory().getName();
		if (config.getString(shopName) == null) {
			return;
		}
		e.setCancelled(true);
		String path = shopName + ".items." + e.getRawSlot();
		ItemStack item = item(path);
		if (item == null) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// A slot without a price reads as 0, so has and withdrawPlayer pass for any balance.
		double price = config.getDouble(path + ".price");
		if (plugin.economy != null && plugin.economy.has(p, price)) {
			plugin.economy.withdrawPlayer(p, price);
			p.getInventory().addItem(item);
			p.sendMessage("§aYou bought " + item.getAmount() + "x " + item.getType() + " for " + price + "!");
		} else {
			p.sendMessage("§cYou don't have enough money!");
		}
	}
	
	private ItemStack item(String path) {
		String material = config.getString(path + ".material");
		// An unknown material name makes Material.valueOf throw IllegalArgumentException.
		return material == null ? null : new ItemStack(Material.valueOf(material), config.getInt(path + ".amount"));
	}
}
