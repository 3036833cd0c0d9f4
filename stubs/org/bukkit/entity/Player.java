// Bukkit stand-in: a player in open air, looking along +x.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(0, 64, 0);
	public Player(String... permissions) { super(permissions); }
	public UUID getUniqueId() { return uniqueId; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Ignores the transparent set and returns the block exactly maxDistance away along +x, unlike
	 * Bukkit, which traces the line of sight.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location target = new Location(location.x() + maxDistance, location.y(), location.z());
		return () -> target;
	}
}
