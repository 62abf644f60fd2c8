// Stand-in for the Samsung Smart View (MSF) SDK (not served): its Application, the channel
// to one TV app.
package app.messaging;

public class ApplicationChannel extends Channel {
    public boolean connecting;
    public Boolean disconnectRequested = Boolean.FALSE;

    /** Closes the socket; the callback, when given, hears this app's client, now disconnected. */
    @SuppressWarnings("unchecked")
    public void disconnect(Callback<?> callback) {
        if (socket != null) socket.close();
        connected = false;
        if (callback != null) ((Callback<Client>) callback).onSuccess(clientRegistry.localClient);
    }
}
