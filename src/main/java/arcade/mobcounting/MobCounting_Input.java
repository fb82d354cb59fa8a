package arcade.mobcounting;

import arcade.main.Game;
import arcade.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * MobCounting_Input ist der Event-Listener, der die Chat-Eingabe des Spielers abfängt.
 * Die Eingabe wird als geschätzte Anzahl der Mobs für das Spiel gespeichert.
 *
 */
public class MobCounting_Input implements Listener{
	

	/**
	 * Stores a player's chat message as their MobCounting guess, but only while they stand in
	 * their own game's MobCounting world.
	 */
	@EventHandler
	public void onInput(AsyncPlayerChatEvent e){
		final Player p = e.getPlayer();
		final Game temp = Main.games.get(Main.playeringame.get(p.getName()));
        if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-MobCounting")) {
        	e.setCancelled(true);
        	// The event is already cancelled, so a non-number message is not shown as chat; the player
        	// is asked for a number instead.
        	final int input;
        	try {
        		input = Integer.parseInt(e.getMessage());
        	} catch (NumberFormatException ex) {
        		p.sendMessage(Main.prefix + "§cBitte gib eine Zahl ein!");
        		return;
        	}
        	// Chat comes in off the main thread, so the guess is stored on it in the next tick, while
        	// the round still takes guesses.
        	Bukkit.getScheduler().runTask(Main.getPlugin(), new Runnable() {
        		@Override
        		public void run() {
        			if(!temp.canVote) {
        				return;
        			}
					p.sendMessage(Main.prefix + "§7Deine Eingabe wurde §agespeichert§7. §8(§7" + input + "§8)");
					// One guess per player name; a later message replaces the earlier one.
					temp.MobCountingInput.put(p.getName(), input);
					Main.games.put(temp.gameName, temp);
        		}
        	});
        }
				
	}

	
}
