// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class PlayerInteractEvent {
	private Player player;
	private Sign block;

	public PlayerInteractEvent(Player player, Sign block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Returns a Sign here, not a Block.
	 */
	public Sign getClickedBlock() {
		return block;
	}
}
