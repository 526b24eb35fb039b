// Stand-in of the game server's player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	public Location location;
	public boolean sneaking, flying, op;
	public final Set<String> permissions = new HashSet<>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }
	public World getWorld() { return location.getWorld(); }
	public boolean isSneaking() { return sneaking; }
	public boolean isFlying() { return flying; }
	public boolean isOp() { return op; }
	/**
	 * Only added nodes count; Bukkit also grants unset nodes by their declared default, which can
	 * depend on op.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Location getLocation() { return location.clone(); }

	public Location getEyeLocation() {
		Location eyes = getLocation();
		eyes.setY(eyes.getY() + 1.62);
		return eyes;
	}

	@Override
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
