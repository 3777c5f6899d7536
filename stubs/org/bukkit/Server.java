// Stand-in for the Bukkit server: starts the plugin, then plays one player's typed lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();
	private ServicesManager servicesManager = new ServicesManager();
	private Economy economy = new Economy();
	private StringBuilder out = new StringBuilder();
	private Player player = new Player(out);
	private File pluginsFolder;
	private Map<?, ?> commands;
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
		servicesManager.register(Economy.class, economy);
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	/**
	 * Not a Bukkit method: it plays one line as a command, sign, click, op or deposit, then
	 * appends balance and inventory and drains the output.
	 */
	public String type(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		if (line.startsWith("/") && commands.containsKey(words[0].substring(1))) {
			String name = words[0].substring(1);
			// The boolean result is ignored, so false never shows usage text, as Bukkit does.
			plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
		} else if (line.startsWith("sign ")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, new Sign(line.substring(5).split("\\|"))));
		} else if (words[0].equals("click") && player.getOpenInventory() != null) {
			pluginManager.callEvent(new InventoryClickEvent(player, Integer.parseInt(words[1])));
		} else if (line.equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("money")) {
			economy.depositPlayer(player, Double.parseDouble(words[1]));
		}
		player.sendMessage("balance " + economy.getBalance(player) + ", " + player.getInventory());
		String text = out.toString();
		out.setLength(0);
		return text;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"));
		server.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			System.out.print(server.type(in.nextLine()));
		}
	}
}
