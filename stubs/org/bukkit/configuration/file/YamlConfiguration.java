// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends HashMap<String, Object> {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.putAll(new Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
			// A missing or unreadable file throws here, whereas Bukkit returns an empty
			// configuration.
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}
}
