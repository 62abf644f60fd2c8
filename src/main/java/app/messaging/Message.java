/*
 * Immutable channel event: Lombok generates a constructor over all five final fields,
 * null-checking channel, event and from, plus value equality; toString omits channel and payload.
 */
package app.messaging;

import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@EqualsAndHashCode
@RequiredArgsConstructor
public final class Message {
    @NonNull public final Channel channel;
    @NonNull public final String event;
    public final Object data;
    @NonNull public final Client from;
    public final byte[] payload;

    @Override
    public String toString() {
        return "Message(event=" + event + ", data=" + data + ", from=" + from + ")";
    }
}
