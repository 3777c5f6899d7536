/*
 * Runs the plugin on the stub Server inside a temporary folder, types lines as one player and
 * checks the collected text.
 */
package cz.obdedex.shopgui;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Path config;

	@Before
	public void enable() throws Exception {
		server = new Server(folder.getRoot());
		server.enable();
		config = folder.getRoot().toPath().resolve("ShopGUI/config.yml");
	}

	/**
	 * Each type call ends its output with a balance and inventory line.
	 */
	private String type(String... lines) throws Exception {
		String out = "";
		for (String line : lines) {
			out += server.type(line);
		}
		return out;
	}

	@Test
	public void enableWritesConfig() throws Exception {
		assertTrue(new String(Files.readAllBytes(config)).contains("example:"));
	}

	@Test
	public void shopCommand() throws Exception {
		// The first /shop comes before op, so it fails the permission check, and the later ones
		// pass.
		String out = type("/shop example", "op", "/shop", "/shop nope", "/shop example");
		assertTrue(out.startsWith("sound ENTITY_BLAZE_DEATH\nYou don't have permissions"));
		assertTrue(out.contains("Use: /shop shopName") && out.contains("There isn't shop with name nope!"));
		assertTrue(out.contains("opened example 0=DIAMOND x1 1=IRON_INGOT x16\nsound BLOCK_CHEST_OPEN"));
	}

	@Test
	public void colouredSignOpensItsShop() throws Exception {
		// The first sign names no shop and gives only the status line; §a is stripped, so the
		// second sign opens example.
		assertTrue(type("sign [Shop]|nope", "sign §a[Shop]|example").startsWith("balance 0.0, inventory\nopened example"));
	}

	@Test
	public void buyPaysOnceAndTakesNothingFree() throws Exception {
		// Starting from 150 with a price of 100, slot 5 is empty, the first click on slot 0 leaves
		// 50, and the second click is refused.
		assertTrue(type("op", "money 150", "/shop example", "click 5", "click 0", "click 0").endsWith("You don't have enough money!\nbalance 50.0, inventory 0=DIAMOND x1\n"));
	}

	@Test
	public void reloadAppliesEditedPrice() throws Exception {
		// Before op, the reload is refused.
		assertTrue(type("/shopreload").contains("permissions"));
		Files.write(config, new String(Files.readAllBytes(config)).replace("100.0", "30.0").getBytes());
		// Once the price is edited to 30 and reloaded, 50 minus 30 leaves 20.
		assertTrue(type("op", "money 50", "/shopreload", "/shop example", "click 0").endsWith("balance 20.0, inventory 0=DIAMOND x1\n"));
	}
}
