package melrolio.holograminfo;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.VisibilityManager;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.util.Vector;

/**
 * Creates a hologram for one player when they start sneaking and deletes it when they stop. This
 * only happens in worlds named in Config.enabled_worlds.
 */
public class Shiftear implements Listener {

	private HologramInfo plugin;

	public Shiftear(HologramInfo plugin) {
		this.plugin = plugin;
	}

	// Metodos

	// Evento que se activa si el jugador se SHIFTEA (Agacha) o deja de
	// SHIFTEAR.
	@EventHandler
	public void alShiftear(PlayerToggleSneakEvent event) {
		
		FileConfiguration config = this.plugin.getConfig();

		// Obtenemos al jugador que SHIFTEA o deja de SHIFTEAR.
		Player jugador = event.getPlayer();
		List<String> mundos = config.getStringList("Config.enabled_worlds");
		String mundoActual = jugador.getWorld().getName();
		
		// In a world that is not listed, nothing happens. In a listed world, the event is handled
		// once and the method returns.
		for(int c = 0; c < mundos.size(); c++) {
			if(mundoActual.equals(mundos.get(c))) {
				// Comprobamos si el jugador SHIFTEA.
				if (event.isSneaking()) {
					
					FileConfiguration players = this.plugin.getPlayers();
					
					// The setting is compared with the exact string "false". Any other value lets
					// flying players see the hologram.
					if(config.getString("Config.show_hologram_when_flying").equals("false") && jugador.isFlying()) {
						return;
					}
					
					// Any entry under the player's UUID blocks the hologram, matching what the
					// disable subcommand writes.
					if(players.contains("Players." + jugador.getUniqueId())) {
						return;
					}
	
					// En el Location 'l' guardamos la ubicación de los ojos del jugador.
					Location l = jugador.getEyeLocation();
					// Guardamos el vector al que está viendo el jugador.
					Vector direction = jugador.getLocation().getDirection();
					// Agregamos la dirección del jugador al Location.
					Location adelante = l.add(direction.multiply(Double.parseDouble(config
							.getString("Config.distance_vector"))));
	
					// Obtenemos las líneas de información de la config.
					List<String> lineas = config.getStringList("Config.hologram_info");
					
					// Elevamos el holograma según la cantidad de líneas.
					adelante.setY(adelante.getY()
							+ determinarY(adelante, this.plugin.getCantidadLineas()));
					
					Hologram hologram = HologramsAPI.createHologram(this.plugin, adelante);
					
					VisibilityManager visibility_manager = hologram.getVisibilityManager();
					// The hologram stays invisible to everyone but this player. Movimiento and the
					// unsneak branch find it through this visibility.
					visibility_manager.setVisibleByDefault(false);
					
					for (int i = 0; i < lineas.size(); i++) {
						String linea = lineas.get(i).replace("%player%",
								jugador.getName());
	
						// Creamos un string que guarde la linea actual pero con el
						// placeholder modificado
						String lineaConPlaceholders = linea;
	
						// Without PlaceholderAPI installed, only %player% is replaced.
						if (Bukkit.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null){
							lineaConPlaceholders = PlaceholderAPI.setPlaceholders(jugador,linea);
						}
						
						hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', lineaConPlaceholders));
					}
					
					visibility_manager.showTo(jugador);
				}
	
				else {
					for(Hologram hologram : HologramsAPI.getHolograms(this.plugin))
			        {
			            if(!hologram.getVisibilityManager().isVisibleTo(jugador))
			            {
			                continue;
			            }
			            
			            // This removes every plugin hologram visible to this player, including any
			            // left from earlier sneaks.
			            hologram.getVisibilityManager().hideTo(jugador);
			            hologram.delete();
			        }
				}
				
				return;
			}
		}

		
	}

	// con este método obtenemos la altura a la que será situada la primera línea
	// de información.
	private double determinarY(Location l, int lineas) {
		// definimos una constante
		final double ALTURA_LINEA = 0.15;
		// Multiplicamos la altura de una línea por la cantidad de líneas,
		// para obtener una posición Y distinta.
		return ALTURA_LINEA * lineas;
	}

}
