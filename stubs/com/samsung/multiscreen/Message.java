// Stand-in for com.samsung.multiscreen.Message of the Samsung Smart View (MSF) SDK (not on Maven
// Central): one event received on a channel.
package com.samsung.multiscreen;

public class Message {
    private final String event;
    private final Object data;

    public Message(String event, Object data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
