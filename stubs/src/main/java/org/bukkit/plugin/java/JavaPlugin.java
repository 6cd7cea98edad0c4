// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private File config;

	public void init(File dataFolder) { // called by the server before onEnable
		config = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	// Copies config.yml out of the plug-in jar when the data folder has none.
	public void saveDefaultConfig() {
		config.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!config.exists()) {
				Files.copy(in, config.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		FileConfiguration settings = new FileConfiguration();
		// Reads the file anew on each call and throws if it is absent; Bukkit caches the config
		// and falls back to the jar's defaults.
		try (InputStream in = new FileInputStream(config)) {
			settings.putAll(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return settings;
	}

	public static class FileConfiguration extends HashMap<String, Object> {
		public String getString(String key) {
			return Objects.toString(get(key), null);
		}

		public boolean getBoolean(String key) {
			return Boolean.TRUE.equals(get(key));
		}
	}
}
