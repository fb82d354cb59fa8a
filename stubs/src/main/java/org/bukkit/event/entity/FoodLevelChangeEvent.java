/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {
	private final HumanEntity entity;
	private boolean cancel;

	/**
	 * The level is ignored here; Bukkit keeps it for getFoodLevel.
	 */
	public FoodLevelChangeEvent(HumanEntity what, int level) {
		entity = what;
	}

	public HumanEntity getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
