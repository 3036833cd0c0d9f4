// Bukkit stand-in.
package org.bukkit;

/**
 * Only three of Bukkit's many colors exist here.
 */
public enum ChatColor {
	GREEN, BOLD, RESET;
	public String toString() { return "\u00a7" + "alr".charAt(ordinal()); }
}
