// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
	BLOCK_CHEST_OPEN, ENTITY_BLAZE_DEATH
}
