/*
 * Four listeners protect players in a game's lobby world, whose name is the game key plus
 * "-Lobby", compared without regard to case. Block breaking, block placing, hunger changes and
 * damage are all cancelled there. Players in no game, or in any other world, are left alone.
 */
package arcade.lobby;

import arcade.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class Lobby_Settings implements Listener
{
	@EventHandler
	public void onLobbyBreak(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		
		if(Main.playeringame.get(p.getName()) != null)
		{
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-Lobby")	)
			{
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onLobbyPlace(BlockPlaceEvent e)
	{
		Player p = e.getPlayer();
		
		if(Main.playeringame.get(p.getName()) != null)
		{
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-Lobby")	)
			{
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onLobbyFood(FoodLevelChangeEvent e)
	{
		Player p = (Player) e.getEntity();
		
		if(Main.playeringame.get(p.getName()) != null)
		{
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-Lobby")	)
			{
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onLobbyDamage(EntityDamageEvent e)
	{
		// Damage events also fire for other entities, so those are skipped before the cast.
		if(!(e.getEntity() instanceof Player))
		{
			return;
		}
		
		Player p = (Player) e.getEntity();
		
		if(Main.playeringame.get(p.getName()) != null)
		{
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-Lobby")	)
			{
				e.setCancelled(true);
			}
		}
	}
}
