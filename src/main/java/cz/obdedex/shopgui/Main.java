/*
 * Bukkit plugin entry point that opens configured shops for players. On enable it looks up a Vault
 * Economy provider, registers itself for events, loads the config with defaults and builds one
 * Shop. Clicking a sign whose first line is "[Shop]", or running /shop, points that one Shop at a
 * config key, reloads it and opens it. /shopreload re-reads and saves the config.
 */
package cz.obdedex.shopgui;

import cz.obdedex.shopgui.shop.Shop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * One instance serves every sign and command, so its name must be set before loadConfig and
	 * openShop on each use.
	 */
	private Shop shop;
	/**
	 * Stays null when no Economy provider is registered.
	 */
	public Economy economy = null;
	
	//Startup config
	public void onEnable() {
		// The boolean result is ignored, so economy may still be null afterwards.
		this.setupEconomy();
		Bukkit.getPluginManager().registerEvents(this, this);
		// Runs before the Shop is built so the Shop gets a config with defaults already merged.
		config();
		shop = new Shop(this, getConfig());
	}
	
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
            economy = rsp.getProvider();
        }
        return (economy != null);
    }
	@EventHandler
	public void onSignClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Clicks on air carry no block.
		if(e.getClickedBlock() == null)return;
		Material type = e.getClickedBlock().getType();
		if(type == Material.WALL_SIGN || type == Material.SIGN_POST){
			Sign sign = (Sign) e.getClickedBlock().getState();
			// Colour codes are stripped so a coloured "[Shop]" still matches.
			String line0 = ChatColor.stripColor(sign.getLine(0));
			String line1 = ChatColor.stripColor(sign.getLine(1));
			if(!line1.equals("") && line0.equals("[Shop]") && getConfig().getString(line1) != null){
				shop.name = line1;
				shop.loadConfig(getConfig());
				shop.openShop(p);
				p.playSound(p.getLocation(), Sound.BLOCK_CHEST_OPEN, 1, 0);
			}
		}
	}
	//Command handler
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		// Every branch returns true, so Bukkit never prints the command's usage text.
		if(command.getName().equalsIgnoreCase("shop")){
			if (p == null) {
				sender.sendMessage("You must be a player!");
				return true;
			}
			if(p.hasPermission("shopgui.shopcommand")){
				if(args.length == 1){
					if(getConfig().getString(args[0]) != null){
						shop.name = args[0];
						shop.loadConfig(getConfig());
						shop.openShop(p);
						p.playSound(p.getLocation(), Sound.BLOCK_CHEST_OPEN, 1, 0);
					}else{
						p.playSound(p.getLocation(), Sound.ENTITY_BLAZE_DEATH, 1, 1);
						p.sendMessage("§cThere isn't shop with name " + args[0] + "!");
					}
				}else{
					p.sendMessage("§7Use: §c/shop shopName");
				}
			}else{
				p.playSound(p.getLocation(), Sound.ENTITY_BLAZE_DEATH, 1, 1);
				p.sendMessage("§4You don't have permissions to use this!");
			}
			return true;
			
		}
		if(command.getName().equalsIgnoreCase("shopreload")){
			if (p == null) {
				sender.sendMessage("You must be a player!");
				return true;
			}
			if(p.hasPermission("shopgui.commandreload")){
				reloadConfig();
				saveConfig();
			}else{
				p.playSound(p.getLocation(), Sound.ENTITY_BLAZE_DEATH, 1, 1);
				p.sendMessage("§4You don't have permissions to use this!");
			}
			return true;
		}
		return true;
	}
	private void config(){
		// Reading from disk first lets copyDefaults fill only missing keys, and saveConfig then
		// writes those defaults into the file.
		reloadConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
