/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit;

public interface WorldBorder {
	void setCenter(Location location);

	void setSize(double newSize);

	void setWarningDistance(int distance);

	void setDamageAmount(double damage);
}
