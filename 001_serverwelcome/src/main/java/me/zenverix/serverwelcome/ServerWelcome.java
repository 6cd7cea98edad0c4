/*
 * Greets each joining player with a configured message, one text for first joins and another for
 * returning players, with the name filled in and & colour codes translated; first joins may also
 * get a count, sent privately or broadcast, depending on config flags.
 */
package me.zenverix.serverwelcome;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("deprecation")
public class ServerWelcome extends JavaPlugin implements Listener {
	
	
    public void onEnable() {
    // Writes the bundled config only when none exists yet, so values already edited on disk
    // survive restarts.
    saveDefaultConfig();
	// Registering the plugin itself as the listener is what makes Join run on each player join.
	Bukkit.getServer().getPluginManager().registerEvents(this, this);

     }

 

    @EventHandler
    public void Join(PlayerJoinEvent e) {
    	Player p = e.getPlayer();
    	String joinFirstMessageNoColour = getConfig().getString("joinFirstMessage").replaceAll("%PLAYERNAME%", e.getPlayer().getName());
		String joinMessageNoColour = getConfig().getString("joinMessage").replaceAll("%PLAYERNAME%", e.getPlayer().getName());
		String joinFirstMessage = ChatColor.translateAlternateColorCodes('&', joinFirstMessageNoColour);
		String joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessageNoColour);
		
		int players = getServer().getOfflinePlayers().length;
		int online = getServer().getOnlinePlayers().length;
		// Works out to players + online - 1, so 10 offline and 3 online players give 12.
		int allplayers = players + online + 1 - 2;


		if(!p.hasPlayedBefore()){
			//Player first time message
			p.sendMessage(joinFirstMessage);
			if (getConfig().getBoolean("showPlayerCount")) {
				p.sendMessage(ChatColor.GOLD + "You are the " + ChatColor.DARK_PURPLE + allplayers + ChatColor.GOLD + " player to join this server!");	
			}
			if (getConfig().getBoolean("broadcastPlayerCount")) {
				getServer().broadcastMessage(ChatColor.GOLD + p.getName() + ChatColor.AQUA + " is the " + ChatColor.DARK_PURPLE + allplayers + ChatColor.AQUA + " player to join " + getConfig().getString("serverName") + "!");	
			}
		}else{
			//Player join the server message.
			p.sendMessage(joinMessage);
		}
    }
  
}
