// Bukkit server stand-in.
package org.bukkit;

import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Unlike Bukkit's Server interface, this class has a main method. It enables the plugin named
	 * in plugin.yml, then replays move, click, quit and command lines from standard input as one
	 * player.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		PluginManager events = plugin.getServer().pluginManager;
		Player player = new Player(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String label = in.next().replace("/", "");
			Scanner line = new Scanner(in.nextLine());
			switch (label) {
			case "move" -> {
				player.teleport(new Location(line.nextInt(), line.nextInt(), line.nextInt()));
				events.callEvent(new PlayerMoveEvent(player));
			}
			case "click" -> events.callEvent(new PlayerInteractEvent(player, Action.valueOf(line.next()), EquipmentSlot.valueOf(line.next())));
			case "quit" -> events.callEvent(new PlayerQuitEvent(player));
			default -> {
				if (commands.containsKey(label) && !plugin.onCommand(player, new Command(label), label, line.tokens().toArray(String[]::new))) {
					player.sendMessage(commands.get(label).get("usage"));
				}
			}
			}
		}
		plugin.onDisable();
	}
}
