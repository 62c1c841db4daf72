// Stands in for a Bukkit server: enables the plug-in in plugin.yml, then runs standard input as the
// chat of one player holding the permissions given as arguments.
package standin;

import java.io.PrintStream;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private JavaPlugin plugin;

	public Server() throws ReflectiveOperationException {
		Map<String, String> description = new Yaml().load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.onEnable();
	}

	public static CommandSender player(PrintStream out, String... permissions) {
		return new CommandSender() {
			public void sendMessage(String message) {
				out.println(message);
			}

			public boolean hasPermission(String name) {
				// Only the names listed here count, unlike Bukkit, where a permission not set on
				// the player falls back to its default.
				return Arrays.asList(permissions).contains(name);
			}
		};
	}

	public void chat(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		CommandSender player = player(System.out, args);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.chat(player, in.nextLine());
	}
}
