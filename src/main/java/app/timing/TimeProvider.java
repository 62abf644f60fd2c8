/*
 * Clock for TimedDelayQueue: s() builds a Calendar for now in time zone dd.a_2.a with the root
 * locale and returns the Long field t that dd.a_2.a derives from it.
 */
package app.timing;

import ie.j_2;
import ie.l_2;

import java.util.Calendar;
import java.util.Locale;

public final class TimeProvider extends l_2 implements he.a_2 {
    public static final TimeProvider INSTANCE = new TimeProvider();

    @Override
    public final Object s() {
        Calendar calendar = Calendar.getInstance(dd.a_2.a, Locale.ROOT);
        j_2.c(calendar);
        return Long.valueOf(dd.a_2.a(calendar, null).t);
    }

    public TimeProvider() {
        super(0);
    }
}
