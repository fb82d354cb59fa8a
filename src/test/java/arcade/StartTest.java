/*
 * Checks that a start with no config.yml and no schematics writes a config with defaults and
 * extracts both schematic files, and that a second start keeps a value changed in the file. The
 * same Console then checks that /arcade prints the credit line and that /start outside a game says
 * the player is in none.
 */
package arcade;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest {
	private final Path config = new File("plugins/Arcade/config.yml").toPath();

	@Test
	void startWritesDefaultsKeepsEditsAndExtractsSchematics() throws Exception {
		// The folder is deleted last since File.delete only removes an empty directory.
		Files.deleteIfExists(config);
		new File("plugins/Arcade/schematics/wait_lobby.schematic").delete();
		new File("plugins/Arcade/schematics/MobCounting-Lobby.schematic").delete();
		new File("plugins/Arcade/schematics").delete();
		new Console(null);
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		assertTrue(text.contains("Prefix: '&7[&6Arcade&7]'") && text.contains("JoinMsgOnlyInWorld: false")
				&& text.contains("RoundLength: 180") && text.contains("Rounds: 3"), text);
		assertTrue(new File("plugins/Arcade/schematics/wait_lobby.schematic").isFile());
		assertTrue(new File("plugins/Arcade/schematics/MobCounting-Lobby.schematic").isFile());

		// Shortening RoundLength to 30 must survive the next start, so defaults fill gaps but do
		// not overwrite edits.
		Files.write(config, text.replace("RoundLength: 180", "RoundLength: 30").getBytes(StandardCharsets.UTF_8));
		Console c = new Console(null).run("join A", "op A", "A: /arcade", "A: /start");
		text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		assertTrue(text.contains("RoundLength: 30") && text.contains("Rounds: 3"), text);
		assertTrue(c.saw("[A] [Arcade] Coded by Nova & Pixel7"));
		assertTrue(c.saw("[A] [Arcade] Du bist in keinem Spiel!"));
	}
}
