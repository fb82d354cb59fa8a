/*
 * Cancels block breaking, block placing, hunger changes and damage for a player who is registered
 * in a game and stands in that game's world, whose name is the game name plus "-MobCounting",
 * compared without case. Each handler runs the same two checks on its own, so players outside a
 * game or in another world are left alone.
 */
package arcade.mobcounting;

import arcade.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Grundsettings oder auch Grundregeln für die Arena.
 *
 */
public class MobCounting_Settings implements Listener {
	
	@EventHandler
	public void onMBBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		// A player with no game, or a null entry, skips the world check and the event goes ahead.
		if (Main.playeringame.get(p.getName()) != null){
			if (p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-MobCounting")){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onMBPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if (Main.playeringame.get(p.getName()) != null){
			if (p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-MobCounting")){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onMBFood(FoodLevelChangeEvent e){
		Player p = (Player) e.getEntity();
		if (Main.playeringame.get(p.getName()) != null){
			if (p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-MobCounting")){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onMBDamage(EntityDamageEvent e){
		// Damage to non-players, such as the spawned pigs, passes untouched.
		if (!(e.getEntity() instanceof Player)){
			return;
		}
		Player p = (Player) e.getEntity();
		if (Main.playeringame.get(p.getName()) != null){
			if (p.getLocation().getWorld().getName().equalsIgnoreCase(Main.playeringame.get(p.getName()) + "-MobCounting")){
				e.setCancelled(true);
			}
		}
	}

}
