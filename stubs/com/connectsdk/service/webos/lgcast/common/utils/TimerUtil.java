// Stand-in for com.connectsdk.service.webos.lgcast.common.utils.TimerUtil of the LG cast part of the
// Connect SDK (not on Maven Central): the listener type the app's merged callback holders implement.
package com.connectsdk.service.webos.lgcast.common.utils;

public class TimerUtil {
    public interface TimerListener {
        void onTime();
    }
}
