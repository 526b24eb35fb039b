// Stand-in of the holograms plug-in's API.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class HologramsAPI {
	private static final Map<JavaPlugin, List<Hologram>> holograms = new HashMap<>();

	/**
	 * Null location is accepted here; the real API rejects it.
	 */
	public static Hologram createHologram(JavaPlugin plugin, Location location) {
		List<Hologram> list = holograms.computeIfAbsent(plugin, p -> new ArrayList<>());
		Hologram hologram = new Hologram(list, location);
		list.add(hologram);
		return hologram;
	}

	public static Collection<Hologram> getHolograms(JavaPlugin plugin) {
		return new ArrayList<>(holograms.getOrDefault(plugin, new ArrayList<>()));
	}
}
