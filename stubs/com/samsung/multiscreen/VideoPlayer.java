// Stand-in for com.samsung.multiscreen.VideoPlayer of the Samsung Smart View (MSF) SDK (not on
// Maven Central). The listener field and the message listener class, which the app's inlined
// registration code uses, are public here.
package com.samsung.multiscreen;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class VideoPlayer extends Player {
    public OnVideoPlayerListener mVideoPlayerListener = null;

    public VideoPlayer(Service service, Uri uri, String appName) {
        super(service, uri, appName);
    }

    public void seekTo(int time, TimeUnit timeUnit) {
        long seconds = TimeUnit.SECONDS.convert((long) time, timeUnit);
        mApplication.publish("playerControl", "seekTo:" + seconds);
    }

    public interface OnVideoPlayerListener {
        void onBufferingStart();

        void onBufferingComplete();

        void onBufferingProgress(int progress);

        void onCurrentPlayTime(int currentProgress);

        void onStreamingStarted(int duration);

        void onStreamCompleted();

        void onPlayerInitialized();

        void onPlayerChange(String playerType);

        void onPlay();

        void onPause();

        void onStop();

        void onForward();

        void onRewind();

        void onMute();

        void onUnMute();

        void onNext();

        void onPrevious();

        void onControlStatus(int volume, Boolean mute, RepeatMode repeatMode);

        void onVolumeChange(int volume);

        void onAddToList(JSONObject enqueuedItem);

        void onRemoveFromList(JSONObject dequeuedItem);

        void onClearList();

        void onGetList(JSONArray queueList);

        void onRepeat(RepeatMode repeatMode);

        void onCurrentPlaying(JSONObject currentItem, String playerType);

        void onApplicationResume();

        void onApplicationSuspend();

        void onError(Error error);
    }

    /**
     * This stub drops every message, so no OnVideoPlayerListener callback ever fires; the SDK's
     * listener reads the TV's player events and calls the matching callbacks.
     */
    public class OnVideoPlayerMessageListener implements Channel.OnMessageListener {
        @Override
        public void onMessage(Message message) {
        }
    }
}
