// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String localizedName;
	private List<String> lore;
	public void setLocalizedName(String localizedName) { this.localizedName = localizedName; }
	public void setLore(List<String> lore) { this.lore = lore; }
	public String toString() { return localizedName + " " + lore; }
}
