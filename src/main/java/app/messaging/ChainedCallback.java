/*
 * Defers a content change until a client connection succeeds: success hands the stored JSON
 * payload and next callback to the owner's changeContent, while a connection error goes straight
 * to next.
 */
package app.messaging;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import org.json.JSONObject;
import com.samsung.multiscreen.Error;

public final class ChainedCallback implements Callback<Client> {
    public final PlayerLog owner;
    public final JSONObject payload;
    public final Callback<?> next;

    /**
     * Arguments arrive as VideoPlayerLog and PlayerCallback but are stored under the wider
     * PlayerLog and Callback types.
     */
    public ChainedCallback(VideoPlayerLog owner, JSONObject payload, ActivityVideoCastingScreenDortavo.PlayerCallback next) {
        this.owner = owner;
        this.payload = payload;
        this.next = next;
    }

    @Override
    public void onSuccess(Client ok) {
        owner.changeContent(payload, next);
    }

    @Override
    public void onError(Error error) {
        // With a null next, failures are dropped.
        if (next != null) {
            next.onError(error);
        }
    }
}
