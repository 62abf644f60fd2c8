// Stand-in for the Samsung Smart View (MSF) SDK (not served): its VideoPlayer under the name the
// messaging copy uses.
package app.messaging;

import com.samsung.multiscreen.Player;

public class VideoPlayerLog extends PlayerLog {
    public VideoPlayerLog() {
        super(Player.ContentType.video);
    }
}
