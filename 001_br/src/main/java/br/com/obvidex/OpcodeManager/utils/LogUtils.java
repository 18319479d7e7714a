/*
 * Prints log lines with the thread id and a timestamp to standard output, or with the current date
 * to standard error.
 */
package br.com.obvidex.OpcodeManager.utils;

import java.util.Calendar;

import org.joda.time.DateTime;

public class LogUtils {
	public static void log(Object message) {
		String line = "";
		System.out.println(
				line + " [" + Thread.currentThread().getId() + "]: " + new DateTime().toString("dd/MM/yy HH:mm:ss.SSS")
						+ " - " + message);
	}

	public static void logErr(Object message) {
		System.err.println(Calendar.getInstance().getTime() + " - " + message);
	}

	public static void logThread(Object msg) {
		// log already adds the thread id, so lines from this method show it twice.
		log("[" + Thread.currentThread().getId() + "]: " + msg);
	}
}
