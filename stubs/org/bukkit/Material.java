// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR, TORCH, LANTERN;

	/**
	 * Only three materials exist here, so any other name gives null.
	 */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) return material;
		}
		return null;
	}
}
