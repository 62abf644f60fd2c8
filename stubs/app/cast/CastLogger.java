// Stand-in for play-services-cast (not served): its logger, tagged; debug
// formats its message.
package app.cast;

import android.util.Log;

import java.util.Locale;

public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(Locale.ROOT, format, args));
    }
}
