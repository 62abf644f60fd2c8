/*
 * Click listener whose onClick reads ActivityMenuDortavo.ZERO into a local and takes no other
 * action.
 */
package app.handlers;

import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;

public final class MenuNoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = ActivityMenuDortavo.ZERO;
    }
}
