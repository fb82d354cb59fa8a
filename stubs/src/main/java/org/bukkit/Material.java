/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit;

/** The materials the plug-in, its schematics and the console use, with their legacy ids. */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), DIAMOND_BLOCK(57), STONE_BUTTON(77), WOOD_BUTTON(143),
	STAINED_GLASS_PANE(160), BARRIER(166), IRON_SWORD(267), STICK(280), SIGN(323), SNOW_BALL(332), WATCH(347),
	INK_SACK(351), MONSTER_EGG(383), SKULL_ITEM(397), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
