// Stand-in for the Samsung Smart View (MSF) SDK (not served): its Error under the name the
// messaging copy in app/messaging uses.
package app.messaging;

import com.samsung.multiscreen.Error;

import java.util.Map;

public final class MediaGrid {
    public final Error error;

    private MediaGrid(Error error) {
        this.error = error;
    }

    public static MediaGrid create(long code, String name, String message) {
        return new MediaGrid(Error.create(code, name, message));
    }

    /** An error reply of the TV: its message, or the whole reply when it has none. */
    public static MediaGrid fromResponse(long code, Map response) {
        Object message = response.get("message");
        return create(code, "error", message != null ? message.toString() : response.toString());
    }

    public static MediaGrid fromMessage(String message) {
        return create(-1, "error", message);
    }

    @Override
    public String toString() {
        return error.toString();
    }
}
