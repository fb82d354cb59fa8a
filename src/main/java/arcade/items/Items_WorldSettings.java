/*
 * Prepares an Items world with a 500-block border around its spawn and no daylight cycle. It then
 * moves the spawn to x 0, z 0, at the first air block found going up from y 40.
 */
package arcade.items;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldBorder;

public class Items_WorldSettings 
{
	public static void worldSettings(World w)
	{
		WorldBorder wb = w.getWorldBorder();
		
		// The border is centred on the old spawn, because the spawn only moves at the end.
		wb.setCenter(w.getSpawnLocation());
		wb.setSize(500);
		wb.setWarningDistance(20);
		wb.setDamageAmount(2.5);
		
		w.setGameRuleValue("doDaylightCycle", "false");
		
		int y = 40;
		
		// If blocks 40 to 63 are solid and 64 is air, the spawn ends up at y 64.
		while(w.getBlockAt(0, y, 0).getType() != Material.AIR)
		{
			y++;
		}
		
		w.setSpawnLocation(0, y, 0);
	}
}
