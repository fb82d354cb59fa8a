/*
 * Stand-in for a Minecraft 1.8.8 server (not a real one, no network, no terrain): it loads the
 * plug-ins in plugins/, runs 20 ticks a second and takes a player's actions from its console.
 * Tests use the same calls: loadPlugin, handle (a console line) and tick.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
	/** Every line printed, for tests to read. */
	public final List<String> log = new ArrayList<>();
	final Map<String, StandinWorld> worlds = new LinkedHashMap<>();
	final Map<String, StandinPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastTaskId;
	private boolean running = true;

	public StandinServer() {
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	static StandinServer get() {
		return (StandinServer) Bukkit.getServer();
	}

	public static void main(String[] args) throws InterruptedException {
		StandinServer server = new StandinServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.loadPlugin(jar.toURI().toURL());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread console = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			try {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		});
		console.setDaemon(true);
		console.start();
		server.print("Server started, 20 ticks a second; type \"stop\" to end it.");
		while (server.running) {
			long start = System.currentTimeMillis();
			// One console line a tick, so a line sees what the one before it scheduled.
			String line = lines.poll();
			if (line != null) {
				server.handle(line);
			}
			server.tick(1);
			Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
		}
	}

	/**
	 * Loads the plug-in whose plugin.yml lies at base (a jar, or a folder of the class path) in a
	 * class loader of its own that looks there first, and enables it.
	 */
	public JavaPlugin loadPlugin(URL base) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {base}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && !name.startsWith("java") && !name.startsWith("org.bukkit.")) {
						try {
							c = findClass(name);
						} catch (ClassNotFoundException e) {
							c = null;
						}
					}
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, PluginCommand> own = new HashMap<>();
		Object declared = description.get("commands");
		// Only the command names are read: aliases, and the permission that Bukkit checks before
		// it runs a command, are ignored.
		for (Object command : declared instanceof Map ? ((Map<?, ?>) declared).keySet() : new ArrayList<>()) {
			own.put(command.toString().toLowerCase(), new PluginCommand(command.toString()));
		}
		commands.putAll(own);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", name), own);
		print("Enabling " + name + " " + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** One console line; a mistake in it is printed, and the server goes on. */
	public void handle(String line) {
		try {
			String[] words = line.trim().split(" +");
			int colon = line.indexOf(": ");
			if (colon > 0 && !line.substring(0, colon).contains(" ")) {
				chat(player(line.substring(0, colon)), line.substring(colon + 2));
				return;
			}
			switch (words[0]) {
			case "join":
				// No PlayerJoinEvent is called here, unlike on a Bukkit server.
				players.put(words[1], new StandinPlayer(this, words[1], getWorld("world").getSpawnLocation()));
				print(words[1] + " joined the game");
				break;
			case "op":
				player(words[1]).op = true;
				print(words[1] + " is an operator now");
				break;
			case "quit":
				callEvent(new PlayerQuitEvent(player(words[1])));
				players.remove(words[1]);
				print(words[1] + " left the game");
				break;
			case "click":
				StandinPlayer clicker = player(words[1]);
				if (clicker.view == null) {
					throw new IllegalArgumentException(words[1] + " has no inventory open");
				}
				// The click moves no item, cancelled or not, where an uncancelled click on a real
				// server would.
				callEvent(new InventoryClickEvent(clicker.view, Integer.parseInt(words[2])));
				break;
			case "give":
				StandinPlayer receiver = player(words[1]);
				ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1,
						words.length > 4 ? Short.parseShort(words[4]) : 0);
				receiver.inventory.add(item);
				print(words[1], "gets " + StandinInventory.describe(item));
				break;
			case "break":
			case "place":
			case "damage":
			case "hunger":
				StandinPlayer p = player(words[1]);
				// Only the event is called; blocks, health and food stay as they were even when it
				// is not cancelled.
				Event event = words[0].equals("break") ? new BlockBreakEvent(p) : words[0].equals("place") ? new BlockPlaceEvent(p)
						: words[0].equals("damage") ? new EntityDamageEvent(p) : new FoodLevelChangeEvent(p, p.food - 1);
				callEvent(event);
				print(words[1], words[0] + " in " + p.getLocation().getWorld().getName() + ": cancelled " + ((Cancellable) event).isCancelled());
				break;
			case "worlds":
				for (StandinWorld world : worlds.values()) {
					print(world.describe());
				}
				break;
			case "stop":
				running = false;
				print("Stopping the server");
				break;
			default:
				print("Unknown console line: " + line);
			}
		} catch (RuntimeException e) {
			print("Error: " + e);
		}
	}

	private StandinPlayer player(String name) {
		StandinPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player named " + name);
		}
		return player;
	}

	/** Text starting with / is a command; other text is chat that every player gets unless a listener cancels it. */
	private void chat(StandinPlayer player, String text) {
		if (text.startsWith("/")) {
			String[] words = text.substring(1).trim().split(" +");
			PluginCommand command = commands.get(words[0].toLowerCase());
			// A command without an executor counts as unknown; Bukkit would run the owning
			// plug-in's onCommand, and prints the usage when onCommand returns false, which is
			// ignored here.
			if (command == null || command.getExecutor() == null) {
				player.sendMessage("Unknown command.");
				return;
			}
			try {
				command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) {
				e.printStackTrace();
				player.sendMessage("An internal error occurred while attempting to perform this command");
			}
			return;
		}
		// Called on the server's own thread, although Bukkit calls this event from a chat thread.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		callEvent(event);
		if (!event.isCancelled()) {
			for (StandinPlayer all : players.values()) {
				all.sendMessage("<" + player.getName() + "> " + text);
			}
		}
	}

	/** Runs n ticks at once: each runs the tasks that are due. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next > currentTick || !tasks.contains(task)) {
					continue;
				}
				if (task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.run.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line);
	}

	/** A line that a player sees, without its colour codes. */
	void print(String player, String text) {
		print("[" + player + "] " + text.replaceAll("\u00a7.", ""));
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods are found, and priority and ignoreCancelled are ignored:
			// handlers run in the order registered and also get cancelled events, unlike Bukkit.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	/** Hands the event to each handler that takes it; one that throws is printed and the others still run. */
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					print("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	public Scoreboard getNewScoreboard() {
		return new StandinScoreboard();
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/** The loaded world of that name, or a new one with its folder in the server folder. */
	public World createWorld(WorldCreator creator) {
		StandinWorld world = worlds.get(creator.name());
		if (world == null) {
			world = new StandinWorld(this, creator.name());
			worlds.put(creator.name(), world);
			new File(getWorldContainer(), creator.name()).mkdirs();
			// Only the type is printed: no terrain is made and no WorldLoadEvent is called.
			print("World created: " + creator.name() + " (" + creator.type() + ")");
		}
		return world;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public File getWorldContainer() {
		return new File(".");
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored and the size is not checked; Bukkit throws for a size that is not a
		// multiple of 9.
		return new StandinInventory(title, size);
	}

	/** Refused while a player is in the world. */
	public boolean unloadWorld(String name, boolean save) {
		// save is ignored, and the main world may go too, which Bukkit never unloads.
		World world = worlds.get(name);
		if (world == null) {
			return false;
		}
		for (StandinPlayer player : players.values()) {
			if (player.getLocation().getWorld() == world) {
				print("World not unloaded: " + name);
				return false;
			}
		}
		worlds.remove(name);
		print("World unloaded: " + name);
		return true;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period).getTaskId();
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return schedule(task, 0, 0);
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	private Task schedule(Runnable run, long delay, long period) {
		Task task = new Task(++lastTaskId, run, currentTick + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.id == taskId);
	}

	private static class Task implements BukkitTask {
		final int id;
		final Runnable run;
		long next;
		final long period;

		Task(int id, Runnable run, long next, long period) {
			this.id = id;
			this.run = run;
			this.next = next;
			this.period = period;
		}

		public int getTaskId() {
			return id;
		}
	}
}
