package arcade.settings;

import arcade.main.Game;
import arcade.main.Main;
import arcade.main.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat listener for passwords. A player in pwSet sets the password for their own game; any other
 * message is compared with tempPw under the sender's name.
 */
public class Password implements Listener {
	
	public static ArrayList<String> pwSet = new ArrayList<String>();
	public static HashMap<String, String> tempPw = new HashMap<String, String>();
	public static HashMap<String, Integer> tempRoundCount = new HashMap<String, Integer>();
	public static HashMap<String, Integer> tempPlayerCount = new HashMap<String, Integer>();
	public static ArrayList<String> playerPw = new ArrayList<String>();
	
	@EventHandler
	public void onPw(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		Game temp = Main.games.get(p.getName());
		if (pwSet.contains(p.getName())){
			String str = e.getMessage();
			tempPw.put(p.getName(), str);
			p.sendMessage("pw: " + e.getMessage());
			// Reopens the creation menu with the counts parked by Create, then drops them.
			Methods.openMenu(p, tempPlayerCount.get(p.getName()), tempRoundCount.get(p.getName()));
			tempPlayerCount.remove(p.getName());
			tempRoundCount.remove(p.getName());
			e.setCancelled(true);
		} else{
			p.sendMessage("1");
			p.sendMessage(tempPw.get(p.getName()));
			if (tempPw.get(p.getName()).equals(e.getMessage())){
				p.sendMessage("2");
				playerPw.remove(p.getName());
				Methods.addToGame(temp.gameName, p);
			} else{
				p.sendMessage(Main.prefix + "§cDas Passwort ist falsch!");
				// A wrong password removes the player from the game's pwList.
				temp.pwList.remove(p.getName());
				Main.games.put(temp.gameName, temp);
			}
			e.setCancelled(true);
		}
	}
	

}
