package br.com.obvidex.ObvidexUtils.utils;

import java.sql.Date;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class ObvidexDateTime {

    public static DateTime getDateTime() {
        // The instant is the same on both paths; only the zone used for field values differs.
        // Recife is used only when the Joda default zone is Sao_Paulo and java.util reports no
        // daylight offset at this moment.
        if (DateTimeZone.getDefault().getID().equals("America/Sao_Paulo") && Calendar.getInstance().get(Calendar.DST_OFFSET) == 0) return new DateTime(DateTimeZone.forID("America/Recife"));
        return new DateTime();
    }

    public static DateTime getDateTime(DateTimeZone dateTimeZone) {
        // withZone keeps the instant, so this is still now, just read in the given zone.
        return getDateTime().withZone(dateTimeZone);
    }

    /**
     * Parse de uma String cujo formato é "dd/MM/yyyy HH:mm:ss", convertendo corretamente para UTC.
     * @param dateTimeString string para conversão
     * @return DateTime equivalente à String em formato UTC ou null
     */
    public static DateTime parseDateTime(String dateTimeString) {
        if (dateTimeString != null && !dateTimeString.isEmpty()) {
            // The text is read as UTC, so "... 10:00:00" means 10:00 UTC. Malformed text throws
            // instead of returning null.
            return DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss").withZone(DateTimeZone.UTC).parseDateTime(dateTimeString);
        }
        return null;
    }

    /**
     * Parse de uma String qualquer para DateTime em UTC
     * @param timeString String a ser convertida
     * @param pattern Padrão no qual a string está formatada
     * @return DateTime equivalente à String em formato UTC e null se o parâmetro for nulo
     */
    public static DateTime parseDateTime(String timeString, String pattern) {
        if (timeString != null && !timeString.isEmpty()) {
            return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.UTC).parseDateTime(timeString);
        }
        return null;
    }

    /**
     * Parse de uma String qualquer para DateTime, utilizando o ID de um DateTimeZone para identificar o fuso horário
     * @param time String a ser convertida para DateTime
     * @param pattern Padrão no qual a string está formatada
     * @param idTimeZone ID de um DateTimeZone para identificar o utilizado para formatar a String
     * @return DateTime equivalente à String na Zona informada ou null
     */
    public static DateTime parseDateTime(String time, String pattern, String idTimeZone) {
        if (time != null && !time.isEmpty()) {
            // DateTimeZone.forID throws on an unknown ID. The result carries that zone, not UTC.
            return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.forID(idTimeZone)).parseDateTime(time);
        }
        return null;
    }

    public static DateTime getDateTimeWithOffsetMinutes(DateTime dateTime, Integer offsetMinutes) {
        // offsetMinutes must not be null. -180 gives -10,800,000 ms (-03:00), and the instant is
        // unchanged.
        return dateTime.withZone(DateTimeZone.forOffsetMillis(offsetMinutes * 60 * 1000));
    }

    public static Date dateTimeToDateSql(DateTime dateTime) {
        // Built from the raw epoch milliseconds, so the zone of dateTime has no effect on the
        // value.
        return new Date(dateTime.getMillis());
    }

    public static DateTime getCurrentDataTime() {
        // Same as getDateTime(), including the Recife zone choice.
        return getDateTime();
    }

    public static long millesInSeconds() {
        // Epoch seconds, truncated. Only the instant is read, so the zone rule does not matter
        // here.
        return new DateTime().getMillis() / 1000;
    }
}
