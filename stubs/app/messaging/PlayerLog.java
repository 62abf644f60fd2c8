// Stand-in for the Samsung Smart View (MSF) SDK's Player (not on Maven Central) under the R8 name the
// app's Java listeners read: its application channel (Player.mApplication), whose publish they call
// info.
package app.messaging;

import com.samsung.multiscreen.Player;

public class PlayerLog {
    public static final Channel logger = new Channel();

    public static final class Channel {
        public void info(String event, Object data) {
            Player.mApplication.publish(event, data);
        }
    }
}
