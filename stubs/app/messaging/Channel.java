// Stand-in for the Samsung Smart View (MSF) SDK (not served): its Channel as the messaging
// copy sees it: the web socket to a TV app, its clients and its message runner. With no TV here
// it never connects.
package app.messaging;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import socket.SocketConnectionImpl;

public class Channel {
    public final TaskRunner taskRunner = new TaskRunner();
    public final ClientRegistry clientRegistry = new ClientRegistry();
    public SocketConnectionImpl socket;
    public TargetDeviceInfo deviceInfo;
    public boolean connected;
    public boolean reconnecting;

    public interface MessageListener {
        void onMessage(Message message);
    }

    /** Runs the message listeners. */
    public static final class TaskRunner {
        public ExecutorService executor;
        public boolean running;
    }

    public static final class ClientRegistry {
        public Client localClient;
        public final Map<String, Client> entries = new ConcurrentHashMap<>();
    }

    /** Sends an event with its data to the TV app, when the socket is open. */
    public void publish(String event, Object data) {
        if (socket == null || !socket.isOpen()) return;
        try {
            JSONObject params = new JSONObject().put("event", event).put("data", data).put("to", "host");
            socket.send(new JSONObject().put("method", "ms.channel.emit").put("params", params).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
