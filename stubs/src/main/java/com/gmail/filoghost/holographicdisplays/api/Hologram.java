// Stand-in of the holograms plug-in's hologram.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;

import org.bukkit.Location;

public class Hologram {
	private final List<Hologram> owner;
	private final VisibilityManager visibilityManager = new VisibilityManager();
	private Location location;
	public final List<String> lines = new ArrayList<>();

	Hologram(List<Hologram> owner, Location location) {
		this.owner = owner;
		this.location = location;
	}

	public Location getLocation() { return location; }
	public VisibilityManager getVisibilityManager() { return visibilityManager; }
	/**
	 * Returns nothing here; Holographic Displays returns the added text line.
	 */
	public void appendTextLine(String text) { lines.add(text); }
	public void teleport(Location location) { this.location = location; }
	public void delete() { owner.remove(this); }
}
