// Stand-in of the game server's plug-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public String name;
	public final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return new File("plugins", name); }
	public Command getCommand(String name) { return commands.get(name); }

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Keys missing from the file get no defaults from the bundled config.yml, unlike Bukkit.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
	public void onEnable() {}
	public void onDisable() {}
}
