/*
 * Each test pipes scripted lines into Server.main through System.in and compares everything
 * printed with an expected transcript. The server enables the plugin in target/classes plus any
 * extra directories given. It then plays each line, prints every hologram with its position,
 * viewers and lines, and disables the plugins at end of input. limpiar empties
 * plugins/HologramInfo around each test, so saved files carry over only between correr calls
 * within one test.
 */
package melrolio.holograminfo;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Gives the stand-in server the lines a user would type and compares what it prints.
 */
public class HologramInfoTest {

	private static final File CARPETA = new File("plugins/HologramInfo");
	/**
	 * Player.sendMessage adds the bracketed name; the colour codes arrive already translated to
	 * section signs.
	 */
	private static final String ANA = "[Ana] §8[§bHologramInfo§8] ";
	/**
	 * Eyes at 64 + 1.62 = 65.62 facing +z put the hologram at z 2.00. Its height follows the line
	 * count (65.77 with one line in the reload test), and %player_world% stays raw without the
	 * placeholder plugin.
	 */
	private static final String HOLO_ANA = "hologram world 0.00 65.92 2.00 seen by Ana: [§6Ana, §7World: §f%player_world%]\n";
	/**
	 * replace swaps both names, and Bea starts at the same spot, so the coordinates match.
	 */
	private static final String HOLO_BEA = HOLO_ANA.replace("Ana", "Bea");

	@Before
	@After
	public void limpiar() {
		File[] archivos = CARPETA.listFiles();
		// listFiles gives null while the folder does not exist yet.
		for (int i = 0; archivos != null && i < archivos.length; i++) {
			archivos[i].delete();
		}
	}

	private static InputStream texto(String lineas) {
		return new ByteArrayInputStream(lineas.getBytes(StandardCharsets.UTF_8));
	}

	private static String correr(String lineas) throws Exception {
		return correr(texto(lineas), "target/classes");
	}

