/*
 * Stops hunger changes for a player in a game while they stand in the world named after their game
 * key plus "-Items".
 */
package arcade.items;

import arcade.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class Items_Settings implements Listener
{
	@EventHandler
	public void onItemsFood(FoodLevelChangeEvent e)
	{
		Player p = (Player) e.getEntity();
		
		if(Main.playeringame.get(p.getName()) != null)
		{
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-Items")	)
			{
				e.setCancelled(true);
			}
		}
	}
}
