// Stand-in of the holograms plug-in's visibility.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;

import org.bukkit.entity.Player;

public class VisibilityManager {
	private final Map<Player, Boolean> players = new HashMap<>();
	private boolean visibleByDefault = true;

	public void setVisibleByDefault(boolean visibleByDefault) { this.visibleByDefault = visibleByDefault; }
	/**
	 * Only records the choice; the real API also updates the player's view.
	 */
	public void showTo(Player player) { players.put(player, true); }
	public void hideTo(Player player) { players.put(player, false); }
	public boolean isVisibleTo(Player player) { return players.getOrDefault(player, visibleByDefault); }
}
