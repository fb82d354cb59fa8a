/* Stand-in server (not a real Minecraft server): an entity with a place in a world; Mob is a pig. */
package standin;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;

public abstract class StandinEntity implements LivingEntity {
	Location location;
	double health = 20;

	StandinEntity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void remove() {
		((StandinWorld) location.getWorld()).entities.remove(this);
	}

	static class Mob extends StandinEntity implements Pig {
		Mob(Location location) {
			super(location);
		}
	}
}
