package melrolio.holograminfo;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

/**
 * While a player sneaks, each move places that player's holograms in front of their eyes again.
 */
public class Movimiento implements Listener {

	private HologramInfo plugin;

	public Movimiento(HologramInfo plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void alMoverse(PlayerMoveEvent event) {
		Player jugador = event.getPlayer();
		if(jugador.isSneaking()) {
			for(Hologram hologram : HologramsAPI.getHolograms(this.plugin))
	        {
	            // Shiftear hides its holograms by default and shows each only to its owner, so
	            // this filter keeps only the mover's own.
	            if(!hologram.getVisibilityManager().isVisibleTo(jugador))
	            {
	                continue;
	            }

	            // Obtenemos el archivo de configuración del plugin.
				FileConfiguration config = this.plugin.getConfig();

				// En el Location 'l' guardamos la ubicación de los ojos del jugador.
				Location l = jugador.getEyeLocation();
				// Guardamos el vector al que está viendo el jugador.
				Vector direction = jugador.getLocation().getDirection();
				// Agregamos la dirección del jugador al Location.
				Location adelante = l.add(direction.multiply(Double.parseDouble(config
						.getString("Config.distance_vector"))));

				// The hologram is lifted 0.15 per configured line, the same offset Shiftear uses.
				// For example, 4 lines raise it by 0.6 blocks.
				adelante.setY(adelante.getY()
						+ determinarY(adelante, this.plugin.getCantidadLineas()));
	            
	            hologram.teleport(adelante);
	        }
		}
	}

	private double determinarY(Location l, int lineas) {
		// definimos una constante
		final double ALTURA_LINEA = 0.15;
		// Multiplicamos la altura de una línea por la cantidad de líneas,
		// para obtener una posición Y distinta.
		return ALTURA_LINEA * lineas;
	}
}
