// Stand-in for com.samsung.multiscreen.Player of the Samsung Smart View (MSF) SDK (not on Maven
// Central): sends content to the TV's media player app.
package com.samsung.multiscreen;

import android.net.Uri;

import org.json.JSONObject;

public class Player {
    public static Application mApplication;

    public enum ContentType {
        audio, video, photo
    }

    public enum RepeatMode {
        repeatOff, repeatSingle, repeatAll
    }

    Player(Service service, Uri uri, String appName) {
        mApplication = new Application(service, uri);
    }

    public void playContent(JSONObject contentInfo, ContentType contentType, Result<Boolean> result) {
        if (result != null) {
            result.onError(Error.create(-1, "PLAYER_ERROR_NOT_CONNECTED", "No TV is connected"));
        }
    }
}
