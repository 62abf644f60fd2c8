// Stand-in for the Samsung Smart View (MSF) SDK (not served): the web socket of a channel, on
// AndroidAsync's WebSocketImpl.
package socket;

import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.http.WebSocketImpl;

public final class SocketConnectionImpl extends WebSocketImpl {
    public SocketConnectionImpl(AsyncSocket socket) {
        super(socket);
    }
}
