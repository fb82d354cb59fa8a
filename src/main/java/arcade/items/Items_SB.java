/*
 * Builds a new sidebar scoreboard for one viewer, titled with the Items time left in the game, and
 * sets it on that player. It lists each player in the game and uses the scores only to fix their
 * order, not to show points.
 */
package arcade.items;

import arcade.main.Game;
import arcade.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Items_SB 
{
	public static void updateScoreboard(Player p, String game)
	{
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		@SuppressWarnings("deprecation")
		Objective obj = board.registerNewObjective("aaa", "bbb");
		Game temp = Main.games.get(game);
		
		obj.setDisplayName("§8Items - §7" + temp.itemsTime);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		// Scores count down from size minus one in ingame order, so the first player is at the
		// top; three players get 2, 1 and 0.
		int i = temp.ingame.size();
		i--;
		
		for(Player pall : temp.ingame)
		{
			obj.getScore("§a" + pall.getName()).setScore(i);
			i--;
		}
		p.setScoreboard(board);
	}
}
