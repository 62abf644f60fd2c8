/*
 * Updates the tab strip of the owning audio activity when the ViewPager2 page changes. For pages
 * 0, 1 and 2, the matching tab (first, second or third) gets the enabled background and the other
 * two get the disabled one. The drawables are loaded from resources again on every change.
 */
package ui.callbacks;

import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo;

public final class AudioTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final ActivityAudioFilesDortavo activity;

    public AudioTabPageListener(ActivityAudioFilesDortavo activityAudioFilesDortavo) {
        this.activity = activityAudioFilesDortavo;
    }

    @Override
    public final void onPageSelected(int position) {
        Drawable drawable;
        ActivityAudioFilesDortavo activity = this.activity;
        // Each branch sets the first two tabs directly and leaves the third tab's drawable in a
        // local, so the shared call at the end applies it once.
        if (position == 0) {
            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.bg_tab_enabled);
            activity.getBinding().firstTab.setBackground(drawable2);
            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.bg_tab_disabled);
            activity.getBinding().secondTab.setBackground(drawable3);
            drawable = activity.getResources().getDrawable(R.drawable.bg_tab_disabled);
        } else if (position == 1) {
            Drawable drawable4 = activity.getResources().getDrawable(R.drawable.bg_tab_disabled);
            activity.getBinding().firstTab.setBackground(drawable4);
            Drawable drawable5 = activity.getResources().getDrawable(R.drawable.bg_tab_enabled);
            activity.getBinding().secondTab.setBackground(drawable5);
            drawable = activity.getResources().getDrawable(R.drawable.bg_tab_disabled);
        } else if (position != 2) {
            return;
        } else {
            Drawable drawable6 = activity.getResources().getDrawable(R.drawable.bg_tab_disabled);
            activity.getBinding().firstTab.setBackground(drawable6);
            Drawable drawable7 = activity.getResources().getDrawable(R.drawable.bg_tab_disabled);
            activity.getBinding().secondTab.setBackground(drawable7);
            drawable = activity.getResources().getDrawable(R.drawable.bg_tab_enabled);
        }
        // Reached only for positions 0, 1 and 2; on position 2 this is the single tab given the
        // enabled background.
        activity.getBinding().thirdTab.setBackground(drawable);
    }
}
