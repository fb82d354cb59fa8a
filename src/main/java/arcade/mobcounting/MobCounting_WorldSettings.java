package arcade.mobcounting;

import org.bukkit.World;
import org.bukkit.WorldBorder;

/**
 * Diese Klasse hat nur eine Methode, mit welcher man die Welteinstellungen festlegt.
 *
 */
public class MobCounting_WorldSettings {
	/**
	 * WorldSettings sind die Einstellungen, die für die Welt gelten.
	 * 
	 * @param w die einzustellende Welt
	 */
	public static void worldSettings(World w){
		WorldBorder wb = w.getWorldBorder();
		// Centres the border on the current spawn, before the spawn is moved below.
		wb.setCenter(w.getSpawnLocation());
		wb.setSize(500);
		wb.setWarningDistance(20);
		wb.setDamageAmount(2.5);
		w.setGameRuleValue("doDaylightCycle", "false");
		int x = -29;
		int z = 30;
		int y = 68;
		
		// The new spawn is 11 blocks higher than the pig spawn point.
		w.setSpawnLocation(x, y, z);
	}

}
