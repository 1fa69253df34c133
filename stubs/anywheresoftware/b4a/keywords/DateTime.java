// Stand-in for the B4A runtime's DateTime keywords (outside code, written from this app's call sites).
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Ticks are milliseconds since the epoch; the formats are process-wide. */
public class DateTime {
    public static final long TicksPerDay = 86400000L;
    private static SimpleDateFormat dateFormat = format("dd/MM/yyyy");
    private static SimpleDateFormat timeFormat = format("HH:mm:ss");

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        return f;
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static synchronized void setDateFormat(String pattern) {
        dateFormat = format(pattern);
    }

    public static synchronized void setTimeFormat(String pattern) {
        timeFormat = format(pattern);
    }

    public static synchronized String Date(long ticks) {
        return dateFormat.format(new java.util.Date(ticks));
    }

    /** Reads text with the current DateFormat; throws when it does not match. */
    public static synchronized long DateParse(String text) throws ParseException {
        return dateFormat.parse(text).getTime();
    }

    private static int field(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }

    public static int GetDayOfMonth(long ticks) {
        return field(ticks, Calendar.DAY_OF_MONTH);
    }

    public static int GetHour(long ticks) {
        return field(ticks, Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return field(ticks, Calendar.MINUTE);
    }
}
