/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit;

import java.io.File;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Declares only a few of the methods of Bukkit's Server interface.
 */
public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	Collection<? extends Player> getOnlinePlayers();

	World createWorld(WorldCreator creator);

	World getWorld(String name);

	File getWorldContainer();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	boolean unloadWorld(String name, boolean save);
}
