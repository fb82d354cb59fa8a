/* Stand-in server (not a real Minecraft server): an item's name and lore. */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class StandinItemMeta implements ItemMeta {
	private String displayName;
	private List<String> lore;

	/** A copy of from, or an empty meta where from is null. */
	public StandinItemMeta(StandinItemMeta from) {
		if (from != null) {
			displayName = from.displayName;
			setLore(from.lore);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof StandinItemMeta && Objects.equals(displayName, ((StandinItemMeta) obj).displayName)
				&& Objects.equals(lore, ((StandinItemMeta) obj).lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}
}
