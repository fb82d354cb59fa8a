/*
 * Handles the /arcade subcommands for players: help, create, edit, leave and join.
 * Main.playeringame maps a player's name to the key of the game they are in, and Main.games maps
 * that key to its Game; the owner looks up their own game by their own name. Create and edit open
 * the settings menu through Methods.openMenu, leave hands off to Methods.onLeaveGame, and join
 * adds the player directly or, for a game with a password, waits for it in chat. Any other
 * argument count or subcommand gets no reply.
 */
package arcade.cmd;

import arcade.main.Game;
import arcade.main.Main;
import arcade.main.Methods;
import arcade.settings.Password;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("arcade"))
			{
				if(args.length == 0)
				{
					// With no arguments only the credits and a pointer to the help text are sent.
					p.sendMessage(Main.prefix + "§7Coded by §eNova & Pixel7");
					p.sendMessage(Main.prefix + "§7➡ §e/arcade help");
				}
				else if(args.length == 1)
				{
					if(args[0].equalsIgnoreCase("help"))
					{
						p.sendMessage(Main.prefix + "§e/arcade create [Runden] §7- Erstellt ein Spiel.");
						p.sendMessage(Main.prefix + "§e/arcade join <Spieler> §7- Betritt das Spiel eines Spielers.");
						p.sendMessage(Main.prefix + "§e/arcade edit §7- Bearbeitet dein Spiel.");
						p.sendMessage(Main.prefix + "§e/arcade leave §7- Verlässt dein Spiel.");
						p.sendMessage(Main.prefix + "§e/start [Zeit|break] §7- Startet den Countdown oder bricht ihn ab.");
					}
					else if(args[0].equalsIgnoreCase("create"))
					{
						if(p.hasPermission("arcade.create") || p.hasPermission("arcade.admin"))
						{
							// A null entry means the player is in no game, so each player can hold
							// or join only one at a time.
							if( Main.playeringame.get(p.getName()) == null)
							{
								// The arguments match the player and round counts passed on edit,
								// so a new game starts at 10 players and 10 rounds.
								Methods.openMenu(p, 10, 10);
							}
							else
							{
								p.sendMessage(Main.prefix + "§cDu bist bereits in einem Spiel!");
							}
						}
						else
						{
							p.sendMessage(Main.noperm);
						}
					}
					else if(args[0].equalsIgnoreCase("edit"))
					{
						if(p.hasPermission("arcade.edit") || p.hasPermission("arcade.admin"))
						{
							if( Main.playeringame.get(p.getName()) != null)
							{
								if(Main.playeringame.get(p.getName()).equals(p.getName()))
								{
									Game temp = Main.games.get(p.getName());
									// Settings can only change before the game has started.
									if(temp.start == false)
									{
										int playerCount = temp.playerCount;
										int roundCount = temp.roundCount;
										// The menu and its sign work on the pending password, so the
										// game's password is parked there until saving.
										Password.tempPw.put(p.getName(), temp.password);
										
										Methods.openMenu(p, playerCount, roundCount);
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
					else if(args[0].equalsIgnoreCase("leave"))
					{
						if(p.hasPermission("arcade.leave") || p.hasPermission("arcade.admin"))
						{
							if( Main.playeringame.get(p.getName()) != null)
							{
								// The key comes from playeringame, so leaving works the same for
								// the owner and for players who joined.
								Game temp = Main.games.get(Main.playeringame.get(p.getName()));
								
								Methods.onLeaveGame(temp, p);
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
				}
				else if(args.length == 2)
				{
					if(args[0].equalsIgnoreCase("join"))
					{
						if(p.hasPermission("arcade.join") || p.hasPermission("arcade.admin"))
						{
							// The argument is a game key, which is the owner's player name.
							String game = args[1];
							
							if(Main.games.get(game) != null) 
							{
								Game temp = Main.games.get(game);
								if(temp.start == false)
								{
									if(Main.playeringame.get(p.getName()) == null)
									{
										// With a password the player is asked for it first, and
										// Password adds them once it is typed in chat.
										if(temp.password != null)
										{
											// The name goes both into the game's pending list and
											// into Password's waiting set, which lets the chat
											// entry be matched to this game.
											temp.pwList.add(p.getName());
											Password.playerPw.add(p.getName());
											p.sendMessage(Main.prefix + "§7Bitte gib das Passwort der Runde im Chat ein.");
										}
										else
										{
											Methods.addToGame(game, p);
										}
									}
									else
									{
										p.sendMessage(Main.prefix + "§cDu bist bereits in einem anderen Spiel!");
									}
								}
								else
								{
									p.sendMessage(Main.prefix + "§cDieses Spiel hat bereits gestartet!");
								}
							}
							else
							{
								p.sendMessage(Main.prefix + "§cDieses Spiel gibt es nicht!");
							}
						}
						else
						{
							p.sendMessage(Main.noperm);
						}
					}
					else if(args[0].equalsIgnoreCase("create"))
					{
						if(p.hasPermission("arcade.create") || p.hasPermission("arcade.admin"))
						{
							if( Main.playeringame.get(p.getName()) == null)
							{
								// Text is no round count and gets the range message below.
								int rounds = 0;
								try
								{
									rounds = Integer.parseInt(args[1]);
								}
								catch(NumberFormatException ex)
								{
								}
								
								// Only 1 to 20 rounds pass: "/arcade create 25" fails here, and
								// "/arcade create abc" keeps rounds at 0 and fails as well.
								if(rounds > 0 && rounds < 21)
								{
									Methods.openMenu(p, 10, rounds);
								}
								else
								{
									p.sendMessage(Main.prefix + "§cDie Rundenanzahl darf nur von 1 - 20 sein!");
								}
							}
							else
							{
								p.sendMessage(Main.prefix + "§cDu bist bereits in einem Spiel!");
							}
						}
						else
						{
							p.sendMessage(Main.noperm);
						}
					}
				}
			}
		}
		else
		{
			// Console senders get this line in the server log, since they cannot hold a game.
			System.out.println(Main.prefix + "Befehle können nur von Spielern ausgeführt werden!");
		}
		
		return false;
	}
}
