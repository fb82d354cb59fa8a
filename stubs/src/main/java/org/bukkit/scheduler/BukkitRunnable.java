/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return Bukkit.getScheduler().runTaskLater(plugin, this, delay);
	}
}
