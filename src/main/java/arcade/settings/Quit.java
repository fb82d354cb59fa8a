package arcade.settings;

import arcade.main.Game;
import arcade.main.Main;
import arcade.main.Methods;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 *
 * Quit führt die Änderungen aus, die im Ablauf notwendig sind, wenn ein Spieler
 * das Spiel verlässt.
 * 
 */
public class Quit implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// Only players mapped to a game are handled; the mapping value is the game's key in
		// Main.games.
		if (Main.playeringame.get(p.getName()) != null){
			Game temp = Main.games.get(Main.playeringame.get(p.getName()));
			Methods.onLeaveGame(temp, p);
		}
	}

}
