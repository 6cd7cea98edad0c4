/*
 * Runs the stub server on a temporary plugins folder with scripted join and quit lines and
 * compares all chat sent, each line prefixed with its receiver's name. One test uses the bundled
 * settings and checks welcomes, count lines and a welcome back on rejoin; the other writes
 * config.yml first so only a custom greeting remains.
 */
package me.zenverix.serverwelcome;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ServerWelcomeTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String play(String... lines) throws Exception {
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		new Server(plugins.getRoot(), new PrintStream(sent, true, "UTF-8")).play(lines);
		return sent.toString("UTF-8");
	}

	@Test
	public void joinsAreWelcomedAndCounted() throws Exception {
		assertEquals("[Steve] §6Welcome, §bSteve§6!\n"
				+ "[Steve] §6You are the §50§6 player to join this server!\n"
				+ "[Steve] §6Steve§b is the §50§b player to join My Server!\n"
				+ "[Alex] §6Welcome, §bAlex§6!\n"
				+ "[Alex] §6You are the §52§6 player to join this server!\n"
				+ "[Steve] §6Alex§b is the §52§b player to join My Server!\n"
				+ "[Alex] §6Alex§b is the §52§b player to join My Server!\n"
				+ "[Alex] §6Welcome back, §bAlex§6!\n", play("join Steve", "join Alex", "quit Alex", "join Alex"));
	}

	@Test
	public void countLinesCanBeSwitchedOff() throws Exception {
		// Written before play creates the server, whose constructor enables the plug-in.
		Files.write(new File(plugins.newFolder("ServerWelcome"), "config.yml").toPath(),
				"joinFirstMessage: '&aHi %PLAYERNAME%'\njoinMessage: Back\nshowPlayerCount: false\nbroadcastPlayerCount: false".getBytes("UTF-8"));
		assertEquals("[Steve] §aHi Steve\n", play("join Steve"));
	}
}
