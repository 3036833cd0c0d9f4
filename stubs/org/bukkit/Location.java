// Bukkit stand-in: a block's x, y, z.
package org.bukkit;

public record Location(int x, int y, int z) {
}
