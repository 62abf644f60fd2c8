/*
 * Holds the views of the mirroring screen's layout: inflate builds the view tree, and bind looks
 * up each child by id and keeps it in a public field for the activity to use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of R.layout.activity_screen_mirroring (the screen mirroring screen).
 */
public final class ActivityScreenMirroringBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final FrameLayout frameLayout;
    public final View shimmer;
    public final View tvBtn;
    public final ViewPager2 viewPager;
    public final View webBtn;

    private ActivityScreenMirroringBinding(LinearLayout rootView, View backBtn, FrameLayout frameLayout, View shimmer,
            View tvBtn, ViewPager2 viewPager, View webBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.frameLayout = frameLayout;
        this.shimmer = shimmer;
        this.tvBtn = tvBtn;
        this.viewPager = viewPager;
        this.webBtn = webBtn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to its window or
     * container itself.
     */
    public static ActivityScreenMirroringBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_screen_mirroring, null, false));
    }

    public static ActivityScreenMirroringBinding bind(View rootView) {
        // The root must be a LinearLayout, frameLayout a FrameLayout and viewPager a ViewPager2,
        // or the cast at the constructor call throws ClassCastException. findViewById returns null
        // for an id it does not find, and that null is stored as the field.
        return new ActivityScreenMirroringBinding((LinearLayout) rootView, rootView.findViewById(R.id.back_btn),
                rootView.findViewById(R.id.frameLayout), rootView.findViewById(R.id.shimmer),
                rootView.findViewById(R.id.tv_btn), rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.web_btn));
    }
}
