/*
 * Handles clicks in the "§7Games" menu for the game the clicker hosts, which is stored in
 * Main.games under their own name. The item with id 160 goes back to the create menu with the
 * game's stored player and round counts. A dye in slots 10, 11, 13, 15 or 16 toggles MobCounting,
 * Spleef, QuickSG, BlockCounting or Items. Each toggle keeps three things in step: the flag in
 * selectedGames, the dye shown in that slot and the name's place in allGames.
 */
package arcade.settings;

import arcade.main.Game;
import arcade.main.Main;
import arcade.main.Methods;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * SelectGame beschreibt den Ablauf in der InventoryClickEvent-Klasse,
 * wenn der Spieler auf eines der Spiele im Spieleauswahl-Menü klickt.
 * 
 */
public class SelectGame implements Listener {
	
	@EventHandler
	public void onSelectGame(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getTitle().equalsIgnoreCase("§7Games")) {
			// The clicker must already have a game under their own name, since its counts are read
			// before the item is checked.
			Game temp = Main.games.get(p.getName());
			int playerCount = temp.playerCount;
			int roundCount = temp.roundCount;
			// Cancelling keeps every item in place, so the menu works only as buttons.
			e.setCancelled(true);
			// A click outside the window has no item.
			if(e.getCurrentItem() == null) {
				return;
			}
			if(e.getCurrentItem().getType() == Material.getMaterial(160)) {
				Methods.openMenu(p, playerCount, roundCount);
			} else if (e.getCurrentItem().getType() == Material.getMaterial(351)){
				// Both dyes are built on each click, damage 10 for enabled and 8 for disabled, and
				// only one of them is put into the clicked slot.
				ItemStack selected = new ItemStack(Material.getMaterial(351), 1, (short) 10);
				ItemMeta selectedMeta = selected.getItemMeta();
				selectedMeta.setDisplayName("§aAktiviert");
				selected.setItemMeta(selectedMeta);
				ItemStack unselected = new ItemStack(Material.getMaterial(351), 1, (short) 8);
				ItemMeta unselectedMeta = unselected.getItemMeta();
				unselectedMeta.setDisplayName("§7Deaktiviert");
				unselected.setItemMeta(unselectedMeta);
				// Slots 12 and 14 have no branch, so a dye there changes nothing.
				if (e.getRawSlot() == 10){
					// selectedGames must hold an entry for this name, because the Boolean is
					// unboxed to a boolean here.
					boolean enable = temp.selectedGames.get("MobCounting");
					if (enable){ // Wenn es aktiviert ist
						// Disabling happens only while allGames holds more than one name, so at
						// least one game stays enabled. For example, if only MobCounting is on,
						// the size is 1 and the click leaves both the flag and the dye as they
						// are.
						if (temp.allGames.size() > 1){
							temp.selectedGames.put("MobCounting", false);
							e.getInventory().setItem(10, unselected);
							temp.allGames.remove("MobCounting");
						}
					} else{
						temp.selectedGames.put("MobCounting", true);
						e.getInventory().setItem(10, selected);
						temp.allGames.add("MobCounting");
					}
					// The same game object is put back under the host's name, so later menus and
					// the start read the updated selection.
					Main.games.put(p.getName(), temp);
				} else if (e.getRawSlot() == 11){
					boolean enable = temp.selectedGames.get("Spleef");
					if (enable){ // Wenn es aktiviert ist
						if (temp.allGames.size() > 1){
							temp.selectedGames.put("Spleef", false);
							e.getInventory().setItem(11, unselected);
							temp.allGames.remove("Spleef");
						}
					} else{
						temp.selectedGames.put("Spleef", true);
						e.getInventory().setItem(11, selected);
						temp.allGames.add("Spleef");
					}
					Main.games.put(p.getName(), temp);
				} else if (e.getRawSlot() == 13){
					boolean enable = temp.selectedGames.get("QuickSG");
					if (enable){ // Wenn es aktiviert ist
						if (temp.allGames.size() > 1){
							temp.selectedGames.put("QuickSG", false);
							e.getInventory().setItem(13, unselected);
							temp.allGames.remove("QuickSG");
						}
					} else{
						temp.selectedGames.put("QuickSG", true);
						e.getInventory().setItem(13, selected);
						temp.allGames.add("QuickSG");
					}
					Main.games.put(p.getName(), temp);
				} else if (e.getRawSlot() == 15){
					boolean enable = temp.selectedGames.get("BlockCounting");
					if (enable){ // Wenn es aktiviert ist
						if (temp.allGames.size() > 1){
							temp.selectedGames.put("BlockCounting", false);
							e.getInventory().setItem(15, unselected);
							temp.allGames.remove("BlockCounting");
						}
					} else{
						temp.selectedGames.put("BlockCounting", true);
						e.getInventory().setItem(15, selected);
						temp.allGames.add("BlockCounting");
					}
					Main.games.put(p.getName(), temp);
				} else if (e.getRawSlot() == 16){
					boolean enable = temp.selectedGames.get("Items");
					if (enable){ // Wenn es aktiviert ist
						if (temp.allGames.size() > 1){
							temp.selectedGames.put("Items", false);
							e.getInventory().setItem(16, unselected);
							temp.allGames.remove("Items");
						}
					} else{
						temp.selectedGames.put("Items", true);
						e.getInventory().setItem(16, selected);
						temp.allGames.add("Items");
					}
					Main.games.put(p.getName(), temp);
				}
			}
		}
	}
}
