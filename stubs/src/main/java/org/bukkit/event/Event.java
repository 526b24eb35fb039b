// Stand-in of the game server's event.
package org.bukkit.event;

public abstract class Event {
}
