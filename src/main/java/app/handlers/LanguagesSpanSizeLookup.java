/*
 * Sets how many grid columns each item of the language list takes, widening some positions for
 * users who are neither premium nor lifetime.
 */
package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;

import app.prefs.AppUtils;
import app.prefs.PrefHelper;

public final class LanguagesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ActivityLanguagesDortavo activity;

    public LanguagesSpanSizeLookup(ActivityLanguagesDortavo activityLanguagesDortavo) {
        this.activity = activityLanguagesDortavo;
    }

    @Override
    public final int getSpanSize(int i) {
        boolean fullRow;
        ActivityLanguagesDortavo activity = this.activity;
        // When the adapter is not in online mode every item takes one column, whatever the
        // purchase state.
        if (!activity.adapter.online) {
            return 1;
        }
        if (!PrefHelper.getInstance(activity).isPremium()) {
            if (!PrefHelper.getInstance(activity).isLifetime()) {
                // Every seventh position spans three columns
                if ((i + 1) % 7 == 0) {
                    // Positions 6, 13 and 20 give (i + 1) divisible by 7 and take 3 columns;
                    // position 0 gives 1 % 7, which is not 0, and takes 1.
                    fullRow = true;
                } else {
                    fullRow = false;
                }
                if (fullRow) {
                    return 3;
                }
            }
        }
        return 1;
    }
}
