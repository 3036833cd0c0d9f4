// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Keeps only a display name and lore, unlike Bukkit's ItemMeta.
 */
public class ItemMeta {
	private String displayName;
	private List<String> lore;
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setLore(List<String> lore) { this.lore = lore; }
	public String toString() { return displayName + " " + lore; }
}
