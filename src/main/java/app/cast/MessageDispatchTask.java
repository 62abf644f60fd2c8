/*
 * Delivers one received message to the listener that the CastSession has registered for its
 * namespace, or logs and drops it when none is registered.
 */
package app.cast;

import castapi.CastClient;

public final class MessageDispatchTask implements Runnable {
    public final CastSession session;
    public final String namespace;
    public final String message;

    public MessageDispatchTask(CastSession session, String namespace, String message) {
        this.session = session;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        CastClient.MessageListener messageListener;
        // Only the lookup holds the map's monitor, so the listener is called after the monitor is
        // released.
        synchronized (this.session.namespaceListeners) {
            messageListener = (CastClient.MessageListener) this.session.namespaceListeners.get(this.namespace);
        }
        if (messageListener != null) {
            CastSession session = this.session;
            messageListener.onMessageReceived(session.castDevice, this.namespace, this.message);
            return;
        }
        CastSession.logger.debug("Discarded message for unknown namespace '%s'", this.namespace);
    }
}
