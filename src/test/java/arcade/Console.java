package arcade;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandinServer;

/**
 * The stand-in server in the test's working directory, with the plug-in loaded from the class path
 * by its plugin.yml, driven by console lines as on the server's console.
 */
class Console {
	final StandinServer server = new StandinServer();
	private int mark;

	/** config, where given, replaces plugins/Arcade/config.yml before the start. */
	Console(String config) throws Exception {
		if (config != null) {
			new File("plugins/Arcade").mkdirs();
			Files.write(new File("plugins/Arcade/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		server.loadPlugin(new URL(getClass().getClassLoader().getResource("plugin.yml"), "."));
	}

	/** A's game, created with the given rounds after the given clicks in the menu, joined by the guests; all are operators. */
	static Console lobby(String config, String rounds, String clicks, String... guests) throws Exception {
		Console c = new Console(config).run("join A", "op A", "A: /arcade create " + rounds);
		for (String slot : clicks.split(" ")) {
			c.run(slot.isEmpty() ? "" : "click A " + slot);
		}
		c.run("click A 26");
		for (String guest : guests) {
			c.run("join " + guest, "op " + guest, guest + ": /arcade join A");
		}
		return c;
	}

	/** Runs console lines, a tick after each as on the console; saw then looks at what they printed. */
	Console run(String... lines) {
		mark = server.log.size();
		for (String line : lines) {
			if (!line.isEmpty()) {
				server.handle(line);
				server.tick(1);
			}
		}
		return this;
	}

	Console ticks(int n) {
		mark = server.log.size();
		server.tick(n);
		return this;
	}

	List<String> printed() {
		return server.log.subList(mark, server.log.size());
	}

	boolean saw(String line) {
		return printed().contains(line);
	}
}
