/*
 * Handles /start, which lets a game's owner restart the lobby countdown, set its time or cancel it
 * before the game begins. Ownership is checked as for /arcade edit: the player's game key must be
 * their own name. Each path first cancels the task in lobbyCountdown, so a new countdown never
 * runs next to an old one, and the Game is then stored again under the owner's name.
 */
package arcade.cmd;

import arcade.main.Game;
import arcade.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Start implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Only players have a game; the console gets nothing, as with /arcade.
		if(!(sender instanceof Player))
		{
			return false;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("start"))
		{
			if(p.hasPermission("arcade.start") || p.hasPermission("arcade.admin"))
			{
				if(Main.playeringame.get(p.getName()) != null)
				{
					if(Main.playeringame.get(p.getName()).equals(p.getName()))
					{
						Game temp = Main.games.get(p.getName());
						
						if(temp.start == false)
						{
							if(args.length == 0)
							{
								// Cancelling first keeps a second countdown from running next to
								// the one already scheduled.
								Bukkit.getScheduler().cancelTask(temp.lobbyCountdown);
								// With no argument lobbyTime becomes 11, one above a time of 10.
								temp.lobbyTime = 11;
								temp.startCountdownLobby();
								Main.games.put(p.getName(), temp);
							}
							else if(args.length == 1)
							{
								if(args[0].equalsIgnoreCase("break"))
								{
									Bukkit.getScheduler().cancelTask(temp.lobbyCountdown);
									Main.games.put(p.getName(), temp);
									p.sendMessage(Main.prefix + "§cDer Countdown wurde abgebrochen.");
									
									// Every player in the game has their level set back to 0 once
									// the countdown stops.
									for(Player pall : temp.ingame)
									{
										pall.setLevel(0);
									}
									
									return false;
								}
								
								// This cancel comes before the number is parsed, so "/start abc"
								// stops a running countdown without starting a new one.
								Bukkit.getScheduler().cancelTask(temp.lobbyCountdown);
								// lobbyTime is stored one above the given time, so "/start 5" stores 6.
								try
								{
									temp.lobbyTime = Integer.parseInt(args[0]) + 1;
								}
								catch(NumberFormatException ex)
								{
									p.sendMessage(Main.prefix + "§c/start [Zeit]");
									return false;
								}
								temp.startCountdownLobby();
								Main.games.put(p.getName(), temp);
							}
							else
							{
								p.sendMessage(Main.prefix + "§c/start [Zeit]");
							}
						}
						else
						{
							p.sendMessage(Main.prefix + "§cDie Runde hat bereits begonnen!");
						}
					}
					else
					{
						p.sendMessage(Main.prefix + "§cDas ist nicht dein Spiel!");
					}
				}
				else
				{
					p.sendMessage(Main.prefix + "§cDu bist in keinem Spiel!");
				}
			}
			else
			{
				p.sendMessage(Main.noperm);
			}
		}
		return false;
	}

}
