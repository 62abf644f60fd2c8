// Stand-in for the Samsung Smart View (MSF) SDK (not served): one connect of a channel and
// the callback that gets its result.
package app.messaging;

public final class ConnectTask {
    public final Channel connection;
    public final Callback<Client> callback;

    public ConnectTask(Channel connection, Callback<Client> callback) {
        this.connection = connection;
        this.callback = callback;
    }
}
