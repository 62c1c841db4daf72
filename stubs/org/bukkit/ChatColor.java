// Stands in for Bukkit's API: the chat colours used, each the § code of its char.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), DARK_RED('4'), RED('c'), WHITE('f');

	private char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "§" + code;
	}
}
