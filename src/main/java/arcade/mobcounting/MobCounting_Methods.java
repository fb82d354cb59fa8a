package arcade.mobcounting;

import arcade.main.Game;
import arcade.main.Main;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Hilfsmethoden für das Spiel MobCounting.
 *
 */
public abstract class MobCounting_Methods {
	
	/**
	 * Spawnt eine zufällige Anzahl (1 bis 100) Schweine in der
	 * MobCounting-Welt des Spiels.
	 *
	 * @param game Name des Spiels
	 * @return Anzahl der gespawnten Schweine
	 */
	public static Integer spawnMobs(String game){
		Random rnd = new Random();
		// nextInt(100) yields 0 to 99, so the count is 1 to 100.
		int i = rnd.nextInt(100)+1;
		World w = Bukkit.getWorld(game + "-MobCounting");
		int x = -29;
		int z = 20;
		int y = 57;
		Location loc = new Location(w, x, y, z);
		for (int j = 0; j < i; j++){
			// All pigs appear on the same point.
			w.spawnEntity(loc, EntityType.PIG);
		}
		return i;
	}
	
	/**
	 * Liefert den Gewinner.
	 * 
	 * @param game Name des Spiels
	 * @param amount tatsächliche Anzahl der Mobs
	 * @return winner Name(n) der Spieler mit der geringsten Abweichung, durch Komma getrennt
	 */
	public static String getWinner(String game, int amount){
		Game temp = Main.games.get(game);
		HashMap<String, Integer> tempMap = temp.MobCountingInput;
		String winner = "";
		int closest = Integer.MAX_VALUE;
		for (Player pall : temp.ingame){
			// Players without a stored guess are skipped.
			if (tempMap.get(pall.getName()) != null){
				int i = tempMap.get(pall.getName());
				int distance = Math.abs(amount - i);
				if (distance < closest){
					closest = distance;
					winner = pall.getName();
				} else if (distance == closest){
					winner = winner + ", " + pall.getName();
				}
			}
		}
		// Empty when no player in the game has a stored guess.
		return winner;
	}
	
}
