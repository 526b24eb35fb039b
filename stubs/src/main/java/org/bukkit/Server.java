// Stand-in game server: its console plays the players.
package org.bukkit;

import java.io.*;
import java.util.*;

import com.gmail.filoghost.holographicdisplays.api.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Matches case-sensitively and without aliases; Bukkit lower-cases the label and also checks
	 * aliases.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return false;
	}

	private void play(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words.length < 2) return;
		String rest = line.trim().substring(words[0].length()).trim();
		if (words[0].equals("console")) {
			dispatchCommand(message -> System.out.println("[Console] " + message), rest);
			return;
		}
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, new Location(new World("world"), 0, 64, 0, 0, 0)));
		if (rest.startsWith("/")) {
			dispatchCommand(player, rest.substring(1));
			return;
		}
		switch (words[1]) {
			case "sneak":
			case "unsneak":
				player.sneaking = words[1].equals("sneak");
				pluginManager.callEvent(new PlayerToggleSneakEvent(player, player.sneaking));
				break;
			case "move":
				player.location = new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
				pluginManager.callEvent(new PlayerMoveEvent(player));
				break;
			case "fly":
				player.flying = !player.flying;
				break;
			case "op":
				player.op = !player.op;
				break;
			case "perm":
				player.permissions.add(words[2]);
				break;
			case "world":
				player.location = new Location(new World(words[2]), 0, 64, 0, 0, 0);
				break;
		}
	}

	private void printHolograms() {
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			for (Hologram hologram : HologramsAPI.getHolograms(plugin)) {
				StringBuilder seenBy = new StringBuilder();
				for (Player player : players.values()) {
					if (hologram.getVisibilityManager().isVisibleTo(player)) seenBy.append(' ').append(player.getName());
				}
				System.out.println("hologram " + hologram.getLocation() + " seen by" + seenBy + ": " + hologram.lines);
			}
		}
	}

	/**
	 * Bukkit's Server has no such entry point. Here each argument is a plugin directory, and each
	 * stdin line is played before all holograms are printed. Plugins are disabled at end of input.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		for (String arg : args) {
			server.pluginManager.enablePlugin(server.pluginManager.loadPlugin(new File(arg)));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			server.play(line);
			server.printHolograms();
		}
		for (JavaPlugin plugin : server.pluginManager.plugins.values()) server.pluginManager.disablePlugin(plugin);
	}
}
