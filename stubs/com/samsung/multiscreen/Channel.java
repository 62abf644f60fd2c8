// Stand-in for com.samsung.multiscreen.Channel of the Samsung Smart View (MSF) SDK (not on Maven
// Central): the message channel to a TV app. With no TV here it never connects.
package com.samsung.multiscreen;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Channel {
    protected final Service service;
    protected final Uri uri;
    public final Map<String, List<OnMessageListener>> messageListeners = new ConcurrentHashMap<>();

    public interface OnMessageListener {
        void onMessage(Message message);
    }

    protected Channel(Service service, Uri uri) {
        this.service = service;
        this.uri = uri;
    }

    public Service getService() {
        return service;
    }

    public boolean isConnected() {
        return false;
    }

    public void publish(String event, Object data) {
    }
}
