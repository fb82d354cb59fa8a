/* Stand-in server (not a real Minecraft server): a player; what they see is printed, led by their name. */
package standin;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class StandinPlayer extends StandinEntity implements Player {
	private final StandinServer server;
	private final String name;
	boolean op;
	int level;
	int food = 20;
	final StandinInventory inventory = new StandinInventory("container.inventory", 36);
	StandinInventory open;
	InventoryView view;

	StandinPlayer(StandinServer server, String name, Location location) {
		super(location);
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print(name, message);
	}

	/** Without a permissions plug-in only operators have the plug-in's permissions. */
	public boolean hasPermission(String permission) {
		// The permission name is ignored; in Bukkit a permission whose default is true holds for
		// everyone.
		return op;
	}

	@Override
	public boolean teleport(Location location) {
		super.teleport(location);
		server.print(name, "teleport " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
		return true;
	}

	public void setLevel(int level) {
		this.level = level;
		server.print(name, "level " + level);
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	/**
	 * Empty: no sound and no printed line.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public void setScoreboard(Scoreboard scoreboard) {
		String sidebar = ((StandinScoreboard) scoreboard).sidebar();
		if (sidebar != null) {
			server.print(name, "sidebar " + sidebar);
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		// No InventoryOpenEvent is called here, as Bukkit would.
		open = (StandinInventory) inventory;
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return inventory;
			}

			@Override
			public HumanEntity getPlayer() {
				return StandinPlayer.this;
			}
		};
		server.print(name, "inventory \"" + inventory.getTitle() + "\"");
		for (int i = 0; i < open.slots.length; i++) {
			if (open.slots[i] != null) {
				show(i, open.slots[i]);
			}
		}
		return view;
	}

	public void closeInventory() {
		if (open != null) {
			// No InventoryCloseEvent is called, unlike Bukkit.
			open = null;
			view = null;
			server.print(name, "inventory closed");
		}
	}

	void show(int slot, ItemStack item) {
		server.print(name, "  " + slot + ": " + (item == null ? "empty" : StandinInventory.describe(item)));
	}
}
