// Stand-in for a Bukkit server and its plug-in manager, not a Minecraft server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"), System.out);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.play(in.nextLine());
		}
	}

	// Plays "join NAME", "quit NAME", "op NAME", "NAME /LABEL ARGS..." and "console /LABEL ARGS...".
	public void play(String... lines) throws ReflectiveOperationException {
		for (String line : lines) {
			String[] words = line.trim().split(" +");
			if (words.length < 2) {
				continue;
			}
			Player player = players.computeIfAbsent(words[words[0].matches("join|quit|op") ? 1 : 0], Player::new);
			if (words[0].equals("join")) {
				online.add(player);
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						// Every annotated handler taking the event runs, in no set order, where
						// Bukkit orders handlers by priority.
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isAssignableFrom(PlayerJoinEvent.class)) {
							method.invoke(listener, new PlayerJoinEvent(player));
						}
					}
				}
				player.playedBefore = true;
			} else if (words[0].equals("quit")) {
				online.remove(player);
			} else if (words[0].equals("op")) {
				player.op = true;
			} else {
				CommandSender sender = words[0].equals("console") ? m -> out.println("[console] " + m) : player;
				String label = words[1].substring(1);
				if (((Map<?, ?>) description.getOrDefault("commands", new HashMap<>())).containsKey(label)) {
					// The boolean onCommand returns is ignored here; Bukkit instead sends the
					// command's usage text when it returns false.
					plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
				} else {
					sender.sendMessage("Unknown command.");
				}
			}
		}
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Every player who played here before this join, online or not.
	public Player[] getOfflinePlayers() {
		return players.values().stream().filter(Player::hasPlayedBefore).toArray(Player[]::new);
	}

	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	/**
	 * Only online players receive it here; Bukkit also sends broadcasts to the console.
	 */
	public void broadcastMessage(String message) {
		for (Player player : online) {
			player.sendMessage(message);
		}
	}
}
