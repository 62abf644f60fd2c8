// Stand-in for com.connectsdk.service.DeviceService of the Connect SDK (not on Maven Central): the
// one service of a stand-in TV. Playing a media URL really fetches it over HTTP; play, pause,
// position, duration and volume are state that the controls change and read. Replies arrive on the
// main thread, as the SDK delivers them.
package com.connectsdk.service;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Unlike the Connect SDK, where a device service sends each command to a TV over the network, this
 * stub keeps play state, position, duration and volume in its own fields and answers from them;
 * only loading media touches the network, by downloading the whole URL.
 */
public class DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String mediaUrl;
    private boolean loaded;
    private boolean playing;
    private long duration;
    private long position;
    private long playingSince;
    private float volume = 0.5f;

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        load(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        // shouldLoop is ignored in this stub: playback never restarts, so the position stops at
        // the duration and the state then reads Finished, whereas the SDK asks the device to loop
        // the media.
        load(mediaInfo, true, listener);
    }

    private void load(MediaInfo mediaInfo, boolean play, LaunchListener listener) {
        new Thread(() -> {
            try {
                fetch(mediaInfo.getUrl());
                long length = 0;
                if (play) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(mediaInfo.getUrl(), new HashMap<>());
                        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        length = value != null ? Long.parseLong(value) : 0;
                    } catch (RuntimeException e) {
                        length = 0;
                    } finally {
                        retriever.release();
                    }
                }
                synchronized (this) {
                    mediaUrl = mediaInfo.getUrl();
                    loaded = true;
                    duration = length;
                    position = 0;
                    playing = play;
                    playingSince = SystemClock.elapsedRealtime();
                }
                reply(listener, new MediaLaunchObject(new LaunchSession("Media Player"), this));
            } catch (Exception e) {
                fail(listener, "Could not load " + mediaInfo.getUrl() + ": " + e.getMessage());
            }
        }).start();
    }

    private void fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // The whole media is read, as a TV reads it to play it.
            }
        } finally {
            connection.disconnect();
        }
    }

    public synchronized String getMediaUrl() {
        return mediaUrl;
    }

    private synchronized long currentPosition() {
        long now = playing ? position + SystemClock.elapsedRealtime() - playingSince : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public synchronized void play(ResponseListener<Object> listener) {
        if (loaded && !playing) {
            playing = true;
            playingSince = SystemClock.elapsedRealtime();
        }
        reply(listener, null);
    }

    @Override
    public synchronized void pause(ResponseListener<Object> listener) {
        position = currentPosition();
        playing = false;
        reply(listener, null);
    }

    @Override
    public synchronized void stop(ResponseListener<Object> listener) {
        loaded = false;
        playing = false;
        position = 0;
        reply(listener, null);
    }

    @Override
    public synchronized void seek(long position, ResponseListener<Object> listener) {
        this.position = duration > 0 ? Math.max(0, Math.min(position, duration)) : Math.max(0, position);
        playingSince = SystemClock.elapsedRealtime();
        reply(listener, null);
    }

    @Override
    public synchronized void getDuration(DurationListener listener) {
        reply(listener, duration);
    }

    @Override
    public synchronized void getPosition(PositionListener listener) {
        reply(listener, currentPosition());
    }

    @Override
    public synchronized void getPlayState(PlayStateListener listener) {
        PlayStateStatus status;
        if (!loaded) {
            status = PlayStateStatus.Idle;
        } else if (duration > 0 && currentPosition() >= duration) {
            status = PlayStateStatus.Finished;
        } else {
            status = playing ? PlayStateStatus.Playing : PlayStateStatus.Paused;
        }
        reply(listener, status);
    }

    @Override
    public synchronized void volumeUp(ResponseListener<Object> listener) {
        // The 0.01 step is fixed in this stub; in the SDK, volumeUp and volumeDown send the TV's
        // own volume key command, and the TV decides the step.
        setVolume(volume + 0.01f, listener);
    }

    @Override
    public synchronized void volumeDown(ResponseListener<Object> listener) {
        setVolume(volume - 0.01f, listener);
    }

    @Override
    public synchronized void setVolume(float volume, ResponseListener<Object> listener) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        reply(listener, null);
    }

    @Override
    public synchronized void getVolume(VolumeListener listener) {
        reply(listener, volume);
    }

    private <T> void reply(ResponseListener<T> listener, T value) {
        if (listener != null) {
            mainHandler.post(() -> listener.onSuccess(value));
        }
    }

    private void fail(ResponseListener<?> listener, String message) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(new ServiceCommandError(message)));
        }
    }
}
