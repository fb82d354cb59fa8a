/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int raw;
	private boolean cancel;

	/** raw counts the menu's slots first, then the player's 27 storage slots and 9 hotbar slots; -999 is outside the window. */
	public InventoryClickEvent(InventoryView view, int raw) {
		this.view = view;
		this.raw = raw;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public int getRawSlot() {
		return raw;
	}

	/** The index within the clicked inventory, the menu's or the player's own. */
	public int getSlot() {
		int top = getInventory().getContents().length;
		return raw < top ? raw : (raw - top + 9) % 36;
	}

	/** Outside the window there is none; an empty slot gives an AIR stack. */
	public ItemStack getCurrentItem() {
		if (raw == -999) {
			return null;
		}
		Inventory clicked = raw < getInventory().getContents().length ? getInventory() : getWhoClicked().getInventory();
		ItemStack item = clicked.getItem(getSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
