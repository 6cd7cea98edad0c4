/*
 * Drives the stub server through a quit and rejoin and through the /sw command as a plain player,
 * an operator and the console, comparing the chat each receiver gets. The command test keeps only
 * output from the first /sw reply onward, skipping the join messages. It expects arguments to be
 * rejected before the permission check, and the console to be refused.
 */
package me.zenverix.serverwelcome;

import static org.junit.Assert.assertEquals;

import java.io.*;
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
				+ "[Steve] §6Welcome back, §bSteve§6!\n", play("join Steve", "quit Steve", "join Steve"));
	}

	@Test
	public void swAnswersOnlyAnOperatorWithoutArguments() throws Exception {
		String sent = play("join Steve", "Steve /sw now", "Steve /sw", "op Steve", "Steve /sw", "console /sw");
		assertEquals("[Steve] §cNo arguments allowed!\n"
				+ "[Steve] §bCommand: §a/sw\n"
				+ "[Steve] §cYou do not have permission to do this!\n"
				+ "[Steve] §b1§a players have joined My Server\n"
				+ "[console] §cConsole cannot use command!\n", sent.substring(sent.indexOf("[Steve] §cNo")));
	}
}
