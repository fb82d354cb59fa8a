/*
 * Holds the state of one arcade match (joined players, round counter, chosen games, per-player
 * points and lobby password) and drives its timed phases with Bukkit scheduler tasks. The lobby
 * countdown ticks once a second, and when it reaches zero with at least two players it sets start
 * and round 1, then hands off to Methods to pick games and teleport. The Items countdown and the
 * MobCounting round loop each add a point per winner into points, then call Methods.restartRound
 * to move on. Every phase reads the shared ingame list and gameName.
 */
package arcade.main;

import arcade.items.Items_Methods;
import arcade.items.Items_SB;
import arcade.mobcounting.MobCounting_Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Game {
	/**
	 * Players in this match; each countdown tick iterates it to update levels, scoreboards and
	 * messages.
	 */
	public ArrayList<Player> ingame = new ArrayList<>();
	public int playerCount;
	public int roundCount;
	public String gameName;
	public int currentRound;
	public ArrayList<String> gameOrder;
	public ArrayList<String> allGames;
	public HashMap<String, Boolean> selectedGames;

	/**
	 * Points keyed by player name; a missing name counts as zero, and each round win adds one.
	 */
	public HashMap<String, Integer> points = new HashMap<>();

	public boolean start;
	/**
	 * Task id from scheduleSyncRepeatingTask, kept so the running task can cancel itself.
	 */
	public int lobbyCountdown;

	/**
	 * Seconds left in the lobby; lowered by one on each tick of the lobby task.
	 */
	public int lobbyTime;
    public String password;
    public ArrayList<String> pwList = new ArrayList<>();
    
    public void startCountdownLobby() {
        // Runs every 20 ticks (one second) with no initial delay.
        this.lobbyCountdown = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
        	
            @Override
            public void run() {
            	 // A time below zero starts at once, as 0 does.
            	 if (lobbyTime > 0) {
                     lobbyTime--;
                     for (Player pall : ingame) {
                         pall.setLevel(lobbyTime);
                         // This is also true when lobbyTime reaches 0, so a "0 Sekunde(n)" message
                         // goes out before the next tick cancels the task.
                         if(lobbyTime%10 == 0) {
                        	 pall.playSound(pall.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
                        	 pall.sendMessage(Main.prefix+"§7Das Spiel startet in §a"+lobbyTime+ " Sekunde(n)§7.");
                         }
                     }
                 } else {
                     // Cancelling first makes this branch run once, so the game start below is not
                     // repeated on later ticks.
                     Bukkit.getScheduler().cancelTask(lobbyCountdown);
                     // An empty match does nothing, and a single player only gets a message while
                     // start stays false.
                     if(ingame.size()>0) {
	                     if(ingame.size()==1) {
		                     for (Player pall : ingame) {
		            			 pall.sendMessage(Main.prefix+"§cNicht genug Spieler in der Runde!");
		            		 }
	                     }else {
	                    	 start = true;
	                    	 currentRound = 1;
	                    	 Methods.getGames(gameName);
		                     Methods.teleportToGame(gameName, currentRound);
	                     }
                     }
                 }
            }
        }, 0L, 20L);
    }
    
    /**
     * Read from Items.RoundLength (default 180 from Main.loadConfig) once, when the Game is
     * created.
     */
    public int itemsTime = Main.getPlugin().getConfig().getInt("Items.RoundLength");
    int itemsCountdown;
    
    public void startCountdownItems() {
        this.itemsCountdown = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
        	
            @Override
            public void run() {
            	 if (itemsTime != 0) {
                     itemsTime--;
                     for (Player pall : ingame) {
                         Items_SB.updateScoreboard(pall, gameName);
                     }
                     // The warning fires on the tick that lowers itemsTime to 10; starting from
                     // 180 that is the 170th tick.
                     if(itemsTime==10) {
                    	 for (Player pall : ingame) {
                    		 pall.sendMessage(Main.prefix+"§7Das Spiel endet in §e10 §7Sekunden!");
		            		 pall.playSound(pall.getLocation(), Sound.NOTE_BASS, 1, 1);
                    	 }
                     }
                 } else {
                     Bukkit.getScheduler().cancelTask(itemsCountdown);
                     if(ingame.size()>0) {
                    	 // onEnd returns winner names joined by ", ", and an empty string means a
                    	 // tie; "".split(", ") yields one empty element, hence the check on
                    	 // pList[0].
                    	 String player = Items_Methods.onEnd(gameName);
                    	 String[] pList = player.split(", ");
                    	 
                    	 if(pList[0].equalsIgnoreCase("")) {
                    		 for(Player pall : ingame) {
                    			 pall.sendMessage(Main.prefix+"§eGleichstand");
                    		 }
                    	 }else {
                    		 for(String str : pList) {
	                    		// A first win stores 1; later wins add one to the stored count.
	                    		if(points.get(str) == null) {
		                    		points.put(str, 1);
	                    		}else {
		                    		points.put(str, points.get(str)+1);
	                    		}
                    		}
                    		 
	                    	 for(Player pall : ingame) {
		                    	pall.sendMessage(Main.prefix + "§aGEWINNER: §e"+player);
	                    	 }
                    	 }
                    	 // Reached after both a tie and a win, so the match always moves on.
                    	 Methods.restartRound(gameName, "Items");
                     }
                 }
            }
        }, 0L, 20L);
    }
    
	/**
	 * True only while a MobCounting round accepts guesses; the delayed task below clears it after
	 * 15 seconds.
	 */
	public boolean canVote = false;
	/**
	 * Guesses keyed by player name, cleared at the start of each round.
	 */
	public HashMap<String, Integer> MobCountingInput = new HashMap<>();
	
	/**
	 * round is zero-based and each round schedules the next; with MobCounting.Rounds at 3, rounds
	 * 0 to 2 are shown as 1/3 to 3/3, and the call with 3 ends the game.
	 */
	public void startMobCounting(int round) {
		if(round == Main.getPlugin().getConfig().getInt("MobCounting.Rounds")) {
			Methods.restartRound(gameName, "MobCounting");
			return;
		}else {
			for(Player pall : ingame) {
				pall.sendMessage(Main.prefix + "§eRunde: §7" + (round + 1) + "§8/§7" + Main.getPlugin().getConfig().getInt("MobCounting.Rounds"));
	            pall.sendMessage(Main.prefix + "§7Ihr habt §e15 Sekunden §7Zeit!");
	            pall.sendMessage(Main.prefix + "§7Schreibe eine geschätzte Zahl in den Chat.");
				pall.playSound(pall.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
			}
		}
		
		// Each round starts with no guesses, so a guess counts for its own round only.
		MobCountingInput.clear();
		canVote = true;
		// Number of mobs spawned, captured as final so the delayed task can compare guesses
		// against it.
		final int i = MobCounting_Methods.spawnMobs(gameName);
		
		new BukkitRunnable() {
		    
		    @Override
		    public void run() {
		    	canVote = false;
				final String winner = MobCounting_Methods.getWinner(gameName, i);
		        for(Player pall : ingame) {    
		            pall.playSound(pall.getLocation(), Sound.LEVEL_UP, 1, 1);
		            
		            pall.sendMessage(Main.prefix+"§cZeit vorbei!");
		            pall.sendMessage(Main.prefix+"§7Es waren " + i + " Mob(s)§7.");
		            pall.sendMessage("§7Eingaben:");
		            // Lists only players who entered a guess this round.
		            for(Player all : ingame) {
		            	if(MobCountingInput.get(all.getName())!=null) {
			            	pall.sendMessage("§7" + all.getName() + "§8: §7" + MobCountingInput.get(all.getName()));
		            	}
		            }
		            
		            if(winner.equalsIgnoreCase("")) {
		            	pall.sendMessage(Main.prefix + "§aGEWONNEN hat: §eNiemand");
		            }else {
		            	pall.sendMessage(Main.prefix + "§aGEWONNEN hat: §e" + winner);
		            }
		        }
		        
		        // With no winner nobody gains a point.
		        String[] winnerList = winner.equals("") ? new String[0] : winner.split(", ");
		        
        		for(String str : winnerList) {
            		if(points.get(str) != null) {
            			points.put(str, points.get(str) +1);
            		}else {
            			points.put(str, 1);
            		}
        		}
		        
            	// Only pigs in the world named gameName + "-MobCounting" are removed before the
            	// next round spawns.
            	for(Entity e : Bukkit.getWorld(gameName+"-MobCounting").getEntities()) {
            		if(e instanceof Pig) {
            			e.remove();
            		}
            	}
		        
		    	// Starting the next round from inside the delayed task keeps rounds strictly one
		    	// after another.
		    	startMobCounting(round +1);
		        
		    }
		}.runTaskLater(Main.getPlugin(), 300L);
	}
	
}
