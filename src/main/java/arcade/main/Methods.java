/*
 * Builds the host's setup menus and runs each arcade game from creation through its rounds to
 * teardown. Shared state lives in static maps on Main: games maps a host's player name to its
 * Game, playeringame maps a player to that key, and beforeLoc holds each player's location from
 * before joining. openMenu must run first, because it creates the Game and the selectedGames
 * entries that openGameMenu reads. getGames must fill gameOrder before teleportToGame reads it.
 * restartRound then advances currentRound and either builds the next minigame world or calls
 * restartGame, which tears the game down like a host leaving before the start in onLeaveGame.
 */
package arcade.main;

import arcade.items.Items_WorldSettings;
import arcade.lobby.Lobby_SB;
import arcade.mobcounting.MobCounting_WorldSettings;
import arcade.settings.Password;
import arcade.settings.WorldMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class Methods
{
	/**
	 * Shows the 36-slot host menu with the passed counts in the lore, then creates or updates the
	 * host's Game. The counts are only displayed and stored here; no range check is made.
	 */
	public static void openMenu(Player p, int playerCount, int roundCount)
	{
		Inventory inv = Bukkit.createInventory(null, 36, "§7Erstelle ein Spiel");
		
		//cancel
		ItemStack cancel = new ItemStack(Material.getMaterial(160), 1, (short) 14);
		ItemMeta cancelMeta = cancel.getItemMeta();
		cancelMeta.setDisplayName("§c§lABBRECHEN");
		cancel.setItemMeta(cancelMeta);
		
		//password
		ItemStack pw = new ItemStack(Material.SIGN);
		ItemMeta pwMeta = pw.getItemMeta();
		pwMeta.setDisplayName("§8Passwort");
		ArrayList<String> pwList = new ArrayList<String>();
		// The password line appears only while Password.tempPw holds an entry for this player's
		// name; otherwise the sign has no lore.
		if (Password.tempPw.get(p.getName()) != null)
		{
			pwList.add(Password.tempPw.get(p.getName()));
			pwMeta.setLore(pwList);
		}
		pw.setItemMeta(pwMeta);
		
		//start
		ItemStack start = new ItemStack(Material.getMaterial(160), 1, (short) 5);
		ItemMeta startMeta = start.getItemMeta();
		startMeta.setDisplayName("§a§lSTARTEN/SPEICHERN");
		start.setItemMeta(startMeta);
		
		//games
		ItemStack games = new ItemStack(Material.NETHER_STAR);
		ItemMeta gamesMeta = games.getItemMeta();
		gamesMeta.setDisplayName("§6Games");
		ArrayList<String> gamesList = new ArrayList<String>();
		gamesList.add("§7Wähle Spiele aus.");
		gamesMeta.setLore(gamesList);
		games.setItemMeta(gamesMeta);
		
		//playercount
		ItemStack player = new ItemStack(Material.getMaterial(397), 1, (short) 3);
		ItemMeta playerMeta = player.getItemMeta();
		playerMeta.setDisplayName("§eSpieleranzahl");
		ArrayList<String> playerList = new ArrayList<String>();
		playerList.add("§7Spieleranzahl: "+playerCount);
		playerMeta.setLore(playerList);
		player.setItemMeta(playerMeta);
		
		//rounds
		ItemStack runden = new ItemStack(Material.WATCH);
		ItemMeta rundenMeta = runden.getItemMeta();
		rundenMeta.setDisplayName("§eRunden");
		ArrayList<String> rundenList = new ArrayList<String>();
		rundenList.add("§7Runden: "+roundCount);
		rundenMeta.setLore(rundenList);
		runden.setItemMeta(rundenMeta);
		
		//upButton
		ItemStack buttonPlus = new ItemStack(Material.getMaterial(77));
		ItemMeta buttonPlusMeta = buttonPlus.getItemMeta();
		buttonPlusMeta.setDisplayName("§6⬆  Mehr ⬆");
		ArrayList<String> buttonPlusList = new ArrayList<String>();
		buttonPlusList.add("§7+1");
		buttonPlusMeta.setLore(buttonPlusList);
		buttonPlus.setItemMeta(buttonPlusMeta);
		
		//downButton
		ItemStack buttonMinus = new ItemStack(Material.getMaterial(143));
		ItemMeta buttonMinusMeta = buttonMinus.getItemMeta();
		buttonMinusMeta.setDisplayName("§6⬇  Weniger ⬇");
		ArrayList<String> buttonMinusList = new ArrayList<String>();
		buttonMinusList.add("§7-1");
		buttonMinusMeta.setLore(buttonMinusList);
		buttonMinus.setItemMeta(buttonMinusMeta);
		
		//set items
		inv.setItem(18, cancel);
		inv.setItem(27, cancel);
		inv.setItem(28, cancel);
		
		inv.setItem(26, start);
		inv.setItem(34, start);
		inv.setItem(35, start);
		
		inv.setItem(13, games);
		inv.setItem(31, pw);
		inv.setItem(11, player);
		inv.setItem(15, runden);
		
		inv.setItem(2, buttonPlus);
		inv.setItem(6, buttonPlus);
		inv.setItem(20, buttonMinus);
		inv.setItem(24, buttonMinus);
		
		//open inv
		p.openInventory(inv);
		
		//add games to game-hashmap
		Game temp = null;
		// Games are keyed by the host's name, and an existing entry is reused. Reopening the menu
		// therefore keeps earlier game selections, joined players and points, and only overwrites
		// the two counts.
		if (Main.games.get(p.getName()) == null)
		{
			temp = new Game();
			temp.gameName = p.getName();
		}
		else
			temp = Main.games.get(p.getName());
		
		temp.playerCount = playerCount;
		temp.roundCount = roundCount;
		temp.gameName = p.getName();
		
		// The game list and selections are set up once per Game, with every known game selected at
		// first. Toggles made later from openGameMenu survive reopening this menu.
		if (temp.allGames == null)
		{
			ArrayList<String> gameNames = new ArrayList<String>();
			gameNames.add("MobCounting");
			gameNames.add("Items");
			temp.allGames = gameNames;
			
			HashMap<String, Boolean> sel = new HashMap<String, Boolean>();
			for (String s : gameNames)
			{
				sel.put(s, true);
			}
			temp.selectedGames = sel;
		}
		
		// Needed for a newly made Game; for a reused one it puts back the same object.
		Main.games.put(p.getName(), temp);
	}
	
	/**
	 * Requires the Game made by openMenu, with MobCounting and Items keys in selectedGames. Each
	 * Boolean is unboxed, so a missing key ends in a NullPointerException.
	 */
	public static void openGameMenu(Player p)
	{
		Inventory inv = Bukkit.createInventory(null, 18, "§7Games");
		
		//back
		ItemStack back = new ItemStack(Material.getMaterial(160), 1, (short) 4);
		ItemMeta backMeta = back.getItemMeta();
		backMeta.setDisplayName("§cZurück");
		back.setItemMeta(backMeta);
		
		//mobcounting
		ItemStack mob = new ItemStack(Material.getMaterial(383), 1, (short) 90);
		ItemMeta mobMeta = mob.getItemMeta();
		mobMeta.setDisplayName("§eMobCounting");
		ArrayList<String> mobList = new ArrayList<String>();
		mobList.add("§7Eine zufällige Anzahl an Mobs");
		mobList.add("§7wird gespawnt, welche erraten");
		mobList.add("§7werden muss.");
		mobMeta.setLore(mobList);
		mob.setItemMeta(mobMeta);
		
		//spleef
		ItemStack spleef = new ItemStack(Material.SNOW_BALL);
		ItemMeta spleefMeta = spleef.getItemMeta();
		spleefMeta.setDisplayName("§eSpleef");
		ArrayList<String> spleefList = new ArrayList<String>();
		spleefList.add("§7Jeder Spieler hat 32 Schneebälle und");
		spleefList.add("§7muss versuchen die anderen damit abzuwerfen.");
		spleefMeta.setLore(spleefList);
		spleef.setItemMeta(spleefMeta);
		
		//SG
		ItemStack sg = new ItemStack(Material.IRON_SWORD);
		ItemMeta sgMeta = sg.getItemMeta();
		sgMeta.setDisplayName("§eQuickSG");
		sg.setItemMeta(sgMeta);
		
		//blocks
		ItemStack block = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta blockMeta = block.getItemMeta();
		blockMeta.setDisplayName("§eBlöcke");
		ArrayList<String> blockList = new ArrayList<String>();
		blockList.add("§7Schätze aus wie vielen Blöcken");
		blockList.add("§7die Figur besteht.");
		blockMeta.setLore(blockList);
		block.setItemMeta(blockMeta);
		
		//items
		ItemStack item = new ItemStack(Material.STICK);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName("§eItems");
		ArrayList<String> itemList = new ArrayList<String>();
		itemList.add("§7Versuche so viele verschiedene Items wie möglich zu sammeln.");
		itemMeta.setLore(itemList);
		item.setItemMeta(itemMeta);
		
		//selected
		ItemStack selected = new ItemStack(Material.getMaterial(351), 1, (short) 10);
		ItemMeta selectedMeta = selected.getItemMeta();
		selectedMeta.setDisplayName("§aAktiviert");
		selected.setItemMeta(selectedMeta);
		
		//unselected
		ItemStack unselected = new ItemStack(Material.getMaterial(351), 1, (short) 8);
		ItemMeta unselectedMeta = unselected.getItemMeta();
		unselectedMeta.setDisplayName("§7Deaktiviert");
		unselected.setItemMeta(unselectedMeta);
		
		//comingsoon
		ItemStack comingSoon = new ItemStack(Material.BARRIER);
		ItemMeta comingSoonMeta = comingSoon.getItemMeta();
		comingSoonMeta.setDisplayName("§4§lBald Verfügbar");
		comingSoon.setItemMeta(comingSoonMeta);
		
		//set
		inv.setItem(0, back);
		inv.setItem(8, back);
		inv.setItem(9, back);
		inv.setItem(17, back);
		
		inv.setItem(1, mob);
		inv.setItem(2, spleef);
		inv.setItem(4, sg);
		inv.setItem(6, block);
		inv.setItem(7, item);
		
		Game temp = Main.games.get(p.getName());
		
		//mob
		if (temp.selectedGames.get("MobCounting"))
			inv.setItem(10, selected);
		else
			inv.setItem(10, unselected);
		
		//spleef
		inv.setItem(11, comingSoon);
		
		//sg
		inv.setItem(13, comingSoon);
		
		//block
		inv.setItem(15, comingSoon);
		
		//item
		if (temp.selectedGames.get("Items"))
			inv.setItem(16, selected);
		else
			inv.setItem(16, unselected);
		
		p.openInventory(inv);
	}

	/**
	 * game is the host's name. When the host joins their own game, that join also creates it: the
	 * password moves onto the Game, the lobby world is built and the game is announced. After that
	 * the host passes the same capacity check as everyone else.
	 */
	public static void addToGame(String game, Player p)
	{
		Game temp = Main.games.get(game);
		
		if (game.equals(p.getName()))
		{
			// Removing the pending password means the host's next openMenu starts with none.
			temp.password = Password.tempPw.get(game);
			Password.tempPw.remove(game);
			
			p.closeInventory();
			
			WorldCreator c = new WorldCreator(p.getName()+"-Lobby");
			c.environment(World.Environment.NORMAL);
			c.type(WorldType.FLAT);
			World w = Bukkit.createWorld(c);
			w.setGameRuleValue("doMobSpawning", "false");
			w.setGameRuleValue("doDaylightCycle", "false");
			
			// Here game equals the player's name, so this looks up the world w that was just
			// created.
			Schematic.paste("wait_lobby", new Location(Bukkit.getWorld(game+"-Lobby"), 0, 50, 0));
			
			// If the flag is false or absent from the config, every online player gets the
			// announcement; if it is true, only players in the host's current world get it.
			if (Main.getPlugin().getConfig().getBoolean("JoinMsgOnlyInWorld") != true)
				for (Player pall : Bukkit.getOnlinePlayers())
				{
					pall.sendMessage(Main.prefix+"§a"+game+" §7hat eine §eArcade Runde §7erstellt.");
					pall.sendMessage(Main.prefix+"§a➡ /arcade join "+game);
					pall.playSound(pall.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 1);
				}
			else
				for (Player pall : Bukkit.getOnlinePlayers())
					if (pall.getLocation().getWorld() == p.getLocation().getWorld())
					{
						pall.sendMessage(Main.prefix+"§a"+game+" §7hat eine §eArcade Runde §7erstellt.");
						pall.sendMessage(Main.prefix+"§a➡ /arcade join "+game);
						pall.playSound(pall.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 1);
					}
		}
		
		// Capacity is checked against the stored playerCount. With playerCount 4 and four players
		// already listed, a fifth join is refused with the message below.
		if (temp.ingame.size() < temp.playerCount)
		{
			temp.ingame.add(p);
			Main.playeringame.put(p.getName(), game);
			Main.games.put(game, temp);
			// The location is saved before teleporting, so restartGame and onLeaveGame can send
			// the player back to where they were.
			Main.beforeLoc.put(p.getName(), p.getLocation());
			
			teleportToLobby(game, p);
			
			// The new player is added before this loop, so they also receive the join message.
			for (Player pall : temp.ingame)
				pall.sendMessage("§a➤ "+p.getName()+" §7hat die Runde betreten.");
		}
		else
		{
			p.sendMessage(Main.prefix+"§cDie maximale Anzahl an zugelassenen Spielern wurde bereits erreicht!");
		}
	}
	
	/**
	 * Resets the player for the lobby by clearing inventory and armour and setting health and food
	 * to 20. It then moves them to a fixed point in the "<game>-Lobby" world and gives them an
	 * empty scoreboard, which drops any minigame sidebar. In restartRound the lobby sidebar is
	 * filled in after this.
	 */
	public static void teleportToLobby(String game, Player p)
	{
		p.getInventory().clear();
		p.getInventory().setHelmet(new ItemStack(Material.AIR));
		p.getInventory().setChestplate(new ItemStack(Material.AIR));
		p.getInventory().setLeggings(new ItemStack(Material.AIR));
		p.getInventory().setBoots(new ItemStack(Material.AIR));
		p.setHealth(20);
		p.setFoodLevel(20);
		
		int x = -29;
		int z = 20;
		int y = 57;
		String w = game+"-Lobby";
		
		Location loc = new Location(Bukkit.getWorld(w), x, y, z);
		p.teleport(loc);
		
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	}
	
	/**
	 * Fills gameOrder with exactly roundCount names by cycling through allGames. Example: shuffled
	 * allGames [Items, MobCounting] with roundCount 3 gives z = 0, 1, 0 and [Items, MobCounting,
	 * Items]. Each game then appears either floor or ceil of roundCount / size times. roundCount 0
	 * yields an empty order, and allGames must not be empty when roundCount is positive.
	 */
	public static void getGames(String game)
	{
		Game temp = Main.games.get(game);
		
		ArrayList<String> gameNames = temp.allGames;
		
		// The shuffle reorders the Game's own allGames list, not a copy.
		Collections.shuffle(gameNames);
		
		int z = 0;
		
		ArrayList<String> arr = new ArrayList<String>();
		
		//cycles through the shuffled games until every round has one
		for (int i = 0; i < temp.roundCount; i++)
		{
			arr.add(gameNames.get(z));
			
			if (z < gameNames.size()-1)
			{
				z++;
			}
			else
			{
				z = 0;
			}
		}
		
		// The first shuffle picks which games get the extra repeats when the counts don't divide
		// evenly; this second shuffle removes the fixed cycle pattern from the round order.
		Collections.shuffle(arr);
		
		temp.gameOrder = arr;
		Main.games.put(game, temp);
	}
	
	/**
	 * currentGame is 1-based, matching currentRound. The world for that round's game is rebuilt
	 * and the description is sent right away; a delayed task then moves the players and starts the
	 * minigame. Any name other than Items or MobCounting does nothing.
	 */
	public static void teleportToGame(final String game, int currentGame)
	{
		final Game temp = Main.games.get(game);
		String roundGame = temp.gameOrder.get(currentGame-1);
		
		//items
		if (roundGame.equalsIgnoreCase("Items"))
		{
			Methods.setupGame(game, "Items");
			sendGameDescription(temp.ingame, roundGame);
			
			for (Player pall : temp.ingame)
			{
				pall.sendMessage(Main.prefix+"§cNächstes Spiel: §e"+temp.gameOrder.get(temp.currentRound-1));
				pall.sendMessage(Main.prefix+"§eSpielbeginn in 15 Sekunden."); //15 seconds = 300 ticks
			}
			
			// temp.ingame is read when the task runs, not when it is scheduled, so the teleport
			// uses whoever is in the game at that moment.
			new BukkitRunnable() {
				@Override
				public void run() { 
					for (Player pall : temp.ingame)
						pall.teleport(Bukkit.getWorld(game+"-Items").getSpawnLocation());
					
					//setTimer
					temp.itemsTime = Main.getPlugin().getConfig().getInt("Items.RoundLength");
					
					Main.games.put(game, temp);
					temp.startCountdownItems();
					Main.games.put(game, temp);
				}
				
			}.runTaskLater(Main.getPlugin(), 300);
			
		}
		else if (roundGame.equalsIgnoreCase("MobCounting"))
		{
			Methods.setupGame(game, "MobCounting");
			Methods.sendGameDescription(temp.ingame, roundGame);
			
			for (Player pall : temp.ingame)
			{
				pall.sendMessage(Main.prefix+"§cNächstes Spiel: §e"+temp.gameOrder.get(temp.currentRound-1));
				pall.sendMessage(Main.prefix+"§eSpielbeginn in 15 Sekunden."); //15 seconds = 300 ticks
			}
			
			new BukkitRunnable() {
				@Override
				public void run() { 
					for (Player pall : temp.ingame)
						pall.teleport(Bukkit.getWorld(game+"-MobCounting").getSpawnLocation());
					
					Main.games.put(game, temp);
					temp.startMobCounting(0);
					Main.games.put(game, temp);
				}
				
			}.runTaskLater(Main.getPlugin(), 300);
			
		}
	}
	
	/**
	 * Unloading without saving and then deleting the save folder gives each round a freshly
	 * generated world under the same name. Items gets normal terrain; MobCounting gets a flat
	 * world with the arena schematic pasted at 0, 50, 0. Other names do nothing.
	 */
	public static void setupGame(String game, String name)
	{
		if (name.equalsIgnoreCase("Items"))
		{
			Bukkit.getServer().unloadWorld(game+"-Items", false);
			WorldMethods.deleteWorldSave(game+"-Items");
			
			WorldCreator c = new WorldCreator(game+"-Items");
			c.environment(World.Environment.NORMAL);
			c.type(WorldType.NORMAL);
			World w = Bukkit.createWorld(c);
			
			Items_WorldSettings.worldSettings(w);
		}
		else if (name.equalsIgnoreCase("MobCounting"))
		{
			Bukkit.getServer().unloadWorld(game+"-MobCounting", false);
			WorldMethods.deleteWorldSave(game+"-MobCounting");
			
			WorldCreator c = new WorldCreator(game+"-MobCounting");
			c.environment(World.Environment.NORMAL);
			c.type(WorldType.FLAT);
			World w = Bukkit.createWorld(c);
			
			MobCounting_WorldSettings.worldSettings(w);
			
			Schematic.paste("MobCounting-Lobby", new Location(Bukkit.getWorld(game+"-MobCounting"), 0, 50, 0));
		}
	}
	
	/**
	 * Only Items and MobCounting have a description; any other name sends nothing.
	 */
	public static void sendGameDescription(ArrayList<Player> arr, String name)
	{
		if (name.equalsIgnoreCase("Items"))
		{
			for (Player pall : arr)
			{
				pall.sendMessage(Main.prefix+"§aSpiel: Items");
				pall.sendMessage("§7Alle Spieler sind in einer Welt. Nun muss jeder " +
						"so viele verschiedene Items in der vorgegeben Zeit sammeln wie möglich. " +
						"Der Spieler mit den meisten verschieden Items gewinnt.");
			}
		}
		else if (name.equalsIgnoreCase("MobCounting"))
		{
			for (Player pall : arr)
			{
				pall.sendMessage(Main.prefix+"§aSpiel: MobCounting");
				pall.sendMessage("§7Alle Spieler sind in einer Arena. Es werden mehrere Mobs gespawnt. Die Anzahl der Mobs muss "
						+ "erraten werden.");
			}
		}
	}
	
	/**
	 * Called when a round ends, with that round's game name. currentRound goes up first. With
	 * roundCount 3, finishing round 3 makes it 4, which is roundCount + 1, so the game ends;
	 * otherwise the next name is read at index currentRound - 1.
	 */
	public static void restartRound(String game, String name)
	{
		Game temp = Main.games.get(game);
		
		temp.currentRound++;
		Main.games.put(game, temp);
		
		// Players are moved to the lobby before the minigame world is unloaded, because Bukkit
		// refuses to unload a world that still has players in it.
		for (Player pall : temp.ingame)
		{
			pall.sendMessage(Main.prefix+"Teleportiere zurück zur Lobby...");
			teleportToLobby(game, pall);
		}
		
		if (name.equalsIgnoreCase("Items"))
		{
			Bukkit.getServer().unloadWorld(game+"-Items", false);
			WorldMethods.deleteWorldSave(game+"-Items");
		}
		else if (name.equalsIgnoreCase("MobCounting"))
		{
			Bukkit.getServer().unloadWorld(game+"-MobCounting", false);
			WorldMethods.deleteWorldSave(game+"-MobCounting");
		}
		
		if (temp.currentRound == temp.roundCount+1)
		{
			restartGame(game);
		}
		else
		{
			// Back in the lobby between rounds, every player's sidebar shows the points.
			for (Player pall : temp.ingame)
				Lobby_SB.updateScoreboard(pall, game);
			
			String nextGame = temp.gameOrder.get(temp.currentRound-1);
			
			// Only these two names build a world and move players on.
			if (nextGame.equalsIgnoreCase("Items") || nextGame.equalsIgnoreCase("MobCounting"))
				teleportToGame(game, temp.currentRound); //NOT TEMP.CURRENTROUND - 1 !!!!!!!!!!!
			else if (nextGame.equalsIgnoreCase("QuickSG"))
				;
		}
		
	}
	
	/**
	 * Announces the winner to every player, sends each one back to their saved location, clears
	 * their map entries, then deletes the lobby world and drops the Game.
	 */
	public static void restartGame(String game)
	{
		Game temp = Main.games.get(game);
		
		String player = "";
		int points = 0;
		HashMap<String, Integer> tempPoints = temp.points;
		
		//searches for the player with the most points
		for (Player pall : temp.ingame)
		{
			if (tempPoints.get(pall.getName()) != null)
				if (tempPoints.get(pall.getName()) > points)
				{
					player = pall.getName();
					points = tempPoints.get(pall.getName());
				}
				else if (tempPoints.get(pall.getName()) == points)
					player = player+", "+pall.getName();
		}
		
		// player stays empty only when no current player has a points entry. In that case every
		// name is listed, each followed by ", ", and points stays 0.
		if (player.equals(""))
			for (Player pall : temp.ingame)
				player = player+pall.getName()+", ";
		
		for (Player pall : temp.ingame)
		{
			pall.sendMessage(Main.prefix+"§aGEWINNER: §e"+player+"§8(§7"+points+" Punkt(e)§8)");
			// The saved location is used before its entry is removed two lines below.
			pall.teleport(Main.beforeLoc.get(pall.getName()));
			pall.playSound(pall.getLocation(), Sound.LEVEL_UP, 1, 1);
			
			Main.playeringame.remove(pall.getName());
			Main.beforeLoc.remove(pall.getName());
		}
		
		// Everyone has already been teleported out above, so the lobby world has no players when
		// it is unloaded.
		Bukkit.getServer().unloadWorld(game+"-Lobby", false);
		WorldMethods.deleteWorldSave(game+"-Lobby");
		
		// Tasks of the game that are still pending find no players, so nobody is pulled back in.
		temp.ingame.clear();
		// Players still asked for the password are no longer asked.
		Password.playerPw.removeAll(temp.pwList);
		Main.games.remove(game);
	}
	
	/**
	 * The caller passes the Game the player is in. The player is taken out of it, sent back to
	 * their saved location and loses their points. After the start, the game ends once exactly one
	 * player remains. Before the start, the host leaving cancels the game for everyone.
	 */
	public static void onLeaveGame(Game temp, Player p)
	{
		// The game key has to be read here, before the player's playeringame entry is removed
		// below.
		String game = Main.playeringame.get(p.getName());
		
		temp.ingame.remove(p);
		for (Player pall : temp.ingame)
			pall.sendMessage(Main.prefix+"§c✘ "+p.getName()+" §7hat die Runde verlassen.");
		Main.playeringame.remove(p.getName());
		p.teleport(Main.beforeLoc.get(p.getName()));
		Main.beforeLoc.remove(p.getName());
		temp.points.remove(p.getName());
		
		Main.games.put(game, temp);
		
		//if the game has started:
		//	if there is only one player left in game
		//		restart game
		if (temp.start)
		{
			// The winner search in restartGame then runs over the single remaining player.
			if (temp.ingame.size() == 1)
			{
				restartGame(game);
			}
		}
		//else:
		//	if it is the host:
		//		close game
		else
		{
			// The host is found by comparing with gameName, which openMenu set to the host's name,
			// ignoring case.
			if (p.getName().equalsIgnoreCase(temp.gameName))
			{
				for (Player pall : temp.ingame)
				{
					pall.sendMessage(Main.prefix+"§cDie Runde wurde abgebrochen, da der Host die Runde verlassen hat.");
					pall.teleport(Main.beforeLoc.get(pall.getName()));
					pall.playSound(pall.getLocation(), Sound.LEVEL_UP, 1, 1);
					
					Main.playeringame.remove(pall.getName());
					Main.beforeLoc.remove(pall.getName());
				}
				
				Bukkit.getServer().unloadWorld(game+"-Lobby", false);
				WorldMethods.deleteWorldSave(game+"-Lobby");
				
				// A running lobby countdown then finds no players and starts nothing.
				temp.ingame.clear();
				Password.playerPw.removeAll(temp.pwList);
				Main.games.remove(game);
			}
		}
	}
}
