/* Stand-in server (not a real Minecraft server): a world in memory, with blocks, entities, spawn, border and rules. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class StandinWorld implements World, WorldBorder {
	private final StandinServer server;
	private final String name;
	/** "x,y,z" to {id, data}; a block that was never set is AIR. */
	private final Map<String, int[]> blocks = new LinkedHashMap<>();
	final List<Entity> entities = new ArrayList<>();
	private final Map<String, String> rules = new TreeMap<>();
	private int spawnX;
	private int spawnY = 64;
	private int spawnZ;
	private double borderSize = 60000000;

	StandinWorld(StandinServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		return new Block() {
			public Material getType() {
				return blocks.containsKey(key) ? Material.getMaterial(blocks.get(key)[0]) : Material.AIR;
			}

			public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
				if (type == 0) {
					blocks.remove(key);
				} else {
					blocks.put(key, new int[] {type, data});
				}
				return true;
			}
		};
	}

	/** The players standing in this world and its other entities. */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<>(entities);
		for (StandinPlayer player : server.players.values()) {
			if (player.getLocation().getWorld() == this) {
				all.add(player);
			}
		}
		return all;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		// The type is ignored: every entity spawned is a pig.
		Entity entity = new StandinEntity.Mob(loc);
		entities.add(entity);
		return entity;
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}

	public boolean setGameRuleValue(String rule, String value) {
		// Any name is kept and true returned; Bukkit refuses a name that is not a game rule.
		rules.put(rule, value);
		return true;
	}

	public WorldBorder getWorldBorder() {
		return this;
	}

	/**
	 * The centre, warning distance and damage amount below are not kept; Bukkit's border applies
	 * them.
	 */
	public void setCenter(Location location) {
	}

	public void setSize(double newSize) {
		borderSize = newSize;
	}

	public void setWarningDistance(int distance) {
	}

	public void setDamageAmount(double damage) {
	}

	/** One line for the console's "worlds": the first and the last block set stand for the build. */
	String describe() {
		String text = name + ": spawn " + spawnX + " " + spawnY + " " + spawnZ + ", border " + (long) borderSize + ", rules " + rules + ", " + blocks.size() + " blocks";
		String first = null;
		String last = null;
		for (Map.Entry<String, int[]> block : blocks.entrySet()) {
			last = Material.getMaterial(block.getValue()[0]) + ":" + block.getValue()[1] + " at " + block.getKey();
			first = first == null ? last : first;
		}
		text += first == null ? "" : " (" + first + " ... " + last + ")";
		List<String> players = new ArrayList<>();
		for (Entity entity : getEntities()) {
			if (entity instanceof StandinPlayer) {
				players.add(((StandinPlayer) entity).getName());
			}
		}
		return text + ", entities " + (entities.isEmpty() ? "none" : "PIG x" + entities.size()) + ", players " + players;
	}
}
