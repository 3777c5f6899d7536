// Stand-in for a Bukkit wall sign and its state.
package org.bukkit.block;

import org.bukkit.Material;

public class Sign {
	private String[] lines;

	public Sign(String... lines) {
		this.lines = lines;
	}

	public Material getType() {
		return Material.WALL_SIGN;
	}

	public Sign getState() {
		return this;
	}

	public String getLine(int index) {
		return index < lines.length ? lines[index] : "";
	}
}
