// Stands in for Bukkit's API: a plug-in, whose commands are those its plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
	private Map<String, Command> commands = new HashMap<>();
	private Map<?, ?> declared = new Yaml().<Map<String, Map<?, ?>>>load(getClass().getClassLoader().getResourceAsStream("plugin.yml")).get("commands");

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return declared.containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
