package melrolio.holograminfo;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plugin: loads config.yml and players.yml, and registers the command and the
 * listeners.
 */
public class HologramInfo extends JavaPlugin {

	private FileConfiguration players;
	private int cantidadLineas;

	// Metodos

	@Override
	public void onEnable() {
		// Creamos la configuración por defecto si no existe.
		saveDefaultConfig();
		// Cargamos el archivo de jugadores.
		this.players = YamlConfiguration.loadConfiguration(getArchivoPlayers());
		setCantidadLineas();

		// Registramos el comando y los eventos.
		getCommand("holoinfo").setExecutor(new Comando(this));
		getServer().getPluginManager().registerEvents(new Shiftear(this), this);
		getServer().getPluginManager().registerEvents(new Movimiento(this), this);
	}

	@Override
	public void onDisable() {
		savePlayers();
	}

	/**
	 * The players file, or null until the plugin is enabled.
	 */
	public FileConfiguration getPlayers() {
		return this.players;
	}

	public void savePlayers() {
		try {
			this.players.save(getArchivoPlayers());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts the lines of Config.hologram_info in the current config.
	 */
	public void setCantidadLineas() {
		this.cantidadLineas = getConfig().getStringList("Config.hologram_info").size();
	}

	public int getCantidadLineas() {
		return this.cantidadLineas;
	}

	private File getArchivoPlayers() {
		return new File(getDataFolder(), "players.yml");
	}
}
