/*
 * Date helpers shared by the screens: truncating to the day, shifting from UTC to local time, and
 * formatting in the Russian locale.
 */
package pro.zensatro.zensatro.support.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import pro.zensatro.zensatro.models.content.speech.Speech;

public final class DateUtils {

    private static final Locale RU = new Locale("ru");

    private DateUtils() {
    }

    /**
     * Drops the time in the default zone, so a 14:35 start becomes 00:00 of the same day and
     * speeches on one day compare equal.
     */
    public static Date resetTimeOfDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date utcToLocal(Date date) {
        // Adds the default zone's offset at that instant: with an offset of +3 h, 09:00 becomes
        // 12:00.
        return new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    }

    public static String formatSpeechTime(Speech speech) {
        // Joins start and end with an en dash, giving for example "10:00 – 11:30".
        return formatTime(speech.getStartDate()) + " – " + formatTime(speech.getEndDate());
    }

    public static String formatDate(Date date) {
        return format("d MMMM", date);
    }

    public static String formatDateTime(Date date) {
        return format("d MMMM, HH:mm", date);
    }

    public static String formatTime(Date date) {
        return format("HH:mm", date);
    }

    private static String format(String pattern, Date date) {
        // A new formatter is made on each call, so no formatter instance is shared between calls.
        return new SimpleDateFormat(pattern, RU).format(date);
    }
}
