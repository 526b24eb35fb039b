// Stand-in of the game server's YAML configuration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null) config.root = loaded;
			} catch (IOException e) {
				// Bukkit logs read errors and returns an empty config rather than throwing.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
