/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
	private final Player player;

	public PlayerQuitEvent(Player who) {
		player = who;
	}

	public Player getPlayer() {
		return player;
	}
}
