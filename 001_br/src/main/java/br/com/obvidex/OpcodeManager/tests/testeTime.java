/*
 * Parses a "day/month/year hour:min:sec" string into a Joda `DateTime` and prints it before and
 * after adding 60 seconds.
 */
package br.com.obvidex.OpcodeManager.tests;

import org.joda.time.DateTime;

public class testeTime {

	public static void main(String[] args) {
		System.out.println("teste");
		DateTime dt = getDateTime("16/7/2010 00:00:07");
		// The "hh" pattern is the 1-12 hour clock, so 00:00:07 prints as 12:00:07, and after
		// adding 60 s it prints as 12:01:07.
		System.out.println(dt.toString("dd/MM/yyyy hh:mm:ss"));
		dt = dt.plusSeconds(60);
		System.out.println(dt.toString("dd/MM/yyyy hh:mm:ss"));
		DateTime dataHora = new DateTime();
		// The result is discarded.
		dataHora.toString();
	}

	/**
	 * Splits on a space, then on "/" and ":"; input missing a part throws an index exception, and
	 * non-digit input throws a number-format exception. Milliseconds are set to 0 and the default
	 * time zone is used.
	 */
	private static DateTime getDateTime(String dataEvento) {
		String[] temp = dataEvento.split(" ");
		String[] data = temp[0].split("/");
		String[] hora = temp[1].split(":");
		return new DateTime(Integer.parseInt(data[2]),
				Integer.parseInt(data[1]), Integer.parseInt(data[0]),
				Integer.parseInt(hora[0]), Integer.parseInt(hora[1]),
				Integer.parseInt(hora[2]), 0);
	}
}
