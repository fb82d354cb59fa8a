package arcade.settings;

import java.io.File;

import org.bukkit.Bukkit;

/**
 * Removes a world's folder from the server folder, with all it holds. The world must be unloaded
 * first.
 */
public class WorldMethods {
	
	public static void deleteWorldSave(String worldName) {
		delete(new File(Bukkit.getWorldContainer(), worldName));
	}
	
	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				delete(f);
			}
		}
		file.delete();
	}
}
