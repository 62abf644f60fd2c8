/*
 * Click listener for three screens, selected by action. Action 0 leaves the user-consent screen
 * for the guide, action 1 closes the audio-casting screen, and any other value opens or closes the
 * whiteboard's draw-mode popup. The target is cast to the activity type the chosen branch expects,
 * so a mismatched pair fails only at click time. The constructor takes the activity first and the
 * action second, the reverse of MultiActionClickListener and ToolbarClickListener.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityUserConsentDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import ie.j_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.PopupWindowCompat;

public final class PopupClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public PopupClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ActivityUserConsentDortavo this$0 = (ActivityUserConsentDortavo) this.target;
                int i = ActivityUserConsentDortavo.DEFAULT_VALUE;
                j_2.f("this$0", this$0);
                SharedPreferences sharedPreferences = this$0.prefs;
                // A null prefs or editor skips the write without stopping navigation; apply()
                // saves asynchronously, so the value may not be on disk yet when the guide starts.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putBoolean = edit.putBoolean("firstTimeInside", false);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                this$0.startActivity(new Intent(this$0, ActivityGuideDortavo.class));
                // finish() removes the consent screen from the back stack, so Back from the guide
                // does not return to it.
                this$0.finish();
                return;
            }
            case 1: {
                ActivityAudioCastingScreenDortavo this$02 = (ActivityAudioCastingScreenDortavo) this.target;
                boolean z = ActivityAudioCastingScreenDortavo.isCasting;
                j_2.f("this$0", this$02);
                this$02.finish();
                return;
            }
            default: {
                ActivityWhiteboardDortavo this$03 = (ActivityWhiteboardDortavo) this.target;
                int i2 = ActivityWhiteboardDortavo.INITIAL_VALUE;
                j_2.f("this$0", this$03);
                PopupWindow popupWindow = this$03.popupWindow;
                // A showing popup is dismissed but left on the field; the next click builds a new
                // PopupWindow instead of reopening it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = this$03.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                } else {
                    PopupWindow popupWindow3 = this$03.popupWindow;
                    if (popupWindow3 != null && popupWindow3.isShowing()) {
                        PopupWindow popupWindow4 = this$03.popupWindow;
                        if (popupWindow4 != null) {
                            popupWindow4.dismiss();
                        }
                    } else {
                        PopupWindow popupWindow5 = new PopupWindow(this$03);
                        popupWindow5.setOutsideTouchable(true);
                        popupWindow5.setContentView(this$03.getPopupView());
                        // 12dp converted to pixels with the display density (unit 1 is
                        // COMPLEX_UNIT_DIP).
                        int applyDimension = (int) TypedValue.applyDimension(1, 12.0f, this$03.getResources().getDisplayMetrics());
                        int measuredHeight = this$03.getPopupView().getMeasuredHeight();
                        // Shows the popup above the anchor, shifted left and up by 12dp
                        PopupWindowCompat.showAsDropDown(popupWindow5, this$03.getBinding().ivDrawMode, -applyDimension, -((this$03.getBinding().ivDrawMode.getMeasuredHeight() + measuredHeight) + applyDimension), 1);
                        // Stored so the next click finds it showing and dismisses it.
                        this$03.popupWindow = popupWindow5;
                    }
                }
                return;
            }
        }
    }

}
