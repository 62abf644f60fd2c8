package dd;

import java.util.Calendar;
import java.util.TimeZone;

/** ktor's GMTDate under its R8 name: a is the GMT zone, a(calendar, millis) the date; t millis. */
public final class a_2 {
    public static final TimeZone a = TimeZone.getTimeZone("GMT");
    public final long t;

    public a_2(long t) {
        this.t = t;
    }

    public static a_2 a(Calendar calendar, Long timestamp) {
        if (timestamp != null) calendar.setTimeInMillis(timestamp);
        return new a_2(calendar.getTimeInMillis());
    }
}
