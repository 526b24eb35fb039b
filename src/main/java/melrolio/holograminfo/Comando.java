package melrolio.holograminfo;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles the plugin command. Every reply comes from a Messages.* key in the config, with & colour
 * codes translated.
 */
public class Comando implements CommandExecutor {

	private HologramInfo plugin;

	public Comando(HologramInfo plugin) {
		this.plugin = plugin;
	}

	// Metodos

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		// Non-player senders get false, so Bukkit shows the command's usage. Everything below
		// relies on the cast to Player.
		if (!(sender instanceof Player)) {
			return false;
		}

		// Guardamos al jugador que ejecutó el comando en la variable.
		Player jugador = (Player) sender;
		// Obtenemos la instancia del archivo de configuración.
		FileConfiguration config = this.plugin.getConfig();

		// Guardamos el prefijo del plugin en la variable.
		String prefix = ChatColor.translateAlternateColorCodes('&',
				(config.getString("Messages.prefix") + " "));

		// Si el jugador introdujo un argumento.
		if (args.length >= 1) {

			// Si ese argumento fue "reload".
			if (args[0].equalsIgnoreCase("reload")) {
				// Comprobamos si el jugador que ejecutó el comando es operador o
				// tiene permisos.
				if (jugador.isOp() || jugador.hasPermission("holoinfo.admin")) {
					// Recargamos la configuración.
					this.plugin.reloadConfig();
					config = this.plugin.getConfig();
					prefix = ChatColor.translateAlternateColorCodes('&',
							(config.getString("Messages.prefix") + " "));

					// The players file is saved only when it has been loaded.
					if (this.plugin.getPlayers() != null) {
						this.plugin.savePlayers();
					}

					// Actualizamos la cantidad de líneas e informamos al jugador.
					this.plugin.setCantidadLineas();

					jugador.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', prefix + config.getString("Messages.reloadCommand")));

				} else {
					// Mostramos el mensaje del plugin con el valor obtenido
					// anteriormente de la configuración.
					jugador.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', prefix + config.getString("Messages.noPermissions")));
				}
			}

			// Si el argumento fue "help".
			else if (args[0].equalsIgnoreCase("help")) {
				mostrarHelp(jugador, config);
			}

			// Si el argumento fue "enable".
			else if (args[0].equalsIgnoreCase("enable")) {
				// Enable and disable accept op, holoinfo.admin or holoinfo.disable, and only ever
				// change the sender's own entry.
				if (jugador.isOp() || jugador.hasPermission("holoinfo.admin")
						|| jugador.hasPermission("holoinfo.disable")) {
					FileConfiguration players = this.plugin.getPlayers();
					// A player counts as disabled here exactly when Players.<uuid>.disabled
					// exists.
					if (players.contains("Players." + jugador.getUniqueId()
							+ ".disabled")) {
						// The whole Players.<uuid> section is removed, not only .disabled.
						// Shiftear treats any entry under that UUID as disabled, so an empty
						// section left behind would keep the hologram off.
						players.set("Players." + jugador.getUniqueId(), null);
						jugador.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', prefix + config.getString("Messages.hologramEnabled")));
					}
					else {
						jugador.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', prefix + config.getString("Messages.hologramAlreadyEnabled")));
					}
				}
				else {
					// Mostramos el mensaje del plugin con el valor obtenido
					// anteriormente de la configuración.
					jugador.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', prefix + config.getString("Messages.noPermissions")));
				}
			}
			
			// Si el argumento fue "disable".
			else if (args[0].equalsIgnoreCase("disable")) {
				if (jugador.isOp() || jugador.hasPermission("holoinfo.admin")
						|| jugador.hasPermission("holoinfo.disable")) {
					FileConfiguration players = this.plugin.getPlayers();
					if (players.contains("Players." + jugador.getUniqueId()
							+ ".disabled")) {
						jugador.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', prefix + config.getString("Messages.hologramAlreadyDisabled")));
					}
					else {
						// Only the presence of this key is ever checked, never its value.
						players.set("Players." + jugador.getUniqueId() + ".disabled", "true");
						jugador.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', prefix + config.getString("Messages.hologramDisabled")));
					}
				}
				else {
					// Mostramos el mensaje del plugin con el valor obtenido
					// anteriormente de la configuración.
					jugador.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', prefix + config.getString("Messages.noPermissions")));
				}
			}
			
			else {
				// Mostramos el mensaje del plugin con el valor obtenido
				// anteriormente de la configuración.
				jugador.sendMessage(ChatColor.translateAlternateColorCodes(
						'&', prefix + config.getString("Messages.commandDoesNotExists")));
			}
		} else {
			// Sin argumentos mostramos la ayuda.
			mostrarHelp(jugador, config);
		}

		// Every player path returns true, so Bukkit does not also print the usage.
		return true;
	}

	/**
	 * Ops and holoinfo.admin holders get helpCommandAdmin, others helpCommandUser. A missing or
	 * empty list sends nothing.
	 */
	public static void mostrarHelp(Player jugador, FileConfiguration config) {
		if (jugador.isOp() || jugador.hasPermission("holoinfo.admin")) {
			List<String> message = config.getStringList("Messages.helpCommandAdmin");
			for (int i = 0; i < message.size(); i ++) {
				jugador.sendMessage(ChatColor.translateAlternateColorCodes(
						'&', message.get(i)));
			}
		} else {
			List<String> message = config.getStringList("Messages.helpCommandUser");
			for (int i = 0; i < message.size(); i ++) {
				jugador.sendMessage(ChatColor.translateAlternateColorCodes(
						'&', message.get(i)));
			}
		}
	}
}
