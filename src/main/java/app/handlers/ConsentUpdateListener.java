/*
 * Handles dismissal of the splash activity's consent form. It logs the form error, if any, under
 * the "consentTest" tag. It then starts ad loading only when the activity's ConsentInformation
 * reports that ads may be requested.
 */
package app.handlers;

import android.util.Log;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ActivitySplashDortavo activity;

    public ConsentUpdateListener(ActivitySplashDortavo context) {
        this.activity = context;
    }


    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int i = ActivitySplashDortavo.DEFAULT_VALUE;
        ActivitySplashDortavo this$0 = this.activity;
        ie.j_2.f("this$0", this$0);
        // Formats the error as "code: message"; a dismissal with no error (null formError) logs
        // "null: null".
        String format = String.format("%s: %s", Arrays.copyOf(
                new Object[]{formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null},
                2));
        ie.j_2.e("format(format, *args)", format);
        Log.d("consentTest", format);
        ConsentInformation consentInformation = this$0.consentInformation;
        // consentInformation must already be set on the activity when the form is dismissed; if it
        // is not, m is called and throw null raises a NullPointerException.
        if (consentInformation == null) {
            ie.j_2.m("consentInformation");
            throw null;
        }
        // When ads cannot be requested, the method ends after the log line and no ads are loaded
        // here.
        if (consentInformation.canRequestAds()) {
            this$0.runOnUiThread(new androidx.emoji2.text.m_2(4, this$0));
            this$0.initAndLoadAds();
        }
    }
}
