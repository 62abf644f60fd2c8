/*
 * Keeps the CastSession in an AtomicReference and, on construction, builds a SessionHelper from
 * the session's context.
 */
package app.cast;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionCallbacks extends SessionListenerBase {
    public final AtomicReference sessionRef;
    public final support.SessionHelper helper;

    public SessionCallbacks(CastSession session) {
        this.sessionRef = new AtomicReference(session);
        this.helper = new support.SessionHelper(session.context);
    }
}
