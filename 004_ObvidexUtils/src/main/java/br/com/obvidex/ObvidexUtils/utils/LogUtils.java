/*
 * Prints an object to standard output prefixed by the current thread id padded to four digits, or
 * to standard error prefixed by the current time.
 */
package br.com.obvidex.ObvidexUtils.utils;

import java.util.Calendar;

public class LogUtils {

    public static void log(Object o) {
        System.out.println("[" + StringsUtils.zeros(Long.toString(Thread.currentThread().getId()), 4) + "]: " + o);
    }

    public static void logErr(Object o) {
        System.err.println(Calendar.getInstance().getTime() + " - " + o);
    }

    public static void logThread(Object msg) {
        // The message ends up with the thread id twice: padded from log and unpadded from here.
        log("[" + Thread.currentThread().getId() + "]: " + msg);
    }

}
