package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout.ErrorExpansionHeader;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.updateviewlayout.ErrorExpansionLayout;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo;

import ie.Intrinsics;
import app.casting2.CastSession;
import app.ads.AdManager;
import kotlin.text.StringsKt;

/**
 * Shared click handler selected by kind. target is a KeyEvent.Callback, so it can be an activity
 * or the ErrorExpansionLayout view. It must match the type cast for that kind.
 */
public final class ShareDispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ActivityMenuDortavo activityMenuDortavo = (ActivityMenuDortavo) callback;
                int i2 = ActivityMenuDortavo.ZERO;
                Intrinsics.f("this$0", activityMenuDortavo);
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Screen Casting App");
                    StringBuilder sb = new StringBuilder("\n                        \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=");
                    sb.append(activityMenuDortavo.getPackageName());
                    sb.append("\n                        \n                        \n                        ");
                    shareIntent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(sb.toString()));
                    // The chooser lets the user pick a share target. Any failure to start it is
                    // logged and ignored.
                    activityMenuDortavo.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ErrorExpansionLayout errorExpansionLayout = (ErrorExpansionLayout) callback;
                int i3 = ErrorExpansionHeader.DEFAULT_STATE;
                // Kind 1 collapses the layout this listener was built with.
                Intrinsics.f("$this_apply", errorExpansionLayout);
                errorExpansionLayout.collapse();
                return;
            case 2:
                ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo = (ActivityAudioCastingScreenDortavo) callback;
                boolean z = ActivityAudioCastingScreenDortavo.isCasting;
                Intrinsics.f("this$0", activityAudioCastingScreenDortavo);
                Log.d("valTest", "backward : " + ActivityVideoCastingScreenDortavo.currentPosition);
                // The position comes from the video casting screen's static field, even on the
                // audio screen.
                double position = ActivityVideoCastingScreenDortavo.currentPosition;
                // This is a 15000 step. From 40000 it seeks to 25000, and from 10000 it clamps to
                // 0.
                long seekStep = 15000;
                CastSession.showLoadingDialog(activityAudioCastingScreenDortavo);
                // Seek 15 seconds back, not before the start
                double seekPosition = position - ((double) seekStep);
                // A result of exactly 0 also takes the clamp branch and seeks to 0.
                if (seekPosition > 0.0d) {
                    ConnectableDevice connectableDevice = CastSession.connectedDevice;
                    if (connectableDevice != null) {
                        MediaControl mediaControl = connectableDevice.getMediaControl();
                        if (mediaControl != null) {
                            mediaControl.seek((long) seekPosition, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With no device or no media control, the click is ignored.
                ConnectableDevice connectableDevice2 = CastSession.connectedDevice;
                if (connectableDevice2 != null) {
                    MediaControl mediaControl2 = connectableDevice2.getMediaControl();
                    if (mediaControl2 != null) {
                        mediaControl2.seek((long) 0.0d, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityWhiteboardListDortavo activityWhiteboardListDortavo = (ActivityWhiteboardListDortavo) callback;
                int i4 = ActivityWhiteboardListDortavo.DEFAULT_LIST_INDEX;
                Intrinsics.f("this$0", activityWhiteboardListDortavo);
                // Any other kind shows an ad from the whiteboard list screen.
                AdManager.getInstance().showAd(activityWhiteboardListDortavo,
                        new com.connectsdk.service.webos.lgcast.screenmirroring.service.b_2(activityWhiteboardListDortavo));
                return;
        }
    }

    public ShareDispatchClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }
}
