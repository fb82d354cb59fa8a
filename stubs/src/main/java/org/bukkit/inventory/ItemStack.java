/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandinItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private StandinItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/** A copy: changes count once it is set back with setItemMeta. */
	public ItemMeta getItemMeta() {
		// Even AIR gets a meta here; Bukkit gives null.
		return new StandinItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = new StandinItemMeta((StandinItemMeta) itemMeta);
		// Always true; Bukkit refuses a meta that does not fit.
		return true;
	}

	/** Equal but for the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && Objects.equals(getItemMeta(), stack.getItemMeta());
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, getItemMeta());
	}
}
