// Stand-in for the Samsung Smart View (MSF) SDK (not served): a client (this app or the TV
// app) connected to a channel.
package app.messaging;

public final class Client {
    public final String id;

    public Client(String id) {
        this.id = id;
    }
}
