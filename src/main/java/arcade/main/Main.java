/*
 * Plugin entry point: on enable it fills missing config defaults, caches the translated chat
 * prefix and no-permission text, binds the arcade and start commands, registers the event
 * listeners and then copies bundled schematics into a schematics folder. It also holds static maps
 * that other classes share for the server's lifetime, including games, which maps a string key to
 * its Game.
 */
package arcade.main;

import arcade.cmd.CMD;
import arcade.cmd.CMD_Start;
import arcade.items.Items_Damage;
import arcade.items.Items_Settings;
import arcade.lobby.Lobby_Settings;
import arcade.mobcounting.MobCounting_Input;
import arcade.mobcounting.MobCounting_Settings;
import arcade.settings.Create;
import arcade.settings.Password;
import arcade.settings.Quit;
import arcade.settings.SelectGame;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static String prefix;
	public static String noperm;
	/**
	 * Set in onEnable; getPlugin returns null before that runs.
	 */
	private static Main plugin;
	public static HashMap<String, String> playeringame = new HashMap<>();
	public static HashMap<String, Game> games = new HashMap<>();
	public static HashMap<String, Location> beforeLoc = new HashMap<>();
	
	@Override
	public void onEnable() {
		// Defaults are written before prefix and noperm are read, so those getString calls find a
		// value.
		loadConfig();
		plugin = this;
		// '&' color codes become '§' codes, and the trailing space lets callers append message
		// text directly.
		prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix")) + " ";
		noperm = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermission"));
		getPlugin().getCommand("arcade").setExecutor(new CMD());
		getPlugin().getCommand("start").setExecutor(new CMD_Start());
		System.out.println(prefix + "Plugin geladen");
		getServer().getPluginManager().registerEvents(new Quit(), this);
		getServer().getPluginManager().registerEvents(new Create(), this);
		getServer().getPluginManager().registerEvents(new SelectGame(), this);
		getServer().getPluginManager().registerEvents(new Lobby_Settings(), this);
		getServer().getPluginManager().registerEvents(new Items_Damage(), this);
		getServer().getPluginManager().registerEvents(new Items_Settings(), this);
		getServer().getPluginManager().registerEvents(new MobCounting_Input(), this);
		getServer().getPluginManager().registerEvents(new MobCounting_Settings(), this);
		getServer().getPluginManager().registerEvents(new Password(), this);
		
		generateSchematics();
	}
	   
	public static Main getPlugin() {
		return plugin;
	}
	
	/**
	 * Only missing keys get a default, so values an admin set are kept; saveConfig then writes the
	 * defaults to disk.
	 */
	public void loadConfig() {
		if(getConfig().getString("Prefix")==null) {
			getConfig().set("Prefix", "&7[&6Arcade&7]");
		}
		if(getConfig().getString("NoPermission")==null) {
			getConfig().set("NoPermission", "&cDu hast nicht die Berechtigung dazu!");
		}
		if(getConfig().getString("JoinMsgOnlyInWorld")==null) {
			getConfig().set("JoinMsgOnlyInWorld", false);
		}
		if(getConfig().getString("Items.RoundLength")==null) {
			getConfig().set("Items.RoundLength", 180);
		}
		if(getConfig().getString("MobCounting.Rounds")==null) {
			getConfig().set("MobCounting.Rounds", 3); 
		}
		
		saveConfig();
	}
	
	public void generateSchematics(){
	      // Files.copy does not create the schematics folder, so it is made first.
	      new File("plugins/Arcade/schematics").mkdirs();
	      // saveResource with replace true writes the bundled file into the data folder,
	      // overwriting any older copy.
	      saveResource("wait_lobby.schematic", true);
	      try {
	           Files.copy(Paths.get("plugins/Arcade/wait_lobby.schematic"), Paths.get("plugins/Arcade/schematics/wait_lobby.schematic"), StandardCopyOption.REPLACE_EXISTING);
	      }catch(IOException e) {
	           // A failed copy is only printed, and the loose file in the data folder is still
	           // deleted below.
	           e.printStackTrace();
	      }
	      File f = new File("plugins/Arcade", "wait_lobby.schematic");
	      // Removes the loose copy so the file remains only inside the schematics folder.
	      f.delete();
	      
	      // Same extract, copy and delete steps for the MobCounting lobby schematic.
	      saveResource("MobCounting-Lobby.schematic", true);
	      try {
	    	  Files.copy(Paths.get("plugins/Arcade/MobCounting-Lobby.schematic"), Paths.get("plugins/Arcade/schematics/MobCounting-Lobby.schematic"), StandardCopyOption.REPLACE_EXISTING);
	      }catch(IOException e) {
	    	  e.printStackTrace();
	      }
	      File f2 = new File("plugins/Arcade", "MobCounting-Lobby.schematic");
	      f2.delete();
	}
}
