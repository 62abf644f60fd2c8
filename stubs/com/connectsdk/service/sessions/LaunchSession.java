// Stand-in for com.connectsdk.service.sessions.LaunchSession of the Connect SDK (not on Maven
// Central): the app a device started for a launch.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private final String appName;

    public LaunchSession(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
