/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	List<Entity> getEntities();

	Entity spawnEntity(Location loc, EntityType type);

	Location getSpawnLocation();

	boolean setSpawnLocation(int x, int y, int z);

	boolean setGameRuleValue(String rule, String value);

	WorldBorder getWorldBorder();

	enum Environment {
		NORMAL
	}
}
