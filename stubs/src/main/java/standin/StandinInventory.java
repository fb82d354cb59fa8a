/* Stand-in server (not a real Minecraft server): a chest menu or a player's 36 slots with armour. */
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory {
	final String title;
	final ItemStack[] slots;
	final ItemStack[] armour = new ItemStack[4];

	public StandinInventory(String title, int size) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** A player who has this inventory open sees the slot change. */
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
		for (StandinPlayer player : StandinServer.get().players.values()) {
			if (player.open == this) {
				player.show(index, item);
			}
		}
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void clear() {
		java.util.Arrays.fill(slots, null);
	}

	public void setHelmet(ItemStack helmet) {
		armour[3] = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		armour[2] = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		armour[1] = leggings;
	}

	public void setBoots(ItemStack boots) {
		armour[0] = boots;
	}

	/** Puts the stack in the first empty slot. */
	void add(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				setItem(i, item);
				return;
			}
		}
	}

	static String describe(ItemStack item) {
		String text = item.getType() + ":" + item.getDurability() + (item.getAmount() > 1 ? " x" + item.getAmount() : "");
		if (item.getItemMeta().getDisplayName() != null) {
			text += " \"" + item.getItemMeta().getDisplayName() + "\"";
		}
		return item.getItemMeta().getLore() == null ? text : text + " " + item.getItemMeta().getLore();
	}
}
