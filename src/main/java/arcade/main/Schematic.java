/*
 * Reads a gzip-compressed NBT schematic named after name and sets each stored block id and data
 * value in the location's world, offset from the location's block coordinates. An IOException is
 * printed and ends the paste; a missing or mistyped tag fails with a runtime exception instead.
 */
package arcade.main;

import com.flowpowered.nbt.ByteArrayTag;
import com.flowpowered.nbt.CompoundMap;
import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.ShortTag;
import com.flowpowered.nbt.stream.NBTInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import org.bukkit.Location;

/**
 * Pastes an MCEdit schematic from plugins/Arcade/schematics. Block x, y, z of the schematic lands
 * at the given location plus x, y, z.
 */
public class Schematic {
	
	@SuppressWarnings("deprecation")
	public static void paste(String name, Location at) {
		try (NBTInputStream in = new NBTInputStream(new FileInputStream("plugins/Arcade/schematics/" + name + ".schematic"), true)) {
			CompoundMap schematic = ((CompoundTag) in.readTag()).getValue();
			short width = ((ShortTag) schematic.get("Width")).getValue();
			short height = ((ShortTag) schematic.get("Height")).getValue();
			short length = ((ShortTag) schematic.get("Length")).getValue();
			byte[] blocks = ((ByteArrayTag) schematic.get("Blocks")).getValue();
			byte[] data = ((ByteArrayTag) schematic.get("Data")).getValue();
			
			for (int y = 0; y < height; y++) {
				for (int z = 0; z < length; z++) {
					for (int x = 0; x < width; x++) {
						// Blocks are stored by layer, then row, then column: with width 3 and
						// length 2, x 1, y 1, z 0 gives (1*2+0)*3+1 = 7.
						int index = (y * length + z) * width + x;
						// The mask turns a signed byte into 0 to 255, so -56 becomes id 200;
						// physics is off so neighbours are not updated as each block lands.
						at.getWorld().getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z).setTypeIdAndData(blocks[index] & 0xFF, data[index], false);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
