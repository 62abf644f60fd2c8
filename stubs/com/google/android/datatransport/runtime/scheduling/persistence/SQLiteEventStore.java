// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore of
// Firebase's transport runtime (not on Maven Central), only as far as the app's merged callback
// holder e_2 uses it: the cursor function type and the dropped-event count it records. Nothing in
// this app sends events through it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    public interface Function<T, U> {
        U apply(T input);
    }

    public void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
    }
}
