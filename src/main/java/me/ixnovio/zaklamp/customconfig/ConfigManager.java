/*
 * Keeps YAML configs in a static map by name. setPlugin must come first, because each Config puts
 * its file in that plugin's data folder, copies the bundled resource there when the file is
 * absent, and then loads it.
 */
package me.ixnovio.zaklamp.customconfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {
	static JavaPlugin plugin;
	static Map<String, Config> configs = new HashMap<String, Config>();
	
	public static void setPlugin(JavaPlugin plugin) {
		ConfigManager.plugin = plugin;
	}
	
	public static void addConfig(String name) {
		// Adding a name again replaces the entry with a freshly loaded Config.
		configs.put(name, new Config(name));
	}
	
	public static Config getConfig(String name) {
		return configs.get(name);
	}
	
	public static class Config {
		File file;
		YamlConfiguration data;
		
		Config(String name) {
			this.file = new File(plugin.getDataFolder(), name + ".yml");
			if(!file.exists()) {
				plugin.saveResource(name + ".yml", false);
			}
			reload();
		}
		
		public YamlConfiguration getData() {
			return data;
		}
		
		public void reload() {
			this.data = YamlConfiguration.loadConfiguration(file);
		}
	}
}
