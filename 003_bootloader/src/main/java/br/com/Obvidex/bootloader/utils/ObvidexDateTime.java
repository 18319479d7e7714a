package br.com.Obvidex.bootloader.utils;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class ObvidexDateTime {

    /**
     * Caso a timezone local seja America/Sao_Paulo e o horario de verao nao
     * esteja ativo, usa a timezone America/Recife; caso contrario usa a
     * timezone padrão do PC.
     *
     * @return a data e hora corrente.
     */
    public static DateTime getDateTime() {

        if (DateTimeZone.getDefault().getID().equals("America/Sao_Paulo")
                && Calendar.getInstance().get(Calendar.DST_OFFSET) == 0) {
            //Regra válida somente quando timezone local for america/sao_paulo
            return new DateTime(DateTimeZone.forID("America/Recife"));
        } else {
            return new DateTime();
        }
    }

    public static DateTime getDateTime(DateTimeZone dateTimeZone) {
        // The instant is unchanged; only the zone used for the date fields changes.
        return getDateTime().withZone(dateTimeZone);
    }

    /**
     * @param dateTimeString DateTime em formato de string "dd/MM/yyyy HH:mm:ss"
     * @return data em java joda DateTime
     */
    public static DateTime parseDateTime(String dateTimeString) {
        if (dateTimeString == null || dateTimeString.isEmpty()) {
            return null;
        }

        // The text carries no zone, so it is read as UTC: "10:00:00" means 10:00 UTC. Text that
        // does not match the pattern throws IllegalArgumentException.
        return DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss").withZone(DateTimeZone.UTC).parseDateTime(dateTimeString);
    }

    /**
     * Recebe um DateTime e um offset em minutos e retorna o DateTime com a
     * timezone desse offset.
     *
     * @param dateTime horas a ser aplicado o offset
     * @param offsetMinutes offset em minutos
     * @return data atualizado com o timezone offset
     */
    public static DateTime getDateTimeWithOffsetMinutes(DateTime dateTime, Integer offsetMinutes) {
        // Example: -180 minutes is -10,800,000 ms, giving zone -03:00. A null offset throws on
        // unboxing, and offsets beyond ±24 hours are rejected by Joda.
        return dateTime.withZone(DateTimeZone.forOffsetMillis(offsetMinutes * 60 * 1000));
    }

}
