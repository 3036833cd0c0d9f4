// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final Server server = new Server();
	public Server getServer() { return server; }
	public File getDataFolder() { return new File("plugins", getClass().getSimpleName()); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	/**
	 * The replace flag is ignored and an existing file makes the copy throw, whereas Bukkit skips
	 * it with a warning.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(getDataFolder(), resourcePath);
		file.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
