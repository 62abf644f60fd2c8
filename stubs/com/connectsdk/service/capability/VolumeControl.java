// Stand-in for com.connectsdk.service.capability.VolumeControl of the Connect SDK (not on Maven
// Central).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setVolume(float volume, ResponseListener<Object> listener);

    void getVolume(VolumeListener listener);

    // The volume (a Float) arrives as an Object
    interface VolumeListener extends ResponseListener<Object> {
    }
}
