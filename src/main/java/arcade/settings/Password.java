package arcade.settings;

import arcade.main.Game;
import arcade.main.Main;
import arcade.main.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat listener for passwords. A player in pwSet sets the password for their own game; a player in
 * playerPw answers the password of the game whose pwList holds them. Other chat is left alone.
 */
public class Password implements Listener {
	
	public static ArrayList<String> pwSet = new ArrayList<String>();
	public static HashMap<String, String> tempPw = new HashMap<String, String>();
	public static HashMap<String, Integer> tempRoundCount = new HashMap<String, Integer>();
	public static HashMap<String, Integer> tempPlayerCount = new HashMap<String, Integer>();
	public static ArrayList<String> playerPw = new ArrayList<String>();
	
	@EventHandler
	public void onPw(final AsyncPlayerChatEvent e){
		final Player p = e.getPlayer();
		// Chat comes in off the main thread, so the menu, the game and these lists are handled on
		// it in the next tick. A second message before then finds the player off the list.
		if (pwSet.contains(p.getName())){
			Bukkit.getScheduler().runTask(Main.getPlugin(), new Runnable(){
				@Override
				public void run(){
					if (!pwSet.remove(p.getName())){
						return;
					}
					String str = e.getMessage();
					tempPw.put(p.getName(), str);
					p.sendMessage("pw: " + e.getMessage());
					// Reopens the creation menu with the counts parked by Create, then drops them.
					Methods.openMenu(p, tempPlayerCount.get(p.getName()), tempRoundCount.get(p.getName()));
					tempPlayerCount.remove(p.getName());
					tempRoundCount.remove(p.getName());
				}
			});
			e.setCancelled(true);
		} else if (playerPw.contains(p.getName())){
			Bukkit.getScheduler().runTask(Main.getPlugin(), new Runnable(){
				@Override
				public void run(){
					Game temp = null;
					for (Game g : Main.games.values()){
						if (g != null && g.pwList.contains(p.getName())){
							temp = g;
						}
					}
					// Right or wrong, the answer takes the player off both lists, so a wrong password
					// means joining again. A closed game has already taken them off.
					if (!playerPw.remove(p.getName())){
						return;
					}
					temp.pwList.remove(p.getName());
					Main.games.put(temp.gameName, temp);
					if (temp.password.equals(e.getMessage())){
						Methods.addToGame(temp.gameName, p);
					} else{
						p.sendMessage(Main.prefix + "§cDas Passwort ist falsch!");
					}
				}
			});
			e.setCancelled(true);
		}
	}
	

}
