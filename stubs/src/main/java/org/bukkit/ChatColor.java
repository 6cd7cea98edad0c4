// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), DARK_PURPLE('5'), AQUA('b'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altChar, String text) {
		// Unlike Bukkit, this stub ignores uppercase codes.
		return text.replaceAll(java.util.regex.Pattern.quote("" + altChar) + "([0-9a-fk-or])", "\u00a7$1");
	}
}
