package arcade.items;

import arcade.main.Game;
import arcade.main.Main;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Items_Methods 
{
	/**
	 * Returns the player holding the most different items; stacks of the same item count once,
	 * whatever their amounts. Tied players are joined with ", ".
	 */
	public static String onEnd(String game)
	{
		Game temp = Main.games.get(game);
		String pName = "";
		int mostItems = 0;
		
		for(Player pall : temp.ingame)
		{
			ArrayList<ItemStack> items = new ArrayList<ItemStack>();
			
			int z = 0;
			
			for(ItemStack is : pall.getInventory().getContents()) 
			{
			    boolean known = false;
			    for(ItemStack item : items)
			    {
			    	known = known || item.isSimilar(is);
			    }
			    if (is != null && !known) 
			    {
			    	items.add(is);
			        z++;
			    }	
			}
			
			if(z > mostItems)
			{
				mostItems = z;
				pName = pall.getName();
			}
			else if(z == mostItems)
			{
				pName = pName + ", " + pall.getName();
			}
		}
		
		return pName;
	}
}
