package melrolio.holograminfo;

import java.util.Random;

public class Utilidades {
	
	/**
	 * Returns a whole number from min to max inclusive; for example, 1 and 3 give 1, 2 or 3.
	 */
	public static double getNumeroAleatorio(int min, int max) {
		// Obtenemos un número aleatorio.
		Random r = new Random();
		// Limitamos el número aleatorio.
		return r.nextInt((max - min) + 1) + min;
	}

}
