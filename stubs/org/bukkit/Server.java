// Stand-in for a Bukkit server: one world, a console and the plug-in of plugin.yml, run by lines typed on standard input.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String text) {
			System.out.println("[console] " + text);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
	}

	public void run(InputStream input) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			String name = words.length > 1 ? words[1] : "";
			String[] args = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
			if (commands.containsKey(name)) {
				// The boolean from onCommand is ignored here, while Bukkit sends the command's
				// usage text from plugin.yml when it is false.
				plugin.onCommand(sender, new Command(name), name, args);
			} else if (sender == console && name.equals("op") && args.length == 1) {
				player(args[0]).setOp(true);
				console.sendMessage(args[0] + " agora e operador");
			} else if (sender instanceof Player && name.equals("tp") && args.length == 3 && String.join(" ", args).matches("(-?\\d+(\\.\\d+)? ?){3}")) {
				((Player) sender).teleport(new Location(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
			} else {
				sender.sendMessage("Comando desconhecido");
			}
		}
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File(".")).run(System.in);
	}
}
