/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit;

public class WorldCreator {
	private final String name;
	private World.Environment environment = World.Environment.NORMAL;
	private WorldType type = WorldType.NORMAL;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public WorldCreator environment(World.Environment env) {
		environment = env;
		return this;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public WorldType type() {
		return type;
	}
}
