// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory extends ArrayList<ItemStack> {
	public void addItem(ItemStack... items) {
		addAll(List.of(items));
		System.out.println("Inventory: " + this);
	}

	/**
	 * Gives the first added item, not a held slot as in Bukkit.
	 */
	public ItemStack getItemInMainHand() {
		return isEmpty() ? new ItemStack(Material.AIR, 0) : get(0);
	}
}
