package arcade.settings;

import arcade.main.Game;
import arcade.main.Main;
import arcade.main.Methods;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Create erstellt ein Spiel je nachdem wie die Einstellungen des Spielers
 * für dieses Spiel sind.
 * 
 *
 */
public class Create implements Listener{
	
	/**
	 * Handles clicks in the creation menu, whose state is the Game stored under the clicking
	 * player's name. Every click is cancelled so no item can be taken.
	 */
	@EventHandler
	public void onCreate(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().equalsIgnoreCase("§7Erstelle ein Spiel")){
			e.setCancelled(true);
			Game temp = Main.games.get(p.getName());
			int playerCount = temp.playerCount;
			int roundCount = temp.roundCount;
			// A click outside the window has no item.
			if (e.getCurrentItem() == null){
				return;
			}
			// Two buttons share this material and are told apart only by display name.
			if (e.getCurrentItem().getType() == Material.getMaterial(160)){
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lABBRECHEN")){
					// During /arcade edit the host is in the game, and cancelling closes it as when
					// the host leaves before the start. A new game is just dropped.
					if (Main.playeringame.get(p.getName()) != null){
						Password.tempPw.remove(p.getName());
						Methods.onLeaveGame(temp, p);
					} else{
						Main.playeringame.put(p.getName(), null);
						Main.games.put(p.getName(), null);
					}
					p.sendMessage(Main.prefix + "§cDu hast die Runde abgebrochen.");
					p.playSound(p.getLocation(), Sound.NOTE_BASS, 1F, 1F);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lSTARTEN/SPEICHERN")){
					// During /arcade edit the counts and games are already in the game; saving
					// stores the password and closes the menu.
					if (Main.playeringame.get(p.getName()) != null){
						temp.password = Password.tempPw.remove(p.getName());
						p.closeInventory();
						p.sendMessage(Main.prefix + "§aDie Einstellungen wurden gespeichert.");
						return;
					}
					p.sendMessage(Main.prefix + "§aDu hast ein Spiel erstellt.");
					p.sendMessage(Main.prefix + "§aLobby wird generiert...");	
					Methods.addToGame(p.getName(), p);
					p.closeInventory();					
					p.sendMessage(Main.prefix + "§aLobby wurde generiert.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
				}
			} else if (e.getCurrentItem().getType() == Material.getMaterial(77)){
				// Player count cycles through 2 to 20, so 20 plus one wraps to 2.
				if (e.getRawSlot() == 2){
					playerCount++;
					if (playerCount > 20){
						playerCount = 2;
					}
					// The new counts are not written to temp here; only the reopened menu receives
					// them.
					Methods.openMenu(p, playerCount, roundCount);
				} else if (e.getRawSlot() == 6){
					// Round count cycles through 1 to 20.
					roundCount++;
					if (roundCount > 20){
						roundCount = 1;
					}
					Methods.openMenu(p, playerCount, roundCount);
				}
			} else if (e.getCurrentItem().getType() == Material.getMaterial(143)){
				if (e.getRawSlot() == 20){
					// Wraps the other way, so 2 minus one becomes 20.
					playerCount--;
					if (playerCount < 2){
						playerCount = 20;
					}
					Methods.openMenu(p, playerCount, roundCount);
				} else if (e.getRawSlot() == 24){
					roundCount--;
					if (roundCount < 1){
						roundCount = 20;
					}
					Methods.openMenu(p, playerCount, roundCount);
				}
			} else if (e.getCurrentItem().getType() == Material.NETHER_STAR){
				Methods.openGameMenu(p);
			} else if (e.getCurrentItem().getType() == Material.SIGN){
				// With no password, the next chat message becomes the password, so the counts are
				// parked until Password reopens the menu. With one set, a click removes it.
				if (Password.tempPw.get(p.getName()) == null){
					Password.pwSet.add(p.getName());
					Password.tempPlayerCount.put(p.getName(), playerCount);
					Password.tempRoundCount.put(p.getName(), roundCount);
					p.closeInventory();
					p.sendMessage(Main.prefix + "§aBitte gib jetzt ein Passwort ein.");
				} else{
					Password.tempPw.remove(p.getName());
					Methods.openMenu(p, playerCount, roundCount);
				}
			}
		}
	}

}