	/**
	 * Each entry in plugins is a directory, loaded and enabled in that order.
	 */
	private static String correr(InputStream entrada, String... plugins) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setIn(entrada);
		System.setOut(new PrintStream(salida, true, "UTF-8"));
		try {
			Server.main(plugins);
		} finally {
			// Restored even if main throws, so JUnit's own output stays visible.
			System.setOut(out);
		}
		return salida.toString("UTF-8");
	}

	@Test
	public void inicioCreaConfigYGuardaJugadores() throws Exception {
		// Empty input still runs enable and disable, and between them they write both files.
		correr("");
		assertTrue(new File(CARPETA, "config.yml").exists() && new File(CARPETA, "players.yml").exists());
	}

	@Test
	public void ayudaSegunPermisos() throws Exception {
		String usuario = "[Ana] §b/holoinfo help\n[Ana] §b/holoinfo enable|disable\n";
		assertEquals(usuario + usuario, correr("Ana /holoinfo\nAna /holoinfo help\n"));
		assertTrue(correr("Ana op\nAna /holoinfo\n").startsWith("[Ana] §b/holoinfo help|reload"));
		assertTrue(correr("Ana perm holoinfo.admin\nAna /holoinfo help\n").startsWith("[Ana] §b/holoinfo help|reload"));
	}

	@Test
	public void sinPermisos() throws Exception {
		String no = ANA + "§cNo permission.\n";
		assertEquals(no + no + no, correr("Ana /holoinfo reload\nAna /holoinfo disable\nAna /holoinfo enable\n"));
	}

	@Test
	public void recargaCuentaLasLineasNuevas() throws Exception {
		// Edits config.yml on its first read, which comes after onEnable has copied the file, then
		// feeds the reload and a sneak.
		InputStream resto = new InputStream() {
			private InputStream lineas;

			@Override
			public int read() throws IOException {
				if (lineas == null) {
					Path config = new File(CARPETA, "config.yml").toPath();
					// One fewer config line drops the hologram by 0.15, to 65.77.
					Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8)
							.replace("  - '&7World: &f%player_world%'\n", "").getBytes(StandardCharsets.UTF_8));
					lineas = texto("Ana /holoinfo reload\nAna sneak\n");
				}
				return lineas.read();
			}
		};
		assertEquals(ANA + "§aReloaded.\nhologram world 0.00 65.77 2.00 seen by Ana: [§6Ana]\n",
				correr(new SequenceInputStream(texto("Ana perm holoinfo.admin\n"), resto), "target/classes"));
	}

	@Test
	public void desactivar() throws Exception {
		assertEquals(ANA + "§aHologram disabled.\n" + ANA + "§eHologram already disabled.\n",
				correr("Ana perm holoinfo.disable\nAna /holoinfo disable\nAna /holoinfo disable\n"));
	}

	@Test
	public void activarQuitaAlJugador() throws Exception {
		assertEquals(ANA + "§eHologram already enabled.\n" + ANA + "§aHologram disabled.\n" + ANA
				+ "§aHologram enabled.\n" + HOLO_ANA, correr("Ana perm holoinfo.admin\nAna /holoinfo enable\n"
				+ "Ana /holoinfo disable\nAna /holoinfo enable\nAna sneak\n"));
	}

	@Test
	public void desactivadoTrasReiniciar() throws Exception {
		correr("Ana op\nAna /holoinfo disable\n");
		// A fresh server on the same folder keeps the disabled state.
		assertEquals("", correr("Ana sneak\n"));
	}

	@Test
	public void palabraDesconocida() throws Exception {
		assertEquals(ANA + "§cUnknown command.\n", correr("Ana /holoinfo foo\n"));
	}

	@Test
	public void consolaRecibeElUso() throws Exception {
		// Command.execute sends the plugin.yml usage only when the executor returns false.
		assertEquals("[Console] /holoinfo [help|reload|enable|disable]\n", correr("console holoinfo help\n"));
	}

	@Test
	public void agacharseMuestraElHolograma() throws Exception {
		assertEquals(HOLO_ANA, correr("Bea fly\nAna sneak\n"));
	}

	@Test
	public void agacharseSinHolograma() throws Exception {
		// Sneaking in another world or while flying gives no hologram.
		assertEquals("", correr("Bea world nether\nBea sneak\nCid fly\nCid sneak\n"));
	}

	@Test
	public void placeholdersConSuPlugin() throws Exception {
		assertEquals(HOLO_ANA.replace("%player_world%", "world"),
				correr(texto("Ana sneak\n"), "target/classes", "stubs/placeholderapi"));
	}

	@Test
	public void levantarseBorraSoloLosSuyos() throws Exception {
		// Holograms print after every line: Ana's, then both, then only Bea's once Ana stands.
		assertEquals(HOLO_ANA + HOLO_ANA + HOLO_BEA + HOLO_BEA, correr("Ana sneak\nBea sneak\nAna unsneak\n"));
	}

	@Test
	public void moverseLlevaSoloLosSuyos() throws Exception {
		// Yaw 90 gives direction (-1, 0, 0), so Ana's hologram moves to x -2.00, z 0.00 while
		// Bea's stays.
		assertTrue(correr("Ana sneak\nBea sneak\nAna move 0 64 0 90 0\n").endsWith(
				HOLO_ANA.replace("0.00 65.92 2.00", "-2.00 65.92 0.00") + HOLO_BEA));
	}

	@Test
	public void numeroAleatorioEntreAmbos() {
		// With 300 draws, missing a value by chance is negligible, so the set shows that both ends
		// are reachable and no other value appeared.
		Set<Double> vistos = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			vistos.add(Utilidades.getNumeroAleatorio(1, 3));
		}
		assertEquals(new HashSet<>(Arrays.asList(1.0, 2.0, 3.0)), vistos);
	}
}
