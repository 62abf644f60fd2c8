package com.connectsdk.service.webos.lgcast.common.connection;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;

/**
 * Posted to the main thread once the media files screen has built its pager adapter (kind 2): sets
 * that adapter on the screen's pager, which then shows the "all" and "album" pages.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ActivityMediaFilesDortavo activity = (ActivityMediaFilesDortavo) this.target;
        activity.binding.viewPager.setAdapter(activity.pagerAdapter);
    }
}
