/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.inventory;

public interface Inventory {
	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Every slot, null where it is empty. */
	ItemStack[] getContents();

	void clear();
}
