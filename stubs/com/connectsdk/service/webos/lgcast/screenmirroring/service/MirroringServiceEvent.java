// Stand-in for com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringServiceEvent of
// the LG cast part of the Connect SDK (not on Maven Central): the listener types the app's merged
// callback holders implement.
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

public class MirroringServiceEvent {
    public interface ScreenOnOffListener {
        void onScreenOnOffChanged(boolean screenOn);
    }

    public interface AccessibilitySettingListener {
        void onAccessibilitySettingChanged(boolean accessibilityEnabled);
    }
}
