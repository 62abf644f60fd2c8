/*
 * Dispatches one click handler to four screens by a mode fixed at construction: mode 1 moves the
 * audio list selection back one item, mode 2 starts the media-permission flow on the
 * screen-casting screen, mode 3 rewinds the cast video by ten seconds, and any other mode resets
 * the whiteboard preview. The target is cast to the screen class its mode expects, so target and
 * mode must match or the click throws ClassCastException. Each branch reads and writes fields of
 * its screen or shared static holders such as CastSession and PermissionState.
 */
package app.casting;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import kotlin.collections.CollectionsKt;
import ie.j_2;
import kotlin.text.StringsKt;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;


import app.casting2.CastSession;
import app.casting2.CastingModeZeroCallback;

import app.prefs.AppUtils;
import app.prefs.PermissionState;

import app.ads.AdManager;

import app.models.VideoItem;
import app.adapters.VideoListAdapter;



public final class CastControlClickListener implements View.OnClickListener {
    /**
     * Screen the click acts on; its concrete class must match clickMode (1 audio, 2 screen
     * casting, 3 video, anything else whiteboard).
     */
    public final KeyEvent.Callback target;
    public final int clickMode;

    @Override
    public final void onClick(View v) {
        ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo;
        ActivityScreenCastingDortavo activityScreenCastingDortavo;
        ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo;
        int i;
        switch (this.clickMode) {
            case 1:
                activityAudioCastingScreenDortavo = (ActivityAudioCastingScreenDortavo) this.target;
                j_2.f("this$0", activityAudioCastingScreenDortavo);
                // Steps back one item with wrap-around: from startPosition 3 it selects 2, while
                // from 0 the index -1 becomes the list's last index, for example 4 in a five-item
                // list.
                i = activityAudioCastingScreenDortavo.startPosition - 1;
                if (i < 0) {
                    // A null list or adapter ends the click in a throw instead of a selection.
                    ArrayList<VideoItem> arrayList = activityAudioCastingScreenDortavo.listAudios;
                    if (arrayList == null) {
                        j_2.m("listAudios");
                        throw null;
                    }
                    i = CollectionsKt.getLastIndex(arrayList);
                }
                VideoListAdapter videoListAdapter = activityAudioCastingScreenDortavo.adapterCastedMediaDortavo;
                if (videoListAdapter != null) {
                    videoListAdapter.selectItem(i);
                    return;
                } else {
                    j_2.m("adapterCastedMediaDortavo");
                    throw null;
                }
            case 2:
                activityScreenCastingDortavo = (ActivityScreenCastingDortavo) this.target;
                j_2.f("this$0", activityScreenCastingDortavo);
                // Below API 34 the whole media request goes through AppUtils, with
                // CastingModeZeroCallback receiving the result.
                if (Build.VERSION.SDK_INT < 34) {
                    AppUtils.requestPermissions(activityScreenCastingDortavo, "PERMISSION_MEDIA", new CastingModeZeroCallback(activityScreenCastingDortavo));
                    return;
                }
                // On API 34 and up any one of the three grants is enough, including partial
                // user-selected access; a result of 0 is PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(activityScreenCastingDortavo, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0 || ContextCompat.checkSelfPermission(activityScreenCastingDortavo, "android.permission.READ_MEDIA_VIDEO") == 0 || ContextCompat.checkSelfPermission(activityScreenCastingDortavo, "android.permission.READ_MEDIA_IMAGES") == 0) {
                    // Records media type 0 in shared state, then hands control to the ad manager
                    // with a callback built from this screen.
                    PermissionState.mediaType = 0;
                    AdManager.getInstance().showAd(activityScreenCastingDortavo, new com.connectsdk.service.webos.lgcast.common.utils.g_2(activityScreenCastingDortavo));
                    return;
                } else {
                    // If none is held, all three are requested together; the result reaches the
                    // activity under request code 101, and nothing else happens in this click.
                    ActivityCompat.requestPermissions(activityScreenCastingDortavo, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",}, 101);
                    return;
                }
            case 3:
                activityVideoCastingScreenDortavo = (ActivityVideoCastingScreenDortavo) this.target;
                j_2.f("this$0", activityVideoCastingScreenDortavo);
                Log.d("valTest", "backward : " + ActivityVideoCastingScreenDortavo.currentPosition);
                // Positions are in milliseconds, so 10000 is ten seconds back: from 25000 the
                // target is 15000, while from 8000 or exactly 10000 the value fails the check
                // below and the else path seeks to 0.
                double d = ActivityVideoCastingScreenDortavo.currentPosition - 10000;
                // The loading dialog is shown before either seek path runs, and this handler does
                // not dismiss it.
                CastSession.showLoadingDialog(activityVideoCastingScreenDortavo);
                if (d > 0.0d) {
                    ConnectableDevice connectableDevice = CastSession.connectedDevice;
                    String friendlyName = connectableDevice != null ? connectableDevice.getFriendlyName() : null;
                    // No device or no name is not Samsung, so it takes the MediaControl path below.
                    if (friendlyName == null) friendlyName = "";
                    // The Samsung player is used only when the device name contains "Samsung" in
                    // any letter case and a Samsung service exists; otherwise the seek goes
                    // through MediaControl, and a missing device or control skips it.
                    if (!StringsKt.contains(friendlyName, "Samsung", true) || CastSession.samsungService == null) {
                        ConnectableDevice connectableDevice2 = CastSession.connectedDevice;
                        if (connectableDevice2 != null) {
                            MediaControl mediaControl = connectableDevice2.getMediaControl();
                            if (mediaControl != null) {
                                mediaControl.seek((long) d, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // With no player on the screen the rewind is dropped.
                    if (activityVideoCastingScreenDortavo.videoPlayer == null) {
                        return;
                    }
                    activityVideoCastingScreenDortavo.videoPlayer.seekTo((int) d, TimeUnit.MILLISECONDS);
                    return;
                }
                // Same routing as above, but to position 0 because the rewind would reach or pass
                // the start.
                ConnectableDevice connectableDevice3 = CastSession.connectedDevice;
                String friendlyName = connectableDevice3 != null ? connectableDevice3.getFriendlyName() : null;
                if (friendlyName == null) friendlyName = "";
                if (!StringsKt.contains(friendlyName, "Samsung", true) || CastSession.samsungService == null) {
                    ConnectableDevice connectableDevice4 = CastSession.connectedDevice;
                    if (connectableDevice4 != null) {
                        MediaControl mediaControl2 = connectableDevice4.getMediaControl();
                        if (mediaControl2 != null) {
                            mediaControl2.seek((long) 0.0d, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (activityVideoCastingScreenDortavo.videoPlayer == null) {
                    return;
                }
                activityVideoCastingScreenDortavo.videoPlayer.seekTo((int) 0.0d, TimeUnit.MILLISECONDS);
                return;
            default:
                ActivityWhiteboardDortavo activityWhiteboardDortavo = (ActivityWhiteboardDortavo) this.target;
                j_2.f("this$0", activityWhiteboardDortavo);
                Dialog dialog = activityWhiteboardDortavo.dialog;
                // Closes the dialog only while it is open, so a click with no open dialog just
                // resets the text.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = activityWhiteboardDortavo.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                activityWhiteboardDortavo.getBinding().drawBoardView.setDrawText("Preview Text");
                return;
        }
    }

    /**
     * Nothing is checked here, so a wrong target and mode pairing shows up only when clicked.
     */
    public CastControlClickListener(KeyEvent.Callback callback, int mode) {
        this.clickMode = mode;
        this.target = callback;
    }
}
