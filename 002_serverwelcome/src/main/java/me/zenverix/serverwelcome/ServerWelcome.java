/*
 * Bukkit plugin that greets players on join and reports a player count. onEnable writes the
 * default config and registers this class as its own listener, so Join runs on every
 * PlayerJoinEvent. Join picks the first-join or returning message from config and may whisper or
 * broadcast the count; onCommand answers /sw with the same count.
 */
package me.zenverix.serverwelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerWelcome extends JavaPlugin implements Listener {
	 
	// Fired when plugin is first enabled
	public void onEnable() {
		// Save config 
		saveDefaultConfig();
		// Tell Bukkit to load the event
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}		 
	@EventHandler

	public void Join(PlayerJoinEvent e) {
	    int players = getServer().getOfflinePlayers().length;
	    int online = getServer().getOnlinePlayers().length;
	    // Adds offline and online array lengths, then subtracts one: with 10 offline and 3 online
	    // entries the count is 12.
	    int allplayers = players + online + 1 - 2;
	    final Player p = e.getPlayer();

	    // Both messages are built on every join even though only one is sent below, so each config
	    // key is read every time.
	    String joinFirstMessageNoColour = getConfig().getString("joinFirstMessage").replaceAll("%PLAYERNAME%", e.getPlayer().getName()); //joinfirst message from cfg.

	    String joinMessageNoColour = getConfig().getString("joinMessage").replaceAll("%PLAYERNAME%", e.getPlayer().getName()); //join message from cfg.
	     
	    String joinFirstMessage = ChatColor.translateAlternateColorCodes('&', joinFirstMessageNoColour);

	    String joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessageNoColour);

	     
	      
	      // The first-join branch, the only one that can show or broadcast the count.
	      if(!p.hasPlayedBefore()) {
	    	  p.sendMessage(joinFirstMessage);
	    	  	  if (getConfig().getBoolean("showPlayerCount")) { //checks if player count should be shown to the player
	    	  		  p.sendMessage(ChatColor.GOLD + "You are the " + ChatColor.DARK_PURPLE + allplayers + ChatColor.GOLD + " player to join this server!");
	    	  	  }
	    	  	 if (getConfig().getBoolean("broadcastPlayerCount")) { //checks if playercount should be broadcasted
	    	  		 getServer().broadcastMessage(ChatColor.GOLD + p.getName() + ChatColor.AQUA + " is the " + ChatColor.DARK_PURPLE + allplayers + ChatColor.AQUA + " player to join " + getConfig().getString("serverName") + "!"); 
	    	  	 }
	      } else {
	    	  p.sendMessage(joinMessage); 
	      }
	 
	      
	  }
	public boolean onCommand(CommandSender sender, Command cmd, String cmdstring, String[] args) {
		// Rejecting non-players first keeps the cast to Player below from failing for the console.
		if (!(sender instanceof Player)) { 
	            sender.sendMessage(ChatColor.RED + "Console cannot use command!"); 
	        	return true;
			}
		Player p = (Player) sender;
		if (cmdstring.equalsIgnoreCase("sw")) {
			// Arguments are rejected before the permission is checked, so a caller without
			// permission who passes arguments sees the argument error.
			if (args.length >= 1) { 
	            p.sendMessage(ChatColor.RED + "No arguments allowed!");
	            p.sendMessage(ChatColor.AQUA + "Command: " + ChatColor.GREEN + "/sw"); 
	        	return true;
	        } else {
	        	if(!p.hasPermission("sw")){
	        		p.sendMessage(ChatColor.RED + "You do not have permission to do this!");
		            return true;
		        }
	        }
	        int players = getServer().getOfflinePlayers().length;
		    int online = getServer().getOnlinePlayers().length;
		    int allplayers = players + online + 1 - 2;
	        p.sendMessage(ChatColor.AQUA + "" + allplayers + ChatColor.GREEN + " players have joined " + getConfig().getString("serverName")); 
		}
		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}

}
