// Stand-in for the Samsung Smart View (MSF) SDK (not served): its Player under the name the
// messaging copy uses: the TV's media player app on the shared application channel.
package app.messaging;

import com.samsung.multiscreen.Error;
import com.samsung.multiscreen.Player;

import org.json.JSONObject;

public class PlayerLog {
    public static ApplicationChannel channel;
    public Player.ContentType playerType;

    public PlayerLog(Player.ContentType playerType) {
        this.playerType = playerType;
    }

    /** Plays other content on the TV when the channel is connected; else the callback hears why not. */
    public void changeContent(JSONObject payload, Callback<?> callback) {
        ContentChangeCallback change = new ContentChangeCallback(this, payload, callback);
        if (channel != null && channel.connected) {
            new PlayingContentCallback(change).onSuccess(true);
        } else if (callback != null) {
            callback.onError(Error.create(-1, "PLAYER_ERROR_NOT_CONNECTED", "No TV is connected"));
        }
    }

    /** The state of a TV app as the TV reports it. */
    public static final class AppState {
        public String appName;
        public Boolean visible;
        public Boolean mediaPlayer;
        public Boolean running;
    }

    /** One content change: the player, the content and the caller's callback. */
    public static final class ContentChangeCallback {
        public final PlayerLog playerLog;
        public final JSONObject payload;
        public final Callback callback;

        public ContentChangeCallback(PlayerLog playerLog, JSONObject payload, Callback callback) {
            this.playerLog = playerLog;
            this.payload = payload;
            this.callback = callback;
        }
    }
}
