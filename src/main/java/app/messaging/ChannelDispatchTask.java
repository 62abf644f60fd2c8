/*
 * Binds one message to its listener as a Runnable, so delivery happens on whichever thread runs
 * it, calling onMessage once per run.
 */
package app.messaging;

public final class ChannelDispatchTask implements Runnable {
    public final Channel.MessageListener handler;
    public final Message message;

    public ChannelDispatchTask(Channel.MessageListener handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        handler.onMessage(message);
    }
}
