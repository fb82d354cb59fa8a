package arcade.lobby;

import arcade.main.Game;
import arcade.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Lobby_SB 
{
	/**
	 * Builds a fresh sidebar for one viewer listing each game player's points. game is both the
	 * game's key and the title.
	 */
	public static void updateScoreboard(Player p, String game)
	{
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		@SuppressWarnings("deprecation")
		Objective obj = board.registerNewObjective("aaa", "bbb");
		Game temp = Main.games.get(game);
		
		obj.setDisplayName("§8" + game);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		for(Player pall : temp.ingame)
		{
			if(temp.points.get(pall.getName()) != null)
			{
				obj.getScore("§a" + pall.getName()).setScore(temp.points.get(pall.getName()));
			}
			else
			{
				obj.getScore("§a" + pall.getName()).setScore(0);
			}
		}
		p.setScoreboard(board);
	}
}
