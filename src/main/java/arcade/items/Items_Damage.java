/*
 * Cancels every kind of damage to a player who is in a game while standing in the world named
 * after their game key plus "-Items".
 */
package arcade.items;

import arcade.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Items_Damage implements Listener
{
	@EventHandler
	public void onDamageItems(EntityDamageEvent e)
	{
		if(!(e.getEntity() instanceof Player))
		{
			return;
		}
		
		Player p = (Player) e.getEntity();
		
		if(Main.playeringame.get(p.getName()) != null)
		{
			// The name match ignores case, so key "Steve" also matches a world named
			// "steve-items".
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-Items")	)
			{
				e.setCancelled(true);
			}
		}
	}
}
